package com.nortalin.dqty.api.bean.req;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**
 * Asks for the matches of one kind of limit data (userMatchServiceI/matchLimitDatas).
 */
public class MatchLimitDataReq extends BaseReq {

    @ApiModelProperty("数据类型 1亚指 2大小球")
    private int dataType;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
