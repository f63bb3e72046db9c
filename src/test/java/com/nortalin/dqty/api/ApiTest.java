package com.nortalin.dqty.api;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.req.ActBasicInfoReq;
import com.nortalin.dqty.api.bean.req.JoinActSuccessReq;
import com.nortalin.dqty.api.bean.resp.QueryQualifyNumResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules every screen's request rests on: an error envelope reaches onError as a ServerError,
 * a good reply reaches onNext as the bean, and each body carries the common header.
 */
public class ApiTest extends AppTest {

    /** Subscribes on io, observes on the main thread, as the screens do, and waits for the end. */
    private static <T> Subscriber<T> await(Observable<T> call, final List<Object> out) throws Exception {
        // Every callback appends to out, so the first entry shows which callback ran first.
        Subscriber<T> subscriber = new Subscriber<T>() {
            @Override
            public void onCompleted() {
                out.add("completed");
            }

            @Override
            public void onError(Throwable e) {
                out.add(e);
            }

            @Override
            public void onNext(T t) {
                out.add(t);
            }
        };
        // subscribe returns at once and delivery happens on the main looper, which only waitUntil
        // runs here; without it out would stay empty.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        // Only the first entry is awaited, so "completed" may still be missing after an onNext.
        waitUntil(() -> !out.isEmpty());
        return subscriber;
    }

    @Test
    public void errorReplyReachesOnErrorAsServerError() throws Exception {
        List<Object> out = new ArrayList<>();
        JoinActSuccessReq req = new JoinActSuccessReq();
        await(Api.ins().getActAPI().joinActSuccess(req), out);
        assertTrue(out.get(0) instanceof ServerError);
        ServerError error = (ServerError) out.get(0);
        assertEquals("404", error.getErrorCode());
        assertEquals("/actServiceI/joinActSuccess not found", error.getMsg());
    }

    @Test
    public void goodReplyReachesOnNextAsTheBean() throws Exception {
        List<Object> out = new ArrayList<>();
        ActBasicInfoReq req = new ActBasicInfoReq();
        req.setActId("F010");
        // F010 is an act the shipped data answers; its shareContent is a JSON string, so it is
        // checked by substring.
        await(Api.ins().getActAPI().queryQualifyNum(req), out);
        // A ServerError here would end the test with a ClassCastException, not with a failed
        // assertion.
        QueryQualifyNumResp resp = (QueryQualifyNumResp) out.get(0);
        assertTrue(resp.isHasOpportunity());
        assertTrue(resp.getShareContent().contains("\"bigTitle\":\"今晚焦点战大数据预测，免费看\""));
    }

    @Test
    public void everyRequestCarriesTheCommonHeader() throws Exception {
        final List<String> bodies = new ArrayList<>();
        capturing(bodies, () -> {
            // The first request goes out logged out, so its header must carry an empty userId.
            UserManage.getInstance().setLoginResp(null);
            await(Api.ins().getUserAPI().getNewestVersion(new BaseReq()), new ArrayList<>());

            UserLoginResp user = new UserLoginResp();
            user.setUserId("U9527");
            user.setToken("tk-9527-demo");
            // Setting the login bean directly gives the second request a user without going
            // through the login screen.
            UserManage.getInstance().setLoginResp(user);
            ActBasicInfoReq req = new ActBasicInfoReq();
            req.setActId("F001");
            await(Api.ins().getActAPI().queryQualifyNum(req), new ArrayList<>());
            // Logged out again, so the user does not stay set after these steps.
            UserManage.getInstance().setLoginResp(null);
        });

        // await waits for each reply before the next request goes out, so bodies are in send
        // order: the logged-out one first.
        JSONObject loggedOut = JSON.parseObject(bodies.get(0)).getJSONObject("header");
        assertEquals("", loggedOut.getString("userId"));
        // These header fields must be the same whether a user is logged in or not.
        for (String body : bodies) {
            JSONObject header = JSON.parseObject(body).getJSONObject("header");
            assertEquals("2", header.getString("source"));
            assertEquals(2, header.getIntValue("deviceType"));
            assertEquals(1, header.getIntValue("webViewType"));
            assertEquals("pp_huawei", header.getString("downloadSource"));
            assertEquals("1.0.0", header.getString("version"));
            assertEquals(3, header.getIntValue("appType"));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), header.getString("appName"));
            assertEquals(Build.MANUFACTURER + " " + Build.MODEL, header.getString("deviceVersion"));
        }
        // Request fields sit at the top level of the body, beside header.
        JSONObject loggedIn = JSON.parseObject(bodies.get(1));
        assertEquals("F001", loggedIn.getString("actId"));
        assertEquals("U9527", loggedIn.getJSONObject("header").getString("userId"));
    }
}
