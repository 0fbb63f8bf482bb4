/*
 * Holds the details of one ad error: the area key, an error code and message, the ad channel, a
 * source ad id, and the code and message that the ad channel itself returned. Setters fill the
 * fields, and getPrintStackTrace renders all seven of them as a framed block of text over several
 * lines.
 */
package com.elvoria.gameAdapter.api;

/**
 * 广告错误信息
 * <p>
 * 处理 ERROR
 */
public class JCADInfo {
    /**
     * Has no initializer, so it stays null until setAreaId runs, and getPrintStackTrace then
     * prints the literal text null for it.
     */
    private String areaId; // 当前能触发的广告 Key
    /**
     * The fields from here on start as empty strings, so their getters return "" rather than null
     * unless a setter is passed null.
     */
    private String code = ""; // ERROR CODE
    private String msg = ""; // ERROR MSG
    private String adChannel = ""; // 广告的二包名或者三包名
    private String sourceAdid = "";
    // 广告渠道方返回值
    private String adChannelCode = "";
    private String adChannelMsg = "";

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAdChannel() {
        return adChannel;
    }

    public void setAdChannel(String adChannel) {
        this.adChannel = adChannel;
    }

    public String getSourceAdid() {
        return sourceAdid;
    }

    public void setSourceAdid(String sourceAdid) {
        this.sourceAdid = sourceAdid;
    }

    public String getAdChannelCode() {
        return adChannelCode;
    }

    public void setAdChannelCode(String adChannelCode) {
        this.adChannelCode = adChannelCode;
    }

    public String getAdChannelMsg() {
        return adChannelMsg;
    }

    public void setAdChannelMsg(String adChannelMsg) {
        this.adChannelMsg = adChannelMsg;
    }

    /**
     * 以多行文本形式输出全部错误信息
     */
    public String getPrintStackTrace() {
        // The text starts with a newline and a line of '=' characters, then has one line per
        // field, then ends with the same line and a newline; for example, code E1 becomes ==>Code[
        // E1 ].
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("=========================================");
        sb.append("\n");
        sb.append("==>AreaId[ ").append(areaId).append(" ]");
        sb.append("\n");
        sb.append("==>Code[ ").append(code).append(" ]");
        sb.append("\n");
        sb.append("==>Msg[ ").append(msg).append(" ]");
        sb.append("\n");
        sb.append("==>ADChannel[ ").append(adChannel).append("]");
        sb.append("\n");
        sb.append("==>SourceAdid[ ").append(sourceAdid).append("]");
        sb.append("\n");
        sb.append("==>ADChannelCode[ ").append(adChannelCode).append("]");
        sb.append("\n");
        sb.append("==>ADChannelMsg[ ").append(adChannelMsg).append("]");
        sb.append("\n");
        sb.append("=========================================");
        sb.append("\n");
        return sb.toString();
    }
}
