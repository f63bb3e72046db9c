/*
 * Response for an upload that returns two path strings alongside the BaseResp fields, both null
 * until set.
 */
package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

public class UploadResp extends BaseResp {

    /**
     * Per its annotation text this path carries no prefix, so a consumer must add its own base
     * before using it; thumbPath's annotation makes no such note.
     */
    @ApiModelProperty("//文件地址，无前缀")
    private String filePath ;
    @ApiModelProperty("//文件地址")
    private String thumbPath ;

    public String getFilePath() {
        return filePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
