package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the match list. The item type is the show type: 0 match, 1 notice, 2 separator.
 */
public class MatchListBaseBean extends BaseEntity implements MultiItemEntity {

    @ApiModelProperty("列表展示类型 0比赛 1广告 2分隔线")
    private int itemShowType;

    public int getItemShowType() {
        return itemShowType;
    }

    public void setItemShowType(int itemShowType) {
        this.itemShowType = itemShowType;
    }

    @Override
    public int getItemType() {
        return getItemShowType();
    }
}
