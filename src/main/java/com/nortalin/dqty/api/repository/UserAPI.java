package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.GetUserSeeSchemeListReq;
import com.nortalin.dqty.api.bean.req.SystemConfigInfoReq;
import com.nortalin.dqty.api.bean.req.user.BuyVipReq;
import com.nortalin.dqty.api.bean.req.user.EditUserPushSettingReq;
import com.nortalin.dqty.api.bean.req.user.GetRewardRuleReq;
import com.nortalin.dqty.api.bean.req.user.GetUserAccountLogListReq;
import com.nortalin.dqty.api.bean.req.user.GetUserRecommedLogReq;
import com.nortalin.dqty.api.bean.req.user.MessageReadReq;
import com.nortalin.dqty.api.bean.req.user.MineCouponListReq;
import com.nortalin.dqty.api.bean.req.user.MineOrderCouponListReq;
import com.nortalin.dqty.api.bean.req.user.SubmitUserOddsSettingReq;
import com.nortalin.dqty.api.bean.req.user.SynSuggestReq;
import com.nortalin.dqty.api.bean.req.user.UpdateUserInfoReq;
import com.nortalin.dqty.api.bean.req.user.UpdateUserPushSettingReq;
import com.nortalin.dqty.api.bean.req.user.UserBasePageReq;
import com.nortalin.dqty.api.bean.req.user.UserFeedBackReq;
import com.nortalin.dqty.api.bean.req.user.UserLikeVoiceReq;
import com.nortalin.dqty.api.bean.req.user.UserLoginReq;
import com.nortalin.dqty.api.bean.req.user.UserOddsSettingReq;
import com.nortalin.dqty.api.bean.req.user.UserPushSettingsReq;
import com.nortalin.dqty.api.bean.req.user.UserSeeSchemeReq;
import com.nortalin.dqty.api.bean.req.user.UserShareReq;
import com.nortalin.dqty.api.bean.req.user.UserSignReq;
import com.nortalin.dqty.api.bean.req.user.UserValidateCodeReq;
import com.nortalin.dqty.api.bean.req.user.UserVipPrivilegeReq;
import com.nortalin.dqty.api.bean.req.user.WeiXinBindPhoneReq;
import com.nortalin.dqty.api.bean.req.weixin.WXGetUserInfoReq;
import com.nortalin.dqty.api.bean.req.weixin.WXUserLoginReq;
import com.nortalin.dqty.api.bean.resp.GetNewestVersionResp;
import com.nortalin.dqty.api.bean.resp.SystemConfigInfoResp;
import com.nortalin.dqty.api.bean.resp.user.BuyVIPResp;
import com.nortalin.dqty.api.bean.resp.user.GetRewardRuleResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserAccountLogListResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserRecommedLogListResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserSeeSchemeListResp;
import com.nortalin.dqty.api.bean.resp.user.MessageNotifyResp;
import com.nortalin.dqty.api.bean.resp.user.MessageUnreadCountResp;
import com.nortalin.dqty.api.bean.resp.user.MineCouponListResp;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.api.bean.resp.user.UserOddsSettingResp;
import com.nortalin.dqty.api.bean.resp.user.UserPushSettingResp;
import com.nortalin.dqty.api.bean.resp.user.UserPushSettingsResp;
import com.nortalin.dqty.api.bean.resp.user.UserSeeSchemeResp;
import com.nortalin.dqty.api.bean.resp.user.UserShareResp;
import com.nortalin.dqty.api.bean.resp.user.UserSignResp;
import com.nortalin.dqty.api.bean.resp.user.UserValidCodeResp;
import com.nortalin.dqty.api.bean.resp.user.UserVipPrivilegeResp;
import com.nortalin.dqty.api.bean.resp.user.WeiXinBindPhoneResp;

import rx.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户相关API
 *
 */
public interface UserAPI {
    /**
     * 获取最新版本信息接口
     * @param req 请求参数
     * @return 最新版本信息
     */
    @POST("systemConfigServiceI/getNewestVersion")
    Observable<GetNewestVersionResp> getNewestVersion(@Body BaseReq req);

    /**
     * 获取系统配置信息接口
     * @param req 请求参数
     * @return 系统配置信息
     */
    @POST("systemConfigServiceI/getSystemConfigInfo")
    Observable<SystemConfigInfoResp> getSystemConfigInfo(@Body SystemConfigInfoReq req);

    /**
     * 获取系统配置信息接口
     * @param req 请求参数
     * @return 系统配置信息
     */
    @POST("systemConfigServiceI/getSystemConfigInfo")
    Call<SystemConfigInfoResp> getSystemConfigInfoAsync(@Body SystemConfigInfoReq req);

    /**
     * 获取普通用户登录接口
     * @param req 请求参数
     * @return 用户登录结果
     */
    @POST("spUserServiceI/userLogin")
    Observable<UserLoginResp> userLogin(@Body UserLoginReq req);


    /**
     * 绑定手机号接口
     * @param req 请求参数
     * @return 绑定手机号结果
     */
    @POST("spUserServiceI/weiXinBindPhone")
    Observable<WeiXinBindPhoneResp> weiXinBindPhone(@Body WeiXinBindPhoneReq req);

    /**
     * 获取用户登录接口
     * @param req 请求参数
     * @return 用户登录结果
     */
    @POST("partnerUserServiceI/userLogin")
    Observable<UserLoginResp> partnerUserLogin(@Body UserLoginReq req);

    /**
     * 获取普通验证码接口
     * @param req 请求参数
     * @return 普通验证码结果
     */
    @POST("spUserServiceI/userValidateCode")
    Observable<UserValidCodeResp> validateCode(@Body UserValidateCodeReq req);

    /**
     * 获取合作方验证码接口
     * @param req 请求参数
     * @return 合作方验证码结果
     */
    @POST("spUserServiceI/partnerUserValidateCode")
    Observable<UserValidCodeResp> partnerValidateCode(@Body UserValidateCodeReq req);

    /**
     * 获取教授用户屏蔽、设置用户口语化设置列表接口
     * @param req 请求参数
     * @return 教授用户屏蔽
     */
    @POST("userMatchServiceI/getUserOddsSetting")
    Observable<UserOddsSettingResp> userOddsSetting(@Body UserOddsSettingReq req);
    /**
     * 用户批量均保存设置接口
     * @param req 请求参数
     * @return 用户批量均保存设置接口
     */
    @POST("userMatchServiceI/submitUserOddsSetting")
    Observable<BaseResp> submitUserOddsSetting(@Body SubmitUserOddsSettingReq req);

    /**
     * 获取用户信息
     * @param req 请求参数
     * @return 用户信息
     */
    @POST("spUserServiceI/getUserInfo")
    Observable<GetUserInfoResp> getUserInfo(@Body UserBasePageReq req);

    /**
     * 获取微信登录信息
     * @param req 请求参数
     * @return 微信登录结果
     */
    @POST("weiXinUserServiceI/wxUserLogin")
    Observable<UserLoginResp> wxUserLoginNew(@Body WXUserLoginReq req);

    /**
     * 根据openId获取微信用户信息
     * @param req 请求参数
     * @return 微信登录结果
     */
    @POST("weiXinUserServiceI/wxGetUserIdByOpenId")
    Observable<UserLoginResp> wxGetUserIdByOpenId(@Body WXGetUserInfoReq req);

    /**
     * 用户反馈接口
     * @param req 请求参数
     * @return 用户反馈接口数据
     */
    @POST("spUserServiceI/addSuggest")
    Observable<BaseResp> addSuggest(@Body UserFeedBackReq req);

    /**
     * 获取反馈信息接口
     * @param req 请求参数
     * @return 获取反馈信息接口数据
     */
    @POST("spUserServiceI/getUserMessages")
    Observable<MessageNotifyResp> getUserMessages(@Body BasePageReq req);

    /**
     * 查询我的页面优惠券个数接口
     * @param req 请求参数
     * @return 查询我的页面优惠券个数接口数据
     */
    @POST("spUserServiceI/getUserUnReadCount")
    Observable<MessageUnreadCountResp> getUserUnReadCount(@Body BaseReq req);

    /**
     * 获取我的优惠券接口
     * @param req 请求参数
     * @return 优惠券接口数据
     */
    @POST("spUserServiceI/userTicketList")
    Observable<MineCouponListResp> getMineCouponListData(@Body MineCouponListReq req);

    /**
     * 获取我的优惠券接口
     * @param req 请求参数
     * @return 优惠券接口数据
     */
    @POST("spUserServiceI/userOrderTicketList")
    Observable<MineCouponListResp> getMineOrderCouponListData(@Body MineOrderCouponListReq req);

    /**
     * 购买VIP接口
     * @param req 请求参数
     * @return 购买VIP数据
     */
    @POST("spUserServiceI/buyVipReq")
    Observable<BuyVIPResp> buyVipReq(@Body BuyVipReq req);

    /**
     * 设置消息分享设置接口
     * @param req 请求参数
     * @return 设置消息分享设置结果数据
     */
    @POST("spUserServiceI/userPushSettings")
    Observable<UserPushSettingsResp> userPushSettings(@Body UserPushSettingsReq req);

    /**
     * 设置消息推送接口
     * @param req 请求参数
     * @return 消息推送结果数据
     */
    @POST("spUserServiceI/editUserPushSetting")
    Observable<UserPushSettingsResp> editUserPushSetting(@Body EditUserPushSettingReq req);

    /**
     * 设置修改用户推送开关接口
     * @param req 请求参数
     * @return 设置修改用户推送开关结果数据
     */
    @POST("spUserServiceI/updateUserPushSwitch")
    Observable<BaseResp> updateUserPushSetting(@Body UpdateUserPushSettingReq req);

    /**
     * 获取开关是否打开接口
     * @param req 请求参数
     * @return 获取开关是否打开结果数据
     */
    @POST("spUserServiceI/userPushSwitchList")
    Observable<UserPushSettingResp> getUserPushSwitchList(@Body BaseReq req);

    /**
     * 点赞接口
     * @param req 请求参数
     * @return 点赞结果数据
     */
    @POST("spUserServiceI/likeVoice")
    Observable<BaseResp> likeVoice(@Body UserLikeVoiceReq req);

    /**
     * 获取用户接口
     * @param req 请求参数
     * @return 用户数据
     */
    @POST("spUserServiceI/getUserSeeSchemeList")
    Observable<UserSeeSchemeResp> getUserSeeSchemeList(@Body UserSeeSchemeReq req);

    /**
     * 获取分享中心数据接口
     * @param req 请求参数
     * @return 分享中心数据
     */
    @POST("spUserServiceI/userShare")
    Observable<UserShareResp> userShare(@Body UserShareReq req);


    /**
     * 用户签到接口
     * @param req 请求参数
     * @return 签到结果数据
     */
    @POST("spUserServiceI/userSign")
    Observable<UserSignResp> userSign(@Body UserSignReq req);

    /**
     * 购买VIP记录接口
     * @param req 请求参数
     * @return 购买VIP记录
     */
    @POST("spUserServiceI/getUserAccountLogList")
    Observable<GetUserAccountLogListResp> getUserAccountLogList(@Body GetUserAccountLogListReq req);

    /**
     * 修改用户接口
     * @param req 请求参数
     * @return 修改用户结果数据
     */
    @POST("spUserServiceI/modifyUserInfo")
    Observable<BaseResp> modifyUserInfo(@Body UpdateUserInfoReq req);

    /**
     * 修改推送token接口
     * @param req 请求参数
     * @return 修改推送token结果数据
     */
    @POST("spUserServiceI/updateUserXinGeToken")
    Observable<BaseResp> updateUserXinGeToken(@Body BaseReq req);

    /**
     * 获取用户VIP特权接口
     * @param req 请求参数
     * @return 获取用户VIP特权结果数据
     */
    @POST("spUserServiceI/userVipPrivilege")
    Observable<UserVipPrivilegeResp> userVipPrivilege(@Body UserVipPrivilegeReq req);

    /**
     * 获取用户VIP特权接口
     * @param req 请求参数
     * @return 获取用户VIP特权结果数据
     */
    @POST("spUserServiceI/userVipPrivilege")
    Call<UserVipPrivilegeResp> userVipPrivilegeAsync(@Body UserVipPrivilegeReq req);

    /**
     * 邀请返利记录接口
     * @param req 请求参数
     * @return 邀请返利记录
     */
    @POST("spUserServiceI/getUserRecommedLogList")
    Observable<GetUserRecommedLogListResp> getUserRecommedLogList(@Body GetUserRecommedLogReq req);

    /**
     * 同步意见反馈接口
     * @param req 请求参数
     * @return 同步意见反馈接口结果
     */
    @POST("spUserServiceI/synSuggest")
    Observable<BaseResp> synSuggest(@Body SynSuggestReq req);
    /**
     * 获取额度记录接口
     * @param req 请求参数
     * @return 额度记录接口
     */
    @POST("spUserServiceI/getRewardRule")
    Observable<GetRewardRuleResp> getRewardRule(@Body GetRewardRuleReq req);

    /**
     * 用户已读消息接口
     * @param req 请求参数
     * @return 用户已读消息接口结果
     */
    @POST("spUserServiceI/toReadMessage")
    Observable<BaseResp> toReadMessage(@Body MessageReadReq req);

    /**
     * 获取购买单列表接口
     * @param req 请求参数
     * @return 获取购买单列表接口结果
     */
    @POST("spUserServiceI/getUserBuySchemeList")
    Observable<GetUserSeeSchemeListResp> getUserBuySchemeList(@Body GetUserSeeSchemeListReq req);

}
