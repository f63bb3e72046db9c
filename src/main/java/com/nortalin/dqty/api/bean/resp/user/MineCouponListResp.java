/*
 * Response holding a list of the user's coupons as MineCouponListBean entries, on top of BaseResp.
 * It has no count field, so callers get the number of coupons from the list itself.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.MineCouponListBean;

import java.util.List;

public class MineCouponListResp extends BaseResp {

    @ApiModelProperty("优惠券列表")
    private List<MineCouponListBean> userTicketDtoList;

    public List<MineCouponListBean> getUserTicketDtoList() {
        return userTicketDtoList;
    }

    public void setUserTicketDtoList(List<MineCouponListBean> userTicketDtoList) {
        this.userTicketDtoList = userTicketDtoList;
    }
}
