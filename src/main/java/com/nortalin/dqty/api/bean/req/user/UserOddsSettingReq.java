/*
 * Request choosing which kind of odds the user sees.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class UserOddsSettingReq extends BaseReq {

    /**
     * Documented values are 1, 2 and 3; an unset field stays 0, which matches none of them.
     */
    @ApiModelProperty("1欧指 2亚指 3大小球")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
