/*
 * Checks the update flow on MainActivity's mine tab. The first test lowers the installed
 * versionCode to 0 and grants storage permission so that the newest-version check offers an
 * update. Tapping download shows a progress dialog, saves the package and starts the installer
 * with a FileProvider URI, and the saved file is compared byte for byte with the served one. The
 * second test keeps the version as built and taps the check cell until its toast reports no
 * update. A system property set for the download is cleared after each test.
 */
package com.nortalin.dqty.manager;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 检测更新 on the 我的 page against the stand-in's getNewestVersion (version 1, the build under test)
 * and its download of the package.
 */
public class UpdateManagerTest extends AppTest {

    @After
    public void tearDown() {
        // Clears the property the download test sets, so it does not carry into later tests in the
        // same JVM.
        System.clearProperty("robolectric.bindRealServices");
    }

    private static MainActivity openMine() {
        // PAGE_OFFSET 4 selects the mine tab.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("PAGE_OFFSET", 4);
        return Robolectric.buildActivity(MainActivity.class, mine).setup().get();
    }

    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only if it is showing and holds the version view; any other
        // dialog counts as none.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_update_app_version) != null ? dialog : null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static ShadowActivity.IntentForResult installerStarted(MainActivity main) {
        ShadowActivity.IntentForResult started;
        // Drains the started-for-result queue, dropping other intents, until one with the install
        // action appears. It returns null if none has been started yet, and every call consumes
        // what it reads.
        while ((started = shadowOf(main).getNextStartedActivityForResult()) != null) {
            if (Intent.ACTION_INSTALL_PACKAGE.equals(started.intent.getAction())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void olderBuildDownloadsTheUpdateAndHandsItToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // versionCode 0 is below the newest version 1, so an update is offered.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("robolectric.bindRealServices", "true");

        final MainActivity main = openMine();
        waitUntil(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("全新1.0.0版本上线啦！", text(dialog, R.id.dialog_update_app_version));
        assertTrue(text(dialog, R.id.dialog_update_app_desc).startsWith("1. 赛事详情新增数据页"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_update_app_refuse).getVisibility());
        assertEquals("立即下载", text(dialog, R.id.dialog_update_app_update));

        // Tapping download brings up a progress dialog, whose title becomes the latest dialog's
        // title.
        dialog.findViewById(R.id.dialog_update_app_update).performClick();
        assertEquals("正在火速更新中...", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        final ShadowActivity.IntentForResult[] install = new ShadowActivity.IntentForResult[1];
        // The one-element array lets the lambda hand back the found intent, since it can only
        // capture effectively final locals.
        waitUntil(() -> (install[0] = installerStarted(main)) != null);

        // The saved path is read back from TokenCache and compared byte for byte with the file
        // under stubs/server.
        String path = TokenCache.getIns().getDownloadApkFileName();
        assertNotNull(path);
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/data/download/dqty-1.0.0.apk"));
        assertArrayEquals(served, Files.readAllBytes(new File(path).toPath()));
        // handed over through the app's FileProvider
        assertEquals(app.getPackageName() + ".fileprovider", install[0].intent.getData().getAuthority());
        assertEquals(new File(path).getName(), install[0].intent.getData().getLastPathSegment());
        assertTrue((install[0].intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The installer is started for a result with request code 1200.
        assertEquals(1200, install[0].requestCode);
    }

    @Test
    public void checkOnTheCurrentBuildSaysItIsTheNewest() throws Exception {
        MainActivity main = openMine();
        // Laid out at 720x2000 so the rows exist as children for cellWith to search.
        RecyclerView cells = (RecyclerView) main.findViewById(R.id.recycler_view);
        cells.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 720, 2000);
        View check = cellWith(cells, "检测更新");
        assertNotNull(check);
        // the tap answers once the newest version is known
        waitUntil(() -> {
            // Clicks again on each poll, so the loop ends on the first tap whose toast has the
            // expected text.
            check.performClick();
            return "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast());
        });
        // No update dialog may be showing afterwards.
        assertTrue(ShadowDialog.getLatestDialog() == null || updateDialog() == null);
    }

    /**
     * Searches only the laid-out children by their item_mine_text, and returns null if none has
     * the title.
     */
    private static View cellWith(RecyclerView cells, String title) {
        for (int i = 0; i < cells.getChildCount(); i++) {
            TextView text = (TextView) cells.getChildAt(i).findViewById(R.id.item_mine_text);
            if (title.contentEquals(text.getText())) {
                return cells.getChildAt(i);
            }
        }
        return null;
    }
}
