package com.nortalin.dqty.api.bean.req.order;

import com.nortalin.dqty.api.bean.BaseReq;

/**下注跟单
 * @Title: FollowOrderReq.java 
 * @Package com.nortalin.dqty.api.bean.req.order 
 */
public class FollowOrderReq extends BaseReq{

}
