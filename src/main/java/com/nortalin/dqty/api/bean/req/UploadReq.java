/*
 * Request bean with an upload type and a user id; the user id accessors override those of BaseReq,
 * so both read and write this class's own field.
 */
package com.nortalin.dqty.api.bean.req;

import com.nortalin.dqty.api.bean.BaseReq;

public class UploadReq extends BaseReq {

    private String uploadType;

    private String userId;

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
