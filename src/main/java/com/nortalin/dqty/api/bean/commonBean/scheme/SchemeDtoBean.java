package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;

/**
 * A scheme on the scheme lists. The item type is the list type it was loaded for.
 */
public class SchemeDtoBean extends SchemeBean {

    @ApiModelProperty("列表类型")
    private int schemeListType;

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
