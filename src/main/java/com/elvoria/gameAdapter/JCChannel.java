/*
 * Maps each ad channel key string to the fully qualified name of that channel's helper class, and
 * resolves a key back to its constant. Lookup tests each constant's channel name in a fixed order
 * and returns the first exact, case-sensitive match, or null.
 */
package com.elvoria.gameAdapter;

/**
 * 广告组件配置项
 *
 */
public enum JCChannel {
	//---配置格式 CHANNEL_***选项, CHANNEL_***("渠道名", "渠道加载类的全名"),
	CHANNEL_TOPON("topon", "com.elvoria.platform.topon.JCToponAdHelper"),
	CHANNEL_TT("tt", "com.elvoria.platform.toutiao.JCTTAdHelper"),
	CHANNEL_GP("gp", "com.elvoria.platform.gooleplay.JCToponAdHelper"),
	CHANNEL_LEDOU("ledou", "com.elvoria.platform.ledou.JCLedouAdHelper"),
	CHANNEL_GDT("gdt", "com.elvoria.platform.gdt.JCGDTAdHelper"),
	CHANNEL_MTG("mtg", "com.elvoria.platform.mtg.JCMTGAdHelper"),
	CHANNEL_SIGMOB("sigmob", "com.elvoria.platform.sigmob.JCSigmobAdHelper"),
	CHANNEL_MCORE("vplay", "com.elvoria.platform.mcore.JCVplayAdHelper"),
	CHANNEL_KS("ks", "com.elvoria.platform.ks.JCKSAdHelper");

	/**
	 * Assigned only by the constructor and with no setter, so each constant keeps the pair it was
	 * declared with.
	 */
	private String channelName = null;
	private String adapterName = null;
	
	JCChannel(String pChannelName, String pAdapterName) {
		channelName = pChannelName;
		adapterName = pAdapterName;
	}

	public String getChannelName() {
		return channelName;
	}

	public String getAdapterName() {
		return adapterName;
	}
	
	/**
	 * Calls equals on the stored name, so a null argument yields false rather than an exception.
	 */
	public boolean isSame(String name) {
		return channelName.equals(name);
	}
	
	/**
	 * 根据渠道名称获取渠道对象
	 */
	public static JCChannel getChannelByName(String pChannelName) {
		
		//---选项, 注意不同的枚举名称是否对应正确的类
		if(CHANNEL_TOPON.isSame(pChannelName)) {
			return CHANNEL_TOPON;
		} else if (CHANNEL_GP.isSame(pChannelName)) {
			return CHANNEL_GP;
		} else if (CHANNEL_LEDOU.isSame(pChannelName)) {
			return CHANNEL_LEDOU;
		} else if (CHANNEL_TT.isSame(pChannelName)) {
			return CHANNEL_TT;
		} else if (CHANNEL_GDT.isSame(pChannelName)) {
			return CHANNEL_GDT;
		} else if (CHANNEL_MTG.isSame(pChannelName)) {
			return CHANNEL_MTG;
		} else if (CHANNEL_SIGMOB.isSame(pChannelName)) {
			return CHANNEL_SIGMOB;
		} else if (CHANNEL_MCORE.isSame(pChannelName)) {
			return CHANNEL_MCORE;
		} else if (CHANNEL_KS.isSame(pChannelName)) {
			return CHANNEL_KS;
		}
		
		// Reached for an unknown, differently cased or null name. For example, "vplay" returns
		// CHANNEL_MCORE, while "mcore" or "KS" fall through to here, so callers must check for
		// null.
		return null;
	}
}
