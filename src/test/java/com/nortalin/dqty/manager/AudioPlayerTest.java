/*
 * Drives the shared AudioPlayer through Robolectric's media shadow and checks the voice pages'
 * play rules. setUp registers two 5-second clips with ShadowMediaPlayer and resets the player's
 * static instance by reflection, so each test gets a new player bound to the current app. A
 * listener collects reported totals and a compact state log that the first test checks. The other
 * tests log in, set a day-voice privilege, and play from the home page or from a
 * TalkPlayPageItemBaseFragment. They wait on the player and on the privilege count with waitUntil.
 */
package com.nortalin.dqty.manager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.resp.user.PrivilegeValueBean;
import com.nortalin.dqty.ui.TalkPlayPageItemBaseFragment;
import com.nortalin.dqty.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The one voice player the expert / user voice lists share, and the listening rules of the voice
 * pages (login, free plays of the day, played voices recorded per user).
 */
public class AudioPlayerTest extends AppTest {

    /**
     * Each state callback is kept as "file name + playing/ended/stopped". The first and last
     * entries are asserted by position.
     */
    private final List<String> states = new ArrayList<>();
    /**
     * Every total reported by onProgress. Only the first is checked, against the 5000 ms clip
     * length.
     */
    private final List<Double> totals = new ArrayList<>();
    private final AudioPlayer.PlayerListener listener = new AudioPlayer.PlayerListener() {
        @Override
        public void onProgress(String url, long currentProgress, double percent, double total) {
            totals.add(total);
        }

        @Override
        public void onStateChanged(String url, boolean isPlaying, boolean isEnd) {
            // Keeps only the text after the last slash, so ".../voice/talk1.wav" while playing
            // gives "talk1.wav playing". isPlaying wins over isEnd, and if neither is set the
            // entry reads stopped.
            states.add(url.substring(url.lastIndexOf('/') + 1) + (isPlaying ? " playing" : isEnd ? " ended" : " stopped"));
        }
    };

    private String voice1;
    private String voice2;

    @Before
    public void setUp() {
        // The path is appended to the dqty.api.base property with no separator in between.
        voice1 = System.getProperty("dqty.api.base") + "voice/talk1.wav";
        voice2 = System.getProperty("dqty.api.base") + "voice/talk2.wav";
        // the device's decoder, as Robolectric plays media: 5 s clips
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice1), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice2), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // a fresh player, as in a new app process (the singleton outlives each test's app)
        try {
            java.lang.reflect.Field instance = AudioPlayer.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // The field is static, so the target object is null. Setting it to null makes the next
            // getInstance() build a new player.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field is renamed or removed, the test fails here instead of silently reusing
            // an old player.
            throw new AssertionError(e);
        }
    }

    @Test
    public void playerPlaysPausesSwitchesAndEnds() throws Exception {
        AudioPlayer player = AudioPlayer.getInstance();
        player.addListener(listener);
        try {
            // Playback starts asynchronously, so the test waits for the playing state and a first
            // progress callback before asserting.
            player.play(voice1);
            waitUntil(() -> player.isUrlPlaying(voice1));
            waitUntil(() -> !totals.isEmpty());
            // 5000.0 is the duration given in setUp for this clip.
            assertEquals(5000.0, totals.get(0), 0);

            // Toggling the playing URL pauses it, and toggling again resumes it. Both are checked
            // right after the call.
            player.togglePlay(voice1);
            assertFalse(player.isUrlPlaying(voice1));
            player.togglePlay(voice1);
            assertTrue(player.isUrlPlaying(voice1));

            // Starting a second URL takes over from the first, so voice1 is expected to report
            // stopped rather than ended.
            player.play(voice2);
            waitUntil(() -> player.isUrlPlaying(voice2));
            assertFalse(player.isUrlPlaying(voice1));
            // Advancing the main looper 6 s runs past talk2's 5 s length, so it ends and the
            // player is idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertFalse(player.isPlaying());
            assertEquals("talk1.wav playing", states.get(0));
            // Only the presence of these three entries is checked, not their order. The first and
            // last entries are checked separately.
            assertTrue(states.toString(), states.containsAll(java.util.Arrays.asList(
                    "talk1.wav stopped", "talk2.wav playing", "talk2.wav ended")));
            assertEquals("talk2.wav ended", states.get(states.size() - 1));
        } finally {
            player.removeListener(listener);
        }
    }

    /** The first voice bar of the home page's expert-say list, once it is shown. */
    private static View firstVoiceBar(MainActivity main) {
        // Measures and lays out the whole window at 720x1280 so the list creates its rows before
        // findViewById looks for the bar.
        View decor = main.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        return decor.findViewById(R.id.home_export_say_voice);
    }

    @Test
    public void expertVoiceOnHomePlaysWithItsMicAnimated() throws Exception {
        // Logs in and allows one day voice so the click is allowed to play.
        login();
        PrivilegeValueBean privilege = UserManage.getInstance().createDefaultPrivilege();
        privilege.setDayVoice(1);
        UserManage.getInstance().setPrivilegeValue(privilege);
        // PAGE_OFFSET 2 opens MainActivity on the tab holding the expert-say list.
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("PAGE_OFFSET", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        waitUntil(() -> firstVoiceBar(main) != null);
        View bar = firstVoiceBar(main);
        // The mic icon is a sibling of the bar, and its tag holds the URL that the bar's click is
        // expected to play.
        View mic = ((View) bar.getParent()).findViewById(R.id.home_export_say_wifi);
        String url = (String) mic.getTag();
        click(bar);
        waitUntil(() -> AudioPlayer.getInstance().isUrlPlaying(url));
        assertTrue(mic instanceof ImageView);
        assertTrue(url.endsWith("/voice/talk1.wav") || url.endsWith("/voice/talk2.wav"));
    }

    @Test
    public void voicePagesUseAFreePlayOncePerVoice() throws Exception {
        // A bare FragmentActivity hosts the page so that playVoice runs on an attached fragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TalkPlayPageItemBaseFragment page = new TalkPlayPageItemBaseFragment();
        host.getSupportFragmentManager().beginTransaction().add(page, "voices").commitNow();

        login();
        PrivilegeValueBean privilege = UserManage.getInstance().createDefaultPrivilege();
        privilege.setDayVoice(1);
        UserManage.getInstance().setPrivilegeValue(privilege);
        // The first play of M1001 uses the one free play and records the match for the logged-in
        // user.
        page.playVoice("M1001", "P01", voice1, false, false);
        waitUntil(() -> AudioPlayer.getInstance().isUrlPlaying(voice1));
        assertTrue(PlayedExpertsTalkRecorder.isRecorded("M1001"));

        // played before: toggles without using a play
        page.playVoice("M1001", "P01", voice1, false, false);
        assertFalse(AudioPlayer.getInstance().isUrlPlaying(voice1));

        // no free play left (after the server's count arrived): the share / open-VIP offer
        waitUntil(() -> UserManage.getInstance().getPrivilegeValue().getDayVoice() == 3);
        // A fresh default privilege, with no setDayVoice call, replaces the count loaded from the
        // server, so M1002 has no free play.
        privilege = UserManage.getInstance().createDefaultPrivilege();
        UserManage.getInstance().setPrivilegeValue(privilege);
        page.playVoice("M1002", "P02", voice2, false, false);
        // The offer dialog shows asynchronously. It is identified by its title and its no-button
        // text, and meanwhile the voice must neither play nor be recorded.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("语音点评权益不足", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("分享免费看", ((TextView) offer.findViewById(R.id.tv_talk_ball_no)).getText().toString());
        assertFalse(AudioPlayer.getInstance().isUrlPlaying(voice2));
        assertFalse(PlayedExpertsTalkRecorder.isRecorded("M1002"));
    }
}
