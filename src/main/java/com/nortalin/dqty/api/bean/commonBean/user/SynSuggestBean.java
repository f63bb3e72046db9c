/*
 * Carries one piece of user feedback: the text plus the id and type of the user who sends it. Each
 * value is stored and returned unchanged.
 */
package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A suggestion the user sends.
 */
public class SynSuggestBean extends BaseEntity {

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("用户id")
    private String userId;

    /**
     * The type codes are not defined in this class. An unset value is 0.
     */
    @ApiModelProperty("用户类型")
    private int userType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
