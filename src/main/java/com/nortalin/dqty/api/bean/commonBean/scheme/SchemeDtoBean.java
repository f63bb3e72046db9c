package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A scheme on the scheme lists. The item type is the list type it was loaded for.
 */
public class SchemeDtoBean extends BaseEntity implements MultiItemEntity {

    @ApiModelProperty("是否已购买")
    private boolean buyThis;

    @ApiModelProperty("方案id")
    private String schemeId;

    @ApiModelProperty("列表类型")
    private int schemeListType;

    public boolean isBuyThis() {
        return buyThis;
    }

    public void setBuyThis(boolean buyThis) {
        this.buyThis = buyThis;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public int getSchemeListType() {
        return schemeListType;
    }

    public void setSchemeListType(int schemeListType) {
        this.schemeListType = schemeListType;
    }

    @Override
    public int getItemType() {
        return schemeListType;
    }
}
