/*
 * Paged request for notices of one kind, such as carousel, scroll or ad slots, chosen by type.
 */
package com.nortalin.dqty.api.bean.req.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.NotNull;

public class NoticeListReq extends BasePageReq {

    @ApiModelProperty("类型 1轮播 2滚动 3高赔博单图片 4-方案轮播图/滚动 5比赛页面广告 6我的页面广告 7卡片比赛列表 8-支付提示 9-充值提示 10-启动页 11-会员页面")
    @NotNull
    private Integer type;

    /**
     * Starts at 3 when the client does not set it; a setter call replaces it, even with null.
     */
    private Integer appBelong = 3;

    public Integer getAppBelong() {
        return appBelong;
    }

    public Integer getType() {
        return type;
    }

    public void setAppBelong(Integer appBelong) {
        this.appBelong = appBelong;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
