// Stand-in for an unidentified loading helper library, written from the app's calls; its real
// names are unknown, so it keeps the names the app uses: b(View) binds it to a view, b() shows
// loading in place of the view, a() puts the view back.
package c.b.a.a.d;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Swaps its view for a centred progress bar of the same layout params (and id, so sibling rules
 * still hold) and back.
 */
public class b_2 {

    private final View view;
    private FrameLayout loadingView;

    private b_2(View view) {
        this.view = view;
    }

    public static b_2 b(View view) {
        return new b_2(view);
    }

    /**
     * Shows the loading view where the view was.
     */
    public void b() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            return;
        }
        if (loadingView == null) {
            loadingView = new FrameLayout(view.getContext());
            loadingView.addView(new ProgressBar(view.getContext()), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeViewAt(index);
        loadingView.setId(view.getId());
        parent.addView(loadingView, index, params);
    }

    /**
     * Puts the view back in place of the loading view.
     */
    public void a() {
        if (loadingView == null || loadingView.getParent() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) loadingView.getParent();
        int index = parent.indexOfChild(loadingView);
        ViewGroup.LayoutParams params = loadingView.getLayoutParams();
        parent.removeViewAt(index);
        loadingView.setId(View.NO_ID);
        parent.addView(view, index, params);
    }
}
