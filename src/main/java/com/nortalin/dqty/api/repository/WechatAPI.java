package com.nortalin.dqty.api.repository;

import rx.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 微信sdk请求API
 *
 */
public interface WechatAPI {
    /**
     * 微信服务接口，获取access_token
     */
    @GET("sns/oauth2/access_token?")
    Observable<ResponseBody> getTodayRanking(@Query("appid") String appId,
                                          @Query("secret") String secret,
                                          @Query("code") String code,
                                          @Query("grant_type") String grant_type);

    /**
     * 微信服务接口，刷新access token有效期
     */
    @GET("sns/oauth2/refresh_token?")
    Observable<ResponseBody> refreshToken(@Query("appid") String appId,
                                       @Query("grant_type") String grant_type,
                                       @Query("refresh_token") String refresh_token);

    /**
     * 微信服务接口，获取用户个人信息（UnionID机制）
     */
    @GET("sns/userinfo?")
    Observable<ResponseBody> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);
}
