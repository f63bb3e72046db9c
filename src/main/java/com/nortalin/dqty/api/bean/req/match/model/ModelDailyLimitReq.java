/*
 * Carries a limit type and a result type that pick one daily streak-limit list from the model.
 */
package com.nortalin.dqty.api.bean.req.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class ModelDailyLimitReq extends BaseReq {

    @ApiModelProperty(value = "极限类型 1-胜平负 2-亚指 3-大小球")
    private int limitType;

    /**
     * Codes are 3, 1 and 0, not a running sequence; as a primitive int an omitted resultType reads
     * as 0, the losing-streak code, while an omitted limitType reads as 0, which matches none of 1
     * to 3.
     */
    @ApiModelProperty(value = "结果类型 3-连胜 1-连平 0-连负")
    private int resultType;

    public int getLimitType() {
        return limitType;
    }

    public int getResultType() {
        return resultType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
