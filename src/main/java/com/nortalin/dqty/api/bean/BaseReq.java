package com.nortalin.dqty.api.bean;

import java.io.Serializable;

/**
 * Body of every POST request. The Api client puts a fresh header from
 * CommonHeaderHelper.genHeader() on each request; subclasses add the fields of their endpoint.
 * A subclass may keep userId in a field of its own by overriding getUserId/setUserId, so the
 * request is written out through its getters.
 */
public class BaseReq implements Serializable {

    @ApiModelProperty("用户id")
    private String userId;

    @ApiModelProperty("公共请求头")
    private HeaderBean header;

    public HeaderBean getHeader() {
        return header;
    }

    public String getUserId() {
        return userId;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Device, app and user fields sent with every request.
     */
    public static class HeaderBean implements Serializable {

        @ApiModelProperty("androidId")
        private String androidId;

        @ApiModelProperty("APP名称")
        private String appName;

        @ApiModelProperty("应用标识")
        private int appType;

        @ApiModelProperty("设备号")
        private String deviceId;

        @ApiModelProperty("1:h5端，2:原生端")
        private int deviceType;

        @ApiModelProperty("品牌+型号")
        private String deviceVersion;

        @ApiModelProperty("下载渠道")
        private String downloadSource;

        @ApiModelProperty("imei")
        private String imei;

        @ApiModelProperty("ip")
        private String ip;

        @ApiModelProperty("mac")
        private String mac;

        @ApiModelProperty("1：web端；2：原生端")
        private String source;

        @ApiModelProperty("app请求UA")
        private String ua;

        @ApiModelProperty("用户id")
        private String userId;

        @ApiModelProperty("版本号")
        private String version;

        @ApiModelProperty("原生端传1")
        private int webViewType;

        @ApiModelProperty("信鸽token")
        private String xingeToken;

        public String getAndroidId() {
            return androidId;
        }

        public String getAppName() {
            return appName;
        }

        public int getAppType() {
            return appType;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }

        public String getDownloadSource() {
            return downloadSource;
        }

        public String getImei() {
            return imei;
        }

        public String getIp() {
            return ip;
        }

        public String getMac() {
            return mac;
        }

        public String getSource() {
            return source;
        }

        public String getUa() {
            return ua;
        }

        public String getUserId() {
            return userId;
        }

        public String getVersion() {
            return version;
        }

        public int getWebViewType() {
            return webViewType;
        }

        public String getXingeToken() {
            return xingeToken;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setDeviceVersion(String deviceVersion) {
            this.deviceVersion = deviceVersion;
        }

        public void setDownloadSource(String downloadSource) {
            this.downloadSource = downloadSource;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setUa(String ua) {
            this.ua = ua;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWebViewType(int webViewType) {
            this.webViewType = webViewType;
        }

        public void setXingeToken(String xingeToken) {
            this.xingeToken = xingeToken;
        }
    }
}
