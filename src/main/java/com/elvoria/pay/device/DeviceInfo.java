package com.elvoria.pay.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

/**
 * 获取设备信息的类
 */
public class DeviceInfo {

	public static int unusedCount;
	public static String androidId;
	public static String packageName = "";
	public static String versionName = "";
	public static String cachedIpAddress = "";
	public static String macAddress = "";

	/**
	 * 获取mac地址, 系统返回默认地址时改从网卡读取
	 */
	public static String getMacAddress(Context paramContext) {
		String str;
		try {
			if (!TextUtils.isEmpty(macAddress)) {
				return macAddress;
			}
			WifiManager localWifiManager = (WifiManager) paramContext
					.getSystemService("wifi");
			WifiInfo localWifiInfo = localWifiManager.getConnectionInfo();
			str = "02:00:00:00:00:00";
			if ((localWifiInfo != null)
					&& ("02:00:00:00:00:00".equals(localWifiInfo
							.getMacAddress()))) {
				try {
					String interfaceMac = getWlanMacFromInterface();
					if (!TextUtils.isEmpty(interfaceMac)) {
						str = interfaceMac;
					} else {
						String fileMac = readWlanMacFile(localWifiManager);
						if (!TextUtils.isEmpty(fileMac)) {
							str = fileMac;
						}
					}
				} catch (IOException localIOException) {
					// 获取mac地址错误.
					Log.e("MobileAccess",
							"Erreur lecture propriete Adresse MAC");
				} catch (Exception localException) {
					Log.e("MobileAcces",
							"Erreur lecture propriete Adresse MAC ");
				}
			} else {
				if ((localWifiInfo == null)
						|| (localWifiInfo.getMacAddress() == null)) {
					str = "";
				} else {
					str = localWifiInfo.getMacAddress();
				}

			}
		} catch (Exception ex) {
			return "";
		}
		if (str == null) {
			return "";
		}
		try {
			macAddress = str.replaceAll(":", "").toLowerCase();
			str = macAddress;
		} catch (Exception ex) {
			return "";
		}
		return str;
	}

	/**
	 * 从 wlan0 网卡读取mac地址
	 */
	public static String getWlanMacFromInterface() {
		try {
			List<NetworkInterface> localList = Collections.list(NetworkInterface
					.getNetworkInterfaces());
			for (NetworkInterface localNetworkInterface : localList) {
				if ("wlan0".equalsIgnoreCase(localNetworkInterface.getName())) {
					byte[] arrayOfByte = localNetworkInterface.getHardwareAddress();
					if (arrayOfByte == null) {
						return "";
					}
					StringBuilder localStringBuilder = new StringBuilder();
					int i = arrayOfByte.length;
					int j = 0;
					while (j < i) {
						byte b = arrayOfByte[j];
						Object[] arrayOfObject = new Object[1];
						arrayOfObject[0] = Byte.valueOf(b);
						localStringBuilder.append(String.format("%02X:",
								arrayOfObject));
						++j;
					}
					if (localStringBuilder.length() > 0) {
						localStringBuilder
								.deleteCharAt(localStringBuilder.length() - 1);
					}
					return localStringBuilder.toString();
				}
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return null;
	}

	/**
	 * 从系统文件读取mac地址, 读取后恢复原来的wifi状态
	 */
	public static String readWlanMacFile(WifiManager paramWifiManager) throws IOException {
		int i = paramWifiManager.getWifiState();
		paramWifiManager.setWifiEnabled(true);
		File localFile = new File("/sys/class/net/wlan0/address");
		FileInputStream localFileInputStream = null;
		StringWriter localStringWriter = new StringWriter();
		char arrayOfChar[] = null;
		try {
			localFileInputStream = new FileInputStream(localFile);
			arrayOfChar = new char[2048];
			BufferedReader localBufferedReader = new BufferedReader(
					new InputStreamReader(localFileInputStream, "UTF-8"));
			while (true) {
				int j = localBufferedReader.read(arrayOfChar);
				if (j == -1) {
					break;
				}
				localStringWriter.write(arrayOfChar, 0, j);
			}

		} finally {
			paramWifiManager.setWifiEnabled(3 == i);
			if (localFileInputStream != null) {
				localFileInputStream.close();
			}
		}

		String str = localStringWriter.toString().trim();
		localFileInputStream.close();
		return str;

	}

	/**
	 * 获取设备ID androidId
	 */
	public static String getAndroidId(Context context) {
		try {
			if (TextUtils.isEmpty(androidId)) {
				androidId = Settings.Secure.getString(context.getContentResolver(),
						"android_id");
				if (androidId == null) {
					androidId = "";
				}
			}
		} catch (Exception e) {
			androidId = "";
		}
		return androidId;
	}

	public static String getModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * 获取设备SDK 版本
	 */
	public static int getSdkVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * 获取设备品牌
	 */
	public static String getBrand() {

		return android.os.Build.BRAND;
	}

	/**
	 *  当前应用包名
	 *  packagename
	 */
	public static String getPackageName(Context context) {

		try {

			if (TextUtils.isEmpty(packageName)) {

				PackageManager packageManager = context.getPackageManager();

				PackageInfo packageInfo = packageManager.getPackageInfo(
						context.getPackageName(), 0);

				packageName = packageInfo.packageName;

			}

		} catch (Exception e) {

			e.printStackTrace();

			return "";

		}

		return packageName;

	}


	public static UUID generateUuid() {

		UUID u = null;

		try {

			u = UUID.randomUUID();

		} catch (Exception e) {


		}

		return u;

	}


	/**
	 * 获取当前应用版本名
	 */
	public static String getVersionName(Context context) {

		try {

			if (TextUtils.isEmpty(versionName)) {

				PackageManager packageManager = context.getPackageManager();

				PackageInfo packageInfo = packageManager.getPackageInfo(
						context.getPackageName(), 0);

				versionName = packageInfo.versionName;

			}

		} catch (Exception e) {

			e.printStackTrace();

			return "";

		}

		return versionName;

	}


	public static String getIpAddress2(Context paramContext) {

		try {

			String str = "0.0.0.0";

			ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo localNetworkInfo = localConnectivityManager
					.getActiveNetworkInfo();

			if (localNetworkInfo == null)
				
				return str;

			if (!(localNetworkInfo.isConnected()))
				return str;

			// 移动网络
			if (localNetworkInfo.getType() == 0) {
				try {

					Enumeration<NetworkInterface> localEnumeration1 = NetworkInterface
							.getNetworkInterfaces();
					while (localEnumeration1.hasMoreElements()) {
						Enumeration<InetAddress> localEnumeration2 = localEnumeration1
								.nextElement().getInetAddresses();
						while (localEnumeration2.hasMoreElements()) {
							InetAddress localInetAddress2 = localEnumeration2
									.nextElement();
							if ((!localInetAddress2.isLoopbackAddress())
									&& ((localInetAddress2 instanceof Inet4Address))) {
								String str6 = localInetAddress2.getHostAddress();
								return str6;
							}
						}
					}
					return str;
				} catch (SocketException localSocketException1) {
					localSocketException1.printStackTrace();
					return str;
				}
			}
			// wifi
			if (localNetworkInfo.getType() == 1) {
				WifiManager localWifiManager = (WifiManager) paramContext
						.getSystemService("wifi");
				WifiInfo localWifiInfo = localWifiManager.getConnectionInfo();
				int j = localWifiInfo.getIpAddress();
				String str5 = (j & 0xFF) + "."
						+ ((j >> 8) & 0xFF) + "." + ((j >> 16) & 0xFF)
						+ "." + ((j >> 24) & 0xFF);
				return str5;
			}
			if (localNetworkInfo.getType() != 9)
				return str;
			// 有线网络
			try {
				Enumeration<NetworkInterface> localEnumeration4 = NetworkInterface
						.getNetworkInterfaces();
				while (localEnumeration4.hasMoreElements()) {
					Enumeration<InetAddress> localEnumeration3 = localEnumeration4
							.nextElement().getInetAddresses();
					while (localEnumeration3.hasMoreElements()) {
						InetAddress localInetAddress1 = localEnumeration3
								.nextElement();
						if ((!localInetAddress1.isLoopbackAddress())
								&& ((localInetAddress1 instanceof Inet4Address))) {
							String str7 = localInetAddress1.getHostAddress();
							return str7;
						}
					}
				}
			} catch (SocketException localSocketException2) {
			}
			return str;
		} catch (Exception localException) {

			return "0.0.0.0";
		}

	}

	
	/**
	 *屏幕分辨率 
	 *resolution
	 */
	public static String getScreenResolution(Context context){
	    	
	    	 int vWidth=context.getResources().getDisplayMetrics().widthPixels;
	    	 
	    	 int vHeight=context.getResources().getDisplayMetrics().heightPixels;
	    	 
	    	 return vWidth+"*"+vHeight;
	 }
	   
	    /**
	     * 横竖屏 orientation
	     */
	   public static int getOrientation(Context context){
	    	
	    	if(context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
	    		
	    		return 2;
	    		
	    	}else{
	    		
	    		return 1;	
	    		
	    	}
	    	
	    }

}
