/*
 * Builds the common header that ordinary API requests carry. Each call fills a new
 * BaseReq.HeaderBean from the token cache, the logged-in user, the app version, device identifiers
 * and build info. Fixed values mark the caller as the native client.
 */
package com.nortalin.dqty.api.helper;

import android.os.Build;
import android.text.TextUtils;

import com.nortalin.dqty.App;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.AppUtil;
import com.nortalin.dqty.util.DeviceInfo;

/**普通的接口请求都需要前面这些参数
 */
public class CommonHeaderHelper {

    public static BaseReq.HeaderBean genHeader() {
        BaseReq.HeaderBean headerBean = new BaseReq.HeaderBean();
        headerBean.setIp(TokenCache.getIns().getNetIpAddress());
        headerBean.setSource("2");      //1：web端；2：原生端
        headerBean.setXingeToken(TokenCache.getIns().getXingeToken());
        headerBean.setDeviceType(2);        //(1:h5端，2:原生端)--必填
        headerBean.setWebViewType(1); //原生端传1
        // The channel is fixed here, so the download source is always "pp_huawei".
        String channel = "huawei";
        headerBean.setDownloadSource("pp_"+channel);   //下载渠道--必填
        String userId = UserManage.getInstance().getUserId2();
        // TextUtils.isEmpty is true for null or empty, so a logged-out user sends "" rather than
        // null.
        if (TextUtils.isEmpty(userId)) {
            headerBean.setUserId("");
        } else {
            headerBean.setUserId(userId);
        }
        headerBean.setVersion(AppUtil.getVersionName());   //版本号
        headerBean.setDeviceId(DeviceInfo.getDeviceId(App.getInstance()));   //设备号
        headerBean.setAndroidId(DeviceInfo.getAndroidId(App.getInstance())); //androidId
        headerBean.setMac(DeviceInfo.getMac(App.getInstance()));
        headerBean.setImei(DeviceInfo.getImei(App.getInstance()));
        headerBean.setUa(DeviceInfo.getUa(App.getInstance()));  //app请求UA
        // For example, manufacturer "Google" and model "Pixel 7" give "Google Pixel 7".
        headerBean.setDeviceVersion(Build.MANUFACTURER + " " + Build.MODEL);  //品牌+型号
        headerBean.setAppType(3);  //应用标识
        headerBean.setAppName(App.getInstance().getResources().getString(R.string.app_name));  //APP名称
        return headerBean;
    }

}
