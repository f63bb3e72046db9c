package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.CareFullyFilterBean;

import java.util.List;

/**
 * Filter types of the careful-selection lists.
 */
public class CareFullyFilterResp extends BaseResp {

    /**
     * Height in px of the filter dialog content, set by the screen that shows it.
     */
    private int baseHeight;

    @ApiModelProperty("筛选类型列表")
    private List<CareFullyFilterBean> list;

    public int getBaseHeight() {
        return baseHeight;
    }

    public List<CareFullyFilterBean> getList() {
        return list;
    }

    public void setBaseHeight(int baseHeight) {
        this.baseHeight = baseHeight;
    }

    public void setList(List<CareFullyFilterBean> list) {
        this.list = list;
    }
}
