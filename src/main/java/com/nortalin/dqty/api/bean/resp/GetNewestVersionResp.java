/*
 * Reply bundling version identifiers, change notes, the download address and an update-urgency
 * flag.
 */
package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

/**
 * The newest app version and where to download it.
 */
public class GetNewestVersionResp extends BaseResp {

    @ApiModelProperty("下载地址")
    private String downloadUrl;

    /**
     * Only -1 is documented, meaning no prompt; other values are not explained in this class, and
     * a missing field reads 0, not -1.
     */
    @ApiModelProperty("是否强制更新 -1不提示")
    private int forcedUpdate;

    @ApiModelProperty("更新内容")
    private String updateProfile;

    /**
     * version and versionName are independent strings; comparing either one with the installed
     * version happens outside this class.
     */
    @ApiModelProperty("版本号")
    private String version;

    @ApiModelProperty("版本名称")
    private String versionName;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForcedUpdate() {
        return forcedUpdate;
    }

    public String getUpdateProfile() {
        return updateProfile;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForcedUpdate(int forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public void setUpdateProfile(String updateProfile) {
        this.updateProfile = updateProfile;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
