/*
 * Wraps the attention-center list in a reply. The list starts empty, so a reply that never sets it
 * still gives a non-null list, but the setter stores whatever it is given, including null.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.AttentionCenterDtoBean;

import java.util.ArrayList;
import java.util.List;

public class AttentionCenterResp extends BaseResp {

    @ApiModelProperty("关注中心列表")
    private List<AttentionCenterDtoBean> attentionCenterDtoList = new ArrayList<>();

    public List<AttentionCenterDtoBean> getAttentionCenterDtoList() {
        return attentionCenterDtoList;
    }

    public void setAttentionCenterDtoList(List<AttentionCenterDtoBean> attentionCenterDtoList) {
        this.attentionCenterDtoList = attentionCenterDtoList;
    }
}
