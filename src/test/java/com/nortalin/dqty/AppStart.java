/*
 * Walks the first-run path across three screens, each reached by next() from the intent the
 * previous screen started, so the steps must run in this order. It then dumps the landing screen's
 * visible texts and draws its window into a PNG.
 */
package com.nortalin.dqty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.ui.splash.GuideActivity;
import com.nortalin.dqty.ui.splash.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app from LaunchActivity as a first run does, taps the
 * guide's start button, then prints the texts of the screen it lands on and saves a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        final GuideActivity guide = next(launch, GuideActivity.class);
        // next() only sees intents already started, so the guide must be finishing before
        // MainActivity is looked up.
        guide.findViewById(R.id.start_btn).performClick();
        waitUntil(guide::isFinishing);
        MainActivity main = next(guide, MainActivity.class);
        // A fixed three seconds of looper runs lets replies that arrive after the main screen
        // opens fill it before the capture.
        long settle = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > settle);

        View decor = main.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("== " + main.getClass().getSimpleName() + " shows:\n" + texts);
        // The bitmap takes the decor's laid-out size, so the window must have been laid out by the
        // looper runs above.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Set -Ddqty.start.png to choose the file; otherwise the path is relative to the working
        // directory.
        File png = new File(System.getProperty("dqty.start.png", "target/start.png"));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that writes each visible, non-empty text view's text on its own line; a
     * view that is not VISIBLE hides its whole subtree.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
