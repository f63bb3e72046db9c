package com.nortalin.dqty.api.bean;

/**
 * Reply of every call. errCode and errMsg are the server's error envelope: an errCode that is
 * non-empty and not "0" marks an error, and errMsg then says why. Subclasses add the data of
 * their endpoint.
 */
public class BaseResp extends BaseEntity {

    @ApiModelProperty("错误码，空或0为成功")
    private String errCode;

    @ApiModelProperty("错误信息")
    private String errMsg;

    public BaseResp() {
    }

    public BaseResp(String errMsg) {
        this.errMsg = errMsg;
    }

    public BaseResp(String errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
