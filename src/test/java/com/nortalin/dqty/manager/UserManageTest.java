/*
 * Checks UserManage's session and privilege state. The first test starts logged out. It shows that
 * isLoggedIn needs both a login response and a login type, and that redirectToLoginIfNeeded starts
 * LoginActivity only when logged out. The second test logs in and reloads privileges from the
 * server. It then fetches user info over a cached VIP type that differs, and counts the
 * ReservedEventC posted. The test is registered on EventBus only around that fetch.
 */
package com.nortalin.dqty.manager;

import android.app.Activity;
import android.content.Intent;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.bean.resp.user.PrivilegeValueBean;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.ReservedEventC;
import com.nortalin.dqty.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session every login gate asks (token and login type), and the privileges the VIP gates
 * read: zeros until loaded from the server.
 */
public class UserManageTest extends AppTest {

    /**
     * ReservedEventC events received while registered. Exactly one is expected when the VIP type
     * changes from 1 to 4.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ReservedEventC event) {
        events.add(event);
    }

    @Test
    public void loggedOutUserIsSentToLoginAndHasNoPrivileges() throws Exception {
        UserManage.getInstance().setLoginResp(null);
        TokenCache.getIns().setLoginType(null);
        // With no privilege value set, getPrivilegeValue still returns an object, and its counts
        // are checked as 0.
        UserManage.getInstance().setPrivilegeValue(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(UserManage.isLoggedIn());
        // true means it redirected, and the redirect is the next started intent.
        assertTrue(UserManage.redirectToLoginIfNeeded(host));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        PrivilegeValueBean privilege = UserManage.getInstance().getPrivilegeValue();
        assertEquals(0, (int) privilege.getDayVoice());
        assertEquals(0, (int) privilege.getBigDataReport());
        assertEquals(0, (int) privilege.getSchemeAssess());

        // a token alone is no session: the login type is part of it
        UserLoginResp resp = new UserLoginResp();
        resp.setUserId("U1");
        resp.setToken("tk");
        UserManage.getInstance().setLoginResp(resp);
        assertFalse(UserManage.isLoggedIn());
        UserManage.getInstance().setLoginType2(UserManage.LoginType.Phone);
        assertTrue(UserManage.isLoggedIn());
        // false means no redirect, so nothing is started.
        assertFalse(UserManage.redirectToLoginIfNeeded(host));
        assertNull(shadowOf(host).getNextStartedActivity());
        // Clearing the response alone ends the session, even with the login type still set.
        UserManage.getInstance().setLoginResp(null);
        assertFalse(UserManage.isLoggedIn());
    }

    @Test
    public void loginLoadsUserAndPrivileges() throws Exception {
        login();
        assertEquals("U9527", UserManage.getInstance().getUserId2());

        // Privileges are cleared first, so the wait passes only once refreshVipPrivilege has
        // loaded the server's day-voice count of 3.
        UserManage.getInstance().setPrivilegeValue(null);
        UserManage.getInstance().refreshVipPrivilege();
        waitUntil(() -> UserManage.getInstance().getPrivilegeValue().getDayVoice() == 3);

        // a changed VIP type makes the lists reload (ReservedEventC)
        GetUserInfoResp cached = new GetUserInfoResp();
        // The cached type 1 differs from the fetched type 4, so the fetch posts one reload event.
        cached.setVipType(1);
        UserManage.getInstance().setUserInfo2(cached);
        EventBus.getDefault().register(this);
        try {
            final List<GetUserInfoResp> got = new ArrayList<>();
            // fetchUserInfo returns an observable. The test subscribes and waits for its first
            // item.
            UserManage.getInstance().fetchUserInfo().subscribe(got::add, Throwable::printStackTrace);
            waitUntil(() -> !got.isEmpty());
            assertEquals(4, UserManage.getInstance().getVipType());
            assertEquals(1, events.size());
            // The fetched info is also kept as text in TokenCache, including the name from the
            // response.
            assertNotNull(TokenCache.getIns().getUserInfo());
            assertTrue(TokenCache.getIns().getUserInfo().contains("球迷9527"));
            // The basic privilege also carries the 3 day voices.
            assertEquals(3, (int) UserManage.getInstance().getBasicPrivilege().getDayVoice());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
