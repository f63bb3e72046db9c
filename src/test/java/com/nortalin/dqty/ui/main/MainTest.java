/*
 * Exercises the main screen as startup leaves it: the permission request and its outcomes, the
 * five bottom tabs and their pages, and the shortcuts to my choices and the card list. It also
 * covers the double back press that leaves the app, the push token carried in request headers and
 * the head picture upload. Each test builds a fresh MainActivity through openMain, sometimes after
 * login(). The activity's own permission request is then answered by hand, so the code that runs
 * after a grant or a refusal is reached.
 */
package com.nortalin.dqty.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.eventbus.ReservedEventG;
import com.nortalin.dqty.manager.StartupManager;
import com.nortalin.dqty.ui.game.GameFragment;
import com.nortalin.dqty.ui.game.gameCard.GameListCardActivity;
import com.nortalin.dqty.ui.home.HomeFragment;
import com.nortalin.dqty.ui.login.LoginActivity;
import com.nortalin.dqty.ui.mine.PPMineFragment;
import com.nortalin.dqty.ui.scheme.AttentionInfoActivity;
import com.nortalin.dqty.ui.scheme.SchemeFragment;
import com.nortalin.dqty.ui.smoothList.ModelMatchFragment;
import com.tencent.android.tpush.XGPushConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {

    /** The main screen as the guide opens it, with the server config the guide loaded first. */
    private static MainActivity openMain() {
        StartupManager.getInstance().initialize();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View tabView(MainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        // A TabLayout's first child is the strip that holds one view per tab, so index picks the
        // tab in the same order as the titles below.
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(index);
    }

    /** Tabs and fragments, the logged-out badge, card list, permissions, double back. */
    @Test
    public void tabsGatesPermissionsAndExit() throws Exception {
        MainActivity main = openMain();

        // 11: storage and phone state are asked for; a refusal is told
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)));
        // Grant results are matched to the requested permissions by position. Denying the first
        // one is enough to get the refusal toast once the looper has run.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());

        // 6: five tabs over their five pages; a tap selects the page and highlights its tab
        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        String[] titles = {"比分", "模型", "AI大数据", "方案", "我的"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_text)).getText().toString());
        }
        // Each position of the adapter must build the fragment type at the same index as its tab
        // title.
        MainActivity.PageAdapter pages = (MainActivity.PageAdapter) main.viewPager.getAdapter();
        Class<?>[] fragments = {GameFragment.class, ModelMatchFragment.class, HomeFragment.class, SchemeFragment.class, PPMineFragment.class};
        for (int i = 0; i < fragments.length; i++) {
            assertEquals(fragments[i], pages.getItem(i).getClass());
        }
        tabView(main, 4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, main.viewPager.getCurrentItem());
        TextView mine = tabs.getTabAt(4).getCustomView().findViewById(R.id.tv_text);
        TextView score = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_text);
        // The selected tab's label gets one colour and unselected labels another, checked here on
        // the selected fifth tab and the unselected first tab.
        assertEquals(0xFF333333, mine.getCurrentTextColor());
        assertEquals(0xFF999999, score.getCurrentTextColor());
        tabView(main, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, main.viewPager.getCurrentItem());

        // 7: logged out, there is no badge and "my choice" asks to log in
        assertEquals(View.GONE, main.findViewById(R.id.my_choose_bg).getVisibility());
        click(main.findViewById(R.id.my_choose_btn));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // 8: the card list opens without a match
        click(main.findViewById(R.id.look_card_match_list));
        // nextStarted gives only the intent, so the card list is checked by its component without
        // being built.
        Intent cards = nextStarted(main);
        assertEquals(GameListCardActivity.class.getName(), cards.getComponent().getClassName());

        // 10: back once tells how to leave; again within two seconds leaves the app
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // System.exit must not end the test run. A security manager that refuses only exit turns
        // the second back press into a SecurityException carrying the exit status, and the
        // previous manager is restored in finally whatever the outcome.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            main.onBackPressed();
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The activity is already finishing at this point, so it was finished before the exit
        // call.
        assertTrue(main.isFinishing());
    }

    /** Granted permissions register the device for push; every request then carries its token. */
    @Test
    public void grantedPermissionsPutThePushTokenInTheHeader() throws Exception {
        MainActivity main = openMain();
        // Granting both permissions registers the device for push, and idling the looper lets that
        // complete before any request is made.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        List<String> bodies = new ArrayList<>();
        // capturing collects the bodies sent during the call. Blocking on the first emission makes
        // sure the request has gone out before bodies is read.
        capturing(bodies, () -> Api.ins().getUserAPI().getNewestVersion(new BaseReq()).toBlocking().first());
        // The body is JSON whose header object carries the push token, which must equal the token
        // the push SDK holds and must not be null.
        String token = JSON.parseObject(bodies.get(0)).getJSONObject("header").getString("xingeToken");
        assertEquals(XGPushConfig.getToken(main), token);
        assertNotNull(token);
    }

    /** Logged in: the badge counts my choices and opens them; a picked head picture is uploaded. */
    @Test
    public void loggedInBadgeAndAvatarUpload() throws Exception {
        login();
        MainActivity main = openMain();
        TextView count = main.findViewById(R.id.my_choose_count);
        waitUntil(() -> main.findViewById(R.id.my_choose_bg).getVisibility() == View.VISIBLE);
        // Advancing the main looper by one second runs work posted with a delay, after which the
        // count is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("5", count.getText().toString());

        click(main.findViewById(R.id.my_choose_btn));
        AttentionInfoActivity choices = next(main, AttentionInfoActivity.class);
        // The choices are handed to the screen as a serializable extra.
        assertNotNull(choices.getIntent().getSerializableExtra("KEY_ATTENTION"));

        // 9: the head picture on "我的" opens the picker; its pick is cropped and uploaded
        tabView(main, 4).performClick();
        ShadowLooper.idleMainLooper();
        PPMineFragment minePage = (PPMineFragment) ((MainActivity.PageAdapter) main.viewPager.getAdapter()).getItem(4);
        click(minePage.getView().findViewById(R.id.mine_user_header_img));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // The picker is started for a result, and the same request intent is needed again when the
        // result is delivered below.
        assertEquals(188, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        // A real JPEG is written to the cache directory so the crop and upload have a readable
        // file to work on.
        File photo = new File(main.getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uploaded uploaded = new Uploaded();
        // The listener is registered before the result is delivered, so the event that ends the
        // upload cannot be missed.
        EventBus.getDefault().register(uploaded);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> uploaded.done);
        // The upload must not have ended with the failure toast.
        assertFalse("图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * EventBus subscriber that records the arrival of the upload event. done is volatile because
     * it is written on whatever thread posts the event and read by the polling wait.
     */
    public static class Uploaded {
        volatile boolean done;

        @Subscribe
        public void onMessageEvent(ReservedEventG event) {
            done = true;
        }
    }

    /**
     * Lets every permission check pass except exit, which throws with the status in its message.
     */
    private static class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }
}
