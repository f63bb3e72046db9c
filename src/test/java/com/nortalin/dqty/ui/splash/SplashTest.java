package com.nortalin.dqty.ui.splash;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.login.LoginActivity;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.util.AppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    /** A first run goes through the five guide pages to the main screen, with the config loaded. */
    @Test
    public void firstRunShowsGuideThenMain() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        GuideActivity guide = next(launch, GuideActivity.class);
        assertTrue(launch.isFinishing());

        ViewPager pager = guide.findViewById(R.id.vp_guide);
        View start = guide.findViewById(R.id.start_btn);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(4);
        assertEquals(View.VISIBLE, start.getVisibility());
        guide.onBackPressed();
        assertFalse(guide.isFinishing());

        click(start);
        waitUntil(guide::isFinishing);
        MainActivity main = next(guide, MainActivity.class);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.home_view_pager)).getCurrentItem());
        waitUntil(() -> TokenCache.getIns().getAppConfig() != null);
        assertTrue(AppConfigHelper.isSchemeOpen());
        assertTrue(AppConfigHelper.getRegisterPrivacyAgreementUrl().endsWith("/h5/privacy.html"));
    }

    /** The same version seen before opens the main screen on the AI page and refreshes the config. */
    @Test
    public void laterRunOpensMainAtAiPage() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("lastShowVersion", Context.MODE_PRIVATE)
                .edit().putString("lastShowVersion", AppUtil.getVersionName()).commit();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // the ad splash goes over the main screen (the last started comes first)
        next(launch, AdSplashActivity.class);
        MainActivity main = next(launch, MainActivity.class);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.home_view_pager)).getCurrentItem());
        waitUntil(() -> TokenCache.getIns().getAppConfig() != null);

        // another major version shows the guide again
        RuntimeEnvironment.getApplication().getSharedPreferences("lastShowVersion", Context.MODE_PRIVATE)
                .edit().putString("lastShowVersion", "0.9.0").commit();
        next(Robolectric.buildActivity(LaunchActivity.class).setup().get(), GuideActivity.class);
    }

    /** The type-10 notice's picture is fetched and shown with a countdown; a tap follows its link. */
    @Test
    public void splashAdCountsDownAndFollowsLink() throws Exception {
        AdSplashActivity ad = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        ImageView picture = ad.findViewById(R.id.iv_advertising);
        TextView skip = ad.findViewById(R.id.jump_btn);
        assertEquals(View.INVISIBLE, skip.getVisibility());
        waitUntil(() -> picture.getDrawable() != null);
        assertNotNull(TokenCache.getIns().getSplashAdFilePath());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("4s  跳过", skip.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("3s  跳过", skip.getText().toString());

        // the notice links to the member page, which asks a logged-out user to log in first
        click(picture);
        assertTrue(ad.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        // the next start shows the cached picture at once and closes by itself after five seconds
        AdSplashActivity again = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(((ImageView) again.findViewById(R.id.iv_advertising)).getDrawable());
        assertFalse(again.isFinishing());
        for (int second = 2; second <= 5; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(again.isFinishing());
    }

    /** The plain splash hands over to the main screen on the AI page (as the later run above). */
    @Test
    public void splashRedirectsToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("PAGE_OFFSET", -1));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
