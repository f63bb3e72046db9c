/*
 * Reads app settings from a JSON object of string keys and values cached in TokenCache and exposes
 * them as typed getters, most with a built-in fallback when a key is missing or empty. Each getter
 * goes through getConfigValue, which parses the cached JSON again on every call, so a getter
 * always sees whatever JSON was stored last. fetchSystemConfig and refreshSystemConfigInBackground
 * both ask the server for the config and replace the cached JSON. Getters keep returning the old
 * values until one of those two calls has stored the response.
 */
package com.nortalin.dqty.manager;

import com.alibaba.fastjson.TypeReference;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.SchemeTabShowBean;
import com.nortalin.dqty.api.bean.req.SystemConfigInfoReq;
import com.nortalin.dqty.api.bean.resp.SystemConfigInfoResp;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.util.AppUtil;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;

import rx.Subscriber;

import java.util.HashMap;
import java.util.List;
import rx.schedulers.Schedulers;

public class AppConfigHelper {

    /**
     * Returns "" when the parse gives null and getEmptyText (also "") for an absent key, so
     * callers cannot tell a missing config from a missing key. A key present with a JSON null
     * value returns null, which is why some callers check with StringUtil.isEmpty instead of
     * equals("").
     */
    private static String getConfigValue(String key) {
        HashMap<String, String> keyValueMap = JsonUtils.fromJson(TokenCache.getIns().getAppConfig(), new TypeReference<HashMap<String, String>>() {
        });
        if (keyValueMap == null) {
            return "";
        }
        if (keyValueMap.containsKey(key)) {
            return keyValueMap.get(key);
        } else {
            return getEmptyText();
        }
    }

    /**
     * Only the exact string "1" enables uploading; "true", " 1" or a missing key all read as
     * disabled.
     */
    public static boolean isYpUploadEnabled() {
        return "1".equals(getConfigValue("app.scheme.upload.status.yp"));
    }

    /**
     * “我的” 关于 页面的URL
     */
    public static String getAboutUrl() {
        return getConfigValue("app.my.about.url");
    }

    public static String getEmptyText() {
        return "";
    }

    /**
     * 方案Tabs 此字符串转为SchemeTabShowBean
     */
    public static List<SchemeTabShowBean> getSchemeTabs() {
        // This key is shared with getSchemeTabsUrl, which treats an http value as a page address
        // instead of a tab list.
        String json = getConfigValue("app.scheme.tab.index");
        // A missing or empty value falls back to the four tabs below, each with a title and a
        // value.
        if (StringUtil.isEmpty(json)) {
            // 默认值
            json = "[{\"title\":\"深度\",\"value\":\"depth\"},{\"title\":\"单场\",\"value\":\"single\"},{\"title\":\"串关\",\"value\":\"series\"},{\"title\":\"关注\",\"value\":\"favorite\"}]";
        }
        return JsonUtils.parseArray(json, SchemeTabShowBean.class);
    }

    /**
     * 方案Tabs 配置为网址时，方案页用网页显示；否则返回空串
     */
    public static String getSchemeTabsUrl() {
        String value = getConfigValue("app.scheme.tab.index");
        // The null check covers a key stored with a JSON null value; a missing key yields "" and
        // so returns "".
        return value != null && value.startsWith("http") ? value : "";
    }

    /**
     * 客服编号
     */
    public static String getCustomerNum() {
        return getConfigValue("customer.num");
    }

    /**
     * 兑换VIP链接
     */
    public static String getExchangeVipUrl() {
        return getConfigValue("app.exchange.vip.url");
    }

    /**
     * 首页球队是否限制
     */
    public static boolean isIndexTeamLimited() {
        // Only "1" counts as limited; any other value, or a missing key, returns false.
        String s = getConfigValue("app.index.team.limit");
        if ("1".equals(s)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 资讯页面 URL
     */
    public static String getInfoUrl() {
        return getConfigValue("info.url");
    }

    /**
     * 比赛详情中的赔率数据是否打开
     */
    public static boolean isMatchDetailOddsOpen() {
        return "1".equals(getConfigValue("match.detail.odds.open.status"));
    }

    /**
     * 赛事列表显示的类型
     * 0全部 1 竞彩 2 胜负彩 3北单
     */
    public static int getMatchListDefaultType() {
        // A missing key gives 0 (all). A value such as "x" makes Integer.valueOf throw
        // NumberFormatException to the caller.
        String typeStr = getConfigValue("app.match.list.show.default.type");
        if (StringUtil.isEmpty(typeStr)) {
            return 0;
        } else {
            return Integer.valueOf(typeStr);
        }
    }

    /**
     * 赛事列表显示的默认玩法名字
     */
    public static String getMatchListDefaultTypeName() {
        // 1, 2 and 3 map to their names; 0 and any other number, for example 7, fall through to
        // "全部".
        int matchListDefaultType = getMatchListDefaultType();
        if (matchListDefaultType == 1) {
            return "竞彩";
        } else if (matchListDefaultType == 2) {
            return "胜负彩";
        } else if (matchListDefaultType == 3) {
            return "北单";
        } else {
            return "全部";
        }
    }

    /**
     * “我的” 推荐 的URL
     */
    public static String getRecommendUrl() {
        return getConfigValue("app.my.recommend.url");
    }

    /**
     * 奖励中心 URL
     */
    public static String getRewardCenterUrl() {
        return getConfigValue("app.reward.center.url");
    }

    /**
     * 看单次数用完时的提示信息
     */
    public static String getSchemeLimitText() {
        // The fallback text is used both when the key is missing and when it is configured as an
        // empty string.
        String s = getConfigValue("scheme.limit");
        if (StringUtil.isEmpty(s)) {
            s = "每日限看1单，您的机会已经用完。开通会员，可看更多方案，还可解锁VIP专享方案，畅快使用全部数据模型";
        }
        return s;
    }

    /**
     * 查看方案详情是否开放，“1”为开放
     */
    public static boolean isSchemeOpen() {
        return "1".equals(getConfigValue("scheme.open.status"));
    }

    /**
     * 此方案为VIP专享。开通会员，解锁专享方案，获取更多看单次数，还可畅快使用全部数据模型！
     */
    public static String getSchemeSvipText() {
        String s = getConfigValue("scheme.svip");
        if (StringUtil.isEmpty(s)) {
            s = "此方案为VIP专享。开通会员，解锁专享方案，获取更多看单次数，还可畅快使用全部数据模型！";
        }
        return s;
    }

    /**
     * 《注册服务协议》地址
     */
    public static String getRegisterServiceAgreementUrl() {
        return getConfigValue("app.register.service.agreement.url");
    }

    /**
     * 《注册隐私协议》地址
     */
    public static String getRegisterPrivacyAgreementUrl() {
        return getConfigValue("app.register.privacy.agreement.url");
    }

    /**
     * 上传方案介绍文字
     */
    public static String getSchemeUploadText() {
        String s = getConfigValue("user.scheme.upload.text");
        if (StringUtil.isEmpty(s)) {
            s = "选单会在对应比赛开始后自动消失，如需跟进已选比赛，请保存或上传方案。";
        }
        return s;
    }

    /**
     * 续费会员 链接
     */
    public static String getVipContinueUrl() {
        return getConfigValue("app.vip.continue.url");
    }

    /**
     * vip会员开通文字
     */
    public static String getVipOpenText() {
        return getConfigValue("vip.open.text");
    }

    /**
     * Returns at once; the request runs on an io thread and the response is stored on an io thread
     * too, so a getter called right after this still reads the old config.
     */
    public static void fetchSystemConfig() {
        SystemConfigInfoReq req = new SystemConfigInfoReq();
        req.setVersion(AppUtil.getVersionName());
        // Device type is always sent as "2"; refreshSystemConfigInBackground sends the same value.
        req.setDeviceType("2");
        Api.ins().getUserAPI()
                .getSystemConfigInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<SystemConfigInfoResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request is only logged; the cached config stays as it was.
                        LogUtil.e(throwable);
                    }

                    @Override
                    public void onNext(SystemConfigInfoResp resp) {
                        // The server map is turned back into JSON text because TokenCache keeps
                        // the config as a string, and getConfigValue parses it back into a map.
                        String appConfig = JsonUtils.toJson(resp.getAppConfigValueMap());
                        LogUtil.d("appConfig:" + appConfig);
                        TokenCache.getIns().setAppConfig(appConfig);
                    }
                });
    }


    /**
     * Same request as fetchSystemConfig, but run as a blocking execute() on a new plain thread, so
     * only that thread waits for the network.
     */
    public static void refreshSystemConfigInBackground() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    SystemConfigInfoReq req = new SystemConfigInfoReq();
                    req.setVersion(AppUtil.getVersionName());
                    req.setDeviceType("2");
                    // Retrofit's body() is null for an unsuccessful response; the following
                    // dereference then throws and is caught and logged like any other failure,
                    // leaving the cache unchanged.
                    SystemConfigInfoResp resp = Api.ins().getUserAPI().getSystemConfigInfoAsync(req).execute().body();
                    String appConfig = JsonUtils.toJson(resp.getAppConfigValueMap());
                    LogUtil.d("appConfig:" + appConfig);
                    TokenCache.getIns().setAppConfig(appConfig);
                }catch (Exception e){
                    LogUtil.e(e);
                }
            }
        }.start();

    }

    /**
     * 竞彩开单
     */
    public static boolean isJcUploadEnabled() {
        // Same rule as isYpUploadEnabled, for a different key.
        return "1".equals(getConfigValue("app.scheme.upload.status.jc"));
    }
}
