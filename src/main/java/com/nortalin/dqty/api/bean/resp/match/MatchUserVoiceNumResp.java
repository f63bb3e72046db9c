/*
 * Reply made of two flags and a count of recordings that remain.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

/**
 * How many voice recordings the user may still make for a match.
 */
public class MatchUserVoiceNumResp extends BaseResp {

    /**
     * canUpdow and surplusNum are set separately; nothing here forces canUpdow to false when the
     * count reaches 0.
     */
    @ApiModelProperty("是否可以录音")
    private boolean canUpdow;

    @ApiModelProperty("是否已支持")
    private boolean supportUpDown;

    /**
     * Primitive int, so a count left unset reads 0.
     */
    @ApiModelProperty("剩余次数")
    private int surplusNum;

    public int getSurplusNum() {
        return surplusNum;
    }

    public boolean isCanUpdow() {
        return canUpdow;
    }

    public boolean isSupportUpDown() {
        return supportUpDown;
    }

    public void setCanUpdow(boolean canUpdow) {
        this.canUpdow = canUpdow;
    }

    public void setSupportUpDown(boolean supportUpDown) {
        this.supportUpDown = supportUpDown;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }
}
