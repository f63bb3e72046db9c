/*
 * Retrofit endpoints for an activity flow: query a qualification count, join, then report a
 * successful join. Each POSTs its request object as the body and returns an RxJava 1 Observable
 * that makes the call when subscribed.
 */
package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.ActBasicInfoReq;
import com.nortalin.dqty.api.bean.req.JoinActSuccessReq;
import com.nortalin.dqty.api.bean.req.UserJoinActReq;
import com.nortalin.dqty.api.bean.resp.JoinActResp;
import com.nortalin.dqty.api.bean.resp.QueryQualifyNumResp;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ActAPI {

    @POST("actServiceI/queryQualifyNum")
    Observable<QueryQualifyNumResp> queryQualifyNum(@Body ActBasicInfoReq req);

    @POST("actServiceI/joinAct")
    Observable<JoinActResp> joinAct(@Body UserJoinActReq req);

    @POST("actServiceI/joinActSuccess")
    Observable<BaseResp> joinActSuccess(@Body JoinActSuccessReq req);

}
