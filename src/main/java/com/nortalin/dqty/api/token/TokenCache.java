/*
 * Wraps one SharedPreferences file in a lazily created singleton with typed getters and setters.
 * Strings go through putString, which removes the key when given null. Objects and lists go
 * through putObject, which serializes them with fastjson; getObject or parseArray reads them back
 * and gives null for a missing or empty entry. Writes use apply, so they reach memory at once and
 * disk in the background. App.getInstance() must be available before the first getIns call,
 * because the preferences are opened from it.
 */
package com.nortalin.dqty.api.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.nortalin.dqty.App;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.bean.commonBean.user.MineCouponListBean;
import com.nortalin.dqty.api.bean.resp.GetNewestVersionResp;
import com.nortalin.dqty.api.bean.resp.match.MatchCardBean;
import com.nortalin.dqty.api.bean.resp.scheme.CareFullyFilterResp;
import com.nortalin.dqty.api.bean.resp.user.UserOddsSettingResp;

import java.util.List;

/**
 * The app's persistent state: login token and user, WeChat tokens, cached config and lists,
 * download and splash-ad records. Kept in the SharedPreferences "token_cache"; objects are
 * stored as JSON. Saving null removes the entry, so its getter returns null again.
 */
public class TokenCache {

    /**
     * Name of the preferences file; changing it leaves every saved value behind in the old file.
     */
    private static final String PREFS = "token_cache";

    /**
     * Keys inside the file; renaming one leaves the value stored under the old key unread.
     */
    private static final String APP_TOKEN = "appToken";
    private static final String LOGIN_TYPE = "loginType";
    private static final String LOGIN_USER_INFO = "loginUserInfo";
    private static final String USER_INFO = "userInfo";
    private static final String LOGIN_BIND_DATA = "loginBindData";
    private static final String APP_CONFIG = "appConfig";
    private static final String NET_IP_ADDRESS = "netIpAddress";
    private static final String XINGE_TOKEN = "xingeToken";
    private static final String WECHAT_ACCESS_TOKEN = "wechatAccessToken";
    private static final String WECHAT_REFRESH_TOKEN = "wechatRefreshToken";
    private static final String WECHAT_OPEN_ID = "wechatOpenId";
    private static final String LOAD_URL_TYPE = "loadUrlType";
    private static final String CARD_GAME_LIST = "cardGameList";
    private static final String TODAY_MATCH_LIST = "todayMatchList";
    private static final String LOOK_CARD_INFO = "lookCardInfo";
    private static final String FILTER_MATCH_SETTING = "filterMatchSetting";
    private static final String SIMPLE_LEAGUE_MATCH_NAME = "simpleLeagueMatchName";
    private static final String CUSTOM_ODDS_SETTING = "customOddsSetting";
    private static final String EXCELLENT_MATCH_FILTER_LEAGUE = "excellentMatchFilterLeague";
    private static final String WILL_USE_COUPON = "willUseCoupon";
    private static final String PROFESSOR_BRIEF_INFO = "professorBriefInfo";
    private static final String PROFESSOR_HAS_BRIEF = "professorHasBrief";
    private static final String DOWNLOAD_APK_FILE_NAME = "downloadApkFileName";
    private static final String DOWNLOAD_APK_RESP = "downloadApkResp";
    private static final String SPLASH_AD_BEAN = "splashAdBean";
    private static final String SPLASH_AD_FILE_PATH = "splashAdFilePath";

    /**
     * volatile so the double-checked getIns publishes a fully constructed instance to other
     * threads.
     */
    private static volatile TokenCache ins;

    private final SharedPreferences sp;

    private TokenCache(Context context) {
        // MODE_PRIVATE limits the file to this app.
        sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static TokenCache getIns() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads from each building one.
        if (ins == null) {
            synchronized (TokenCache.class) {
                if (ins == null) {
                    ins = new TokenCache(App.getInstance());
                }
            }
        }
        return ins;
    }

    private String getString(String key) {
        // Gives null for a key that was never saved or was removed.
        return sp.getString(key, null);
    }

    private void putString(String key, String value) {
        // null removes the key rather than storing it, so getString later returns null, not an
        // empty text.
        if (value == null) {
            sp.edit().remove(key).apply();
        } else {
            // apply writes in the background, and a read right after still sees the new value from
            // memory.
            sp.edit().putString(key, value).apply();
        }
    }

    private void putObject(String key, Object value) {
        // A null value takes putString's removal path instead of being serialized.
        putString(key, value == null ? null : JSON.toJSONString(value));
    }

    private <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key);
        // An empty or missing entry gives null instead of reaching the parser.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    // ---- login ----

    public String getAppToken() {
        return getString(APP_TOKEN);
    }

    public void setAppToken(String appToken) {
        putString(APP_TOKEN, appToken);
    }

    /**
     * A UserManage.LoginType name.
     */
    public String getLoginType() {
        return getString(LOGIN_TYPE);
    }

    public void setLoginType(String loginType) {
        putString(LOGIN_TYPE, loginType);
    }

    /**
     * The login reply (UserLoginResp) as JSON.
     */
    public String getLoginUserInfo() {
        return getString(LOGIN_USER_INFO);
    }

    public void setLoginUserInfo(String loginUserInfo) {
        putString(LOGIN_USER_INFO, loginUserInfo);
    }

    /**
     * The user's info (GetUserInfoResp) as JSON.
     */
    public String getUserInfo() {
        return getString(USER_INFO);
    }

    public void setUserInfo(String userInfo) {
        putString(USER_INFO, userInfo);
    }

    /**
     * Data a login binds to the new account (e.g. an invite), kept until a login sends it.
     */
    public String getLoginBindData() {
        return getString(LOGIN_BIND_DATA);
    }

    // ---- request header ----

    public String getNetIpAddress() {
        return getString(NET_IP_ADDRESS);
    }

    public String getXingeToken() {
        return getString(XINGE_TOKEN);
    }

    public void setXingeToken(String xingeToken) {
        putString(XINGE_TOKEN, xingeToken);
    }

    // ---- remote config ----

    /**
     * The system config map as JSON.
     */
    public String getAppConfig() {
        return getString(APP_CONFIG);
    }

    public void setAppConfig(String appConfig) {
        putString(APP_CONFIG, appConfig);
    }

    /**
     * The server chosen in the debug switch, 1 to 4; 0 when never chosen.
     */
    public int getLoadUrlType() {
        // Stored as an int outside putString, so saving null never applies to it; a missing key
        // reads as 0.
        return sp.getInt(LOAD_URL_TYPE, 0);
    }

    public void saveLoadUrlType(int type) {
        sp.edit().putInt(LOAD_URL_TYPE, type).apply();
    }

    // ---- WeChat ----

    public String getWechatAccessToken() {
        return getString(WECHAT_ACCESS_TOKEN);
    }

    public void setWechatAccessToken(String accessToken) {
        putString(WECHAT_ACCESS_TOKEN, accessToken);
    }

    public String getWechatRefreshToken() {
        return getString(WECHAT_REFRESH_TOKEN);
    }

    public void setWechatRefreshToken(String refreshToken) {
        putString(WECHAT_REFRESH_TOKEN, refreshToken);
    }

    public String getWechatOpenId() {
        return getString(WECHAT_OPEN_ID);
    }

    public void setWechatOpenId(String openId) {
        putString(WECHAT_OPEN_ID, openId);
    }

    // ---- matches ----

    public List<MatchCardBean> getCardGameList() {
        String json = getString(CARD_GAME_LIST);
        // Same empty-to-null rule as getObject, but parseArray is needed to get a typed list of
        // MatchCardBean.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseArray(json, MatchCardBean.class);
    }

    public void saveCardGameList(List<MatchCardBean> cardGameList) {
        putObject(CARD_GAME_LIST, cardGameList);
    }

    /**
     * Stored as a JSON array that does not record its element type, so reading it back needs the
     * caller's class.
     */
    public void setTodayMatchList(List<?> todayMatchList) {
        putObject(TODAY_MATCH_LIST, todayMatchList);
    }

    public void saveLookCardInfo(String lookCardInfo) {
        putString(LOOK_CARD_INFO, lookCardInfo);
    }

    /**
     * Saved as "type_leagues" ("_" then the comma-separated league names), or the type alone
     * when no league is named.
     */
    public String getFilterMatchSetting() {
        return getString(FILTER_MATCH_SETTING);
    }

    public void setFilterMatchSetting(String typeName, String leagueNames) {
        // For example, type "hot" with leagues "A,B" saves "hot_A,B", and with null or empty
        // leagues it saves "hot". A null typeName with no leagues removes the entry.
        putString(FILTER_MATCH_SETTING, TextUtils.isEmpty(leagueNames) ? typeName : typeName + "_" + leagueNames);
    }

    /**
     * League names joined by "|"; null until first fetched.
     */
    public String getSimpleLeagueMatchName() {
        return getString(SIMPLE_LEAGUE_MATCH_NAME);
    }

    public void setSimpleLeagueMatchName(String simpleLeagueMatchName) {
        putString(SIMPLE_LEAGUE_MATCH_NAME, simpleLeagueMatchName);
    }

    // ---- models ----

    public void saveCustomOddsSetting(UserOddsSettingResp oddsSetting) {
        putObject(CUSTOM_ODDS_SETTING, oddsSetting);
    }

    public void removeAllCustomOddsSetting() {
        // Saving null goes through putString's removal, so the stored odds setting is deleted.
        putString(CUSTOM_ODDS_SETTING, null);
    }

    public void saveExcellentMatchFilterLeague(CareFullyFilterResp filterLeague) {
        putObject(EXCELLENT_MATCH_FILTER_LEAGUE, filterLeague);
    }

    // ---- orders ----

    public MineCouponListBean getWillUseCouponBean() {
        return getObject(WILL_USE_COUPON, MineCouponListBean.class);
    }

    public void saveWillToUseCouponBean(MineCouponListBean coupon) {
        putObject(WILL_USE_COUPON, coupon);
    }

    // ---- expert ----

    public String getProfessorBriefInfo() {
        return getString(PROFESSOR_BRIEF_INFO);
    }

    public void saveProfessorBriefInfo(String briefInfo) {
        putString(PROFESSOR_BRIEF_INFO, briefInfo);
    }

    public Boolean getProfessorHasBrief() {
        // Kept as text so that "never saved" stays null and differs from false. Boolean.valueOf
        // reads anything except "true" (ignoring case) as false.
        String value = getString(PROFESSOR_HAS_BRIEF);
        return value == null ? null : Boolean.valueOf(value);
    }

    public void saveProfessorHasBrief(Boolean hasBrief) {
        // null removes the entry; true and false are stored as "true" and "false".
        putString(PROFESSOR_HAS_BRIEF, hasBrief == null ? null : hasBrief.toString());
    }

    // ---- update ----

    public String getDownloadApkFileName() {
        return getString(DOWNLOAD_APK_FILE_NAME);
    }

    public void saveDownloadApkFileName(String fileName) {
        putString(DOWNLOAD_APK_FILE_NAME, fileName);
    }

    public GetNewestVersionResp getDownloadApkResp() {
        // Parsed back by fastjson; null when no response was saved.
        return getObject(DOWNLOAD_APK_RESP, GetNewestVersionResp.class);
    }

    public void saveDownloadApkResp(GetNewestVersionResp resp) {
        putObject(DOWNLOAD_APK_RESP, resp);
    }

    // ---- splash ad ----

    public NoticeBean getSplashAdBean() {
        return getObject(SPLASH_AD_BEAN, NoticeBean.class);
    }

    public void saveSplashAdBean(NoticeBean bean) {
        putObject(SPLASH_AD_BEAN, bean);
    }

    public String getSplashAdFilePath() {
        return getString(SPLASH_AD_FILE_PATH);
    }

    public void saveSplashAdFilePath(String path) {
        putString(SPLASH_AD_FILE_PATH, path);
    }
}
