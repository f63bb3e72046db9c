package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.req.GetBuySchemeCopywriterReq;
import com.nortalin.dqty.api.bean.req.order.BuyOrderReq;
import com.nortalin.dqty.api.bean.resp.GetBuySchemeCopywriterResp;
import com.nortalin.dqty.api.bean.resp.order.BuyOrderResp;
import com.nortalin.dqty.api.bean.resp.user.RechargeOptionListResp;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户订单相关API
 *
 */
public interface UserOrderAPI {
    /**
     * 用户查看+购买赛事
     * @param req 请求参数
     * @return 查看购买赛事结果
     */
    @POST("userOrderServiceI/buyOrder")
    Observable<BuyOrderResp> buyOrder(@Body BuyOrderReq req);
    /**
     * 获取购买记录文案接口
     * @param req 请求参数
     * @return 购买记录文案接口
     */
    @POST("userOrderServiceI/getBuySchemeCopywriter")
    Observable<GetBuySchemeCopywriterResp> getBuySchemeCopywriter(@Body GetBuySchemeCopywriterReq req);
    /**
     * 获取充值列表数据接口
     * @param req 请求参数
     * @return 充值列表数据
     */
    @POST("rechargeServiceI/rechargeOptionList")
    Observable<RechargeOptionListResp> getRechargeListData(@Body BaseReq req);
}
