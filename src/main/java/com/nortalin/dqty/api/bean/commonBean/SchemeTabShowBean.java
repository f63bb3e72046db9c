package com.nortalin.dqty.api.bean.commonBean;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One tab of the scheme page, parsed from the app config string. value names the list the tab
 * shows: depth, single, series or favorite.
 */
public class SchemeTabShowBean extends BaseEntity {

    @ApiModelProperty("标题")
    private String title;

    @ApiModelProperty("标签值 depth single series favorite")
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
