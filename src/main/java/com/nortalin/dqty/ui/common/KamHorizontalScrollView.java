/*
 * A horizontal scroll view that snaps page by page, where each page is a child of the view with id
 * container, looked up once after inflation. While a finger moves, the last three x positions are
 * kept in a small ring buffer. On lift or cancel, the current x is compared with the oldest of
 * those samples to detect a quick fling. Without a fling, the total drag from the touch-down point
 * decides whether to turn a page. Page moves go through scrollToPage, which smooth-scrolls to the
 * child's left edge and notifies the listener; pageOffset only keeps a value whose page exists.
 */
package com.nortalin.dqty.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.util.LogUtil;

public class KamHorizontalScrollView extends HorizontalScrollView {
    private static String TAG = "KamHorizontalScrollView";
    public OnPageChangeListener pageChangeListener;
    private ViewGroup container;
    /**
     * x of the last ACTION_DOWN, used on lift to measure the total drag distance.
     */
    private int touchDownX;
    /**
     * Index of the page currently shown; starts at 0 and is kept inside the container's child
     * range by scrollToNext and scrollToPrevious.
     */
    private int pageOffset = 0;
    //下标0为写入位置，其余位置记录 MotionEvent 的 x 值
    private int[] touchHistory = new int[4];
    private Context context;
    /**
     * Registered on the container in setupContainer; it only logs and does not recompute page
     * positions.
     */
    View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom
                , int oldLeft, int oldTop, int oldRight, int oldBottom) {
            LogUtil.logWithTag(TAG, "onLayoutChanged Called!");

        }
    };

    public KamHorizontalScrollView(Context context) {
        super(context);
        // Kept so the window size helpers can read display metrics from this context's resources.
        this.context = context;
    }

    public KamHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public KamHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 查找容器并监听其布局变化
     */
    private void setupContainer() {
        // Runs from onFinishInflate, so a view with id container must exist in the inflated
        // hierarchy, or the listener call below is made on null.
        container = (ViewGroup) findViewById(R.id.container);
        container.addOnLayoutChangeListener(layoutChangeListener);
    }

    /**
     * 连续 touchHistory 中记录的 touchDown 之间的相对大小
     *
     * @param currentX
     * @return 多个 flag 辅助判断
     */
    private int getDirection(int currentX) {
        // A gap of 30 px means moves of 30 px or less against the history count as no fling; a
        // positive result means the finger went left, toward the next page.
        int flag = compareWithHistory(currentX, 30);
        return flag;
    }


    private int getWinHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        int winHeight = dm.heightPixels;
        return winHeight;
    }

    private int getWinWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        int winWidth = dm.widthPixels;
        return winWidth;

    }

    public void scrollToNext() {
        // Advances first; if that page does not exist, scrollToPage returns false and the offset
        // is stepped back and re-snapped. For example, on the last of 3 pages (offset 2) it tries
        // 3, fails, and scrolls back to 2.
        pageOffset++;
        if (!scrollToPage(pageOffset)) {
            scrollToPage(--pageOffset);
        }
    }

    public void scrollToPrevious() {
        // Mirror of scrollToNext: from page 0 it tries -1, fails, and re-snaps to 0.
        pageOffset--;
        if (!scrollToPage(pageOffset)) {
            scrollToPage(++pageOffset);
        }
    }

    public OnPageChangeListener getOnPageChangeListener() {
        return pageChangeListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LogUtil.logWithTag(TAG, "onFinishInflate Called!");
        // The container lookup waits until inflation finishes, because children declared in XML
        // are attached only then.
        setupContainer();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both the drag origin and every history slot are set to the down x, so a tap with
                // no moves compares equal and yields no fling.
                touchDownX = (int) ev.getX();
                clearHistory((int) ev.getX());
                return super.onTouchEvent(ev);

            case MotionEvent.ACTION_MOVE:
                // Each move overwrites the oldest of the three slots; the base class still does
                // the actual scrolling while the finger is down.
                pushTouchX((int) ev.getX());
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                // Fling check first: the current x is compared with the slot after the newest
                // sample, which is the oldest of the last three moves, or the down x if there were
                // fewer moves.
                int flag = getDirection((int) ev.getX());
                if (flag > 0) {
                    scrollToNext();
                    // Returning true keeps the base class from handling the lift itself, so only
                    // the page snap runs.
                    return true;
                } else if (flag < 0) {
                    scrollToPrevious();
                    return true;
                }

                // Without a fling, a drag longer than a quarter of the view width turns the page.
                // On a 1080 px wide view, a 300 px drag to the right goes to the previous page,
                // while a 200 px drag snaps back to the current one.
                if (Math.abs(ev.getX() - touchDownX) > (this.getWidth() / 4)) {
                    if (ev.getX() - touchDownX > 0) {
                        scrollToPrevious();
                    } else {
                        scrollToNext();
                    }
                } else {
                    scrollToPage(pageOffset);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is settled by the same fling and distance rules as a lift,
                // so the view always ends on a page boundary.
                int stopFlag = getDirection((int) ev.getX());
                if (stopFlag > 0) {
                    scrollToNext();
                    return true;
                } else if (stopFlag < 0) {
                    scrollToPrevious();
                    return true;
                }
                if (Math.abs(ev.getX() - touchDownX) > (this.getWidth() / 4)) {
                    if (ev.getX() - touchDownX > 0) {
                        scrollToPrevious();
                    } else {
                        scrollToNext();
                    }
                } else {
                    scrollToPage(pageOffset);
                }
                return true;

        }
        return super.onTouchEvent(ev);
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }

    /**
     * 记录用了历史些touchx,目前每四次,具体点击后手指离开的判断取决于点击中的x历史值,
     * {@link #onTouchEvent(MotionEvent)}
     *
     * @param x
     */
    private void pushTouchX(int x) {
        // Wraps the write index over slots 1..3: the modulo by 3 gives 0..2 and the increment
        // gives the next slot, so 3 becomes 0 and then 1.
        this.touchHistory[0] %= touchHistory.length - 1;
        this.touchHistory[0]++;
        this.touchHistory[touchHistory[0]] = x;
        return;
    }

    /**
     * 重置记录的写入位置
     */
    private void clearHistory(int x) {
        // With one element there are no sample slots, so nothing is reset.
        if (touchHistory.length <= 1)
            return;
        touchHistory[0] = 1;
        for (int i = 1; i < touchHistory.length; i++) {
            touchHistory[i] = x;
        }
        return;
    }

    /**
     * 将当前 x 与 touchHistory 中下一个记录值比较
     *
     * @param x   当前手指 x 坐标
     * @param gap 判定方向的阈值
     * @return 记录值比 x 大 gap 以上返回 1, x 比记录值大 gap 以上返回 -1, 否则返回 0
     */
    private int compareWithHistory(int x, int gap) {
        // Advances the index exactly as pushTouchX does, so the slot read is the one after the
        // newest sample. For example, with index 2 it reads slot 3. This also moves the write
        // position.
        touchHistory[0] %= touchHistory.length - 1;
        touchHistory[0]++;
        if (touchHistory[touchHistory[0]] - x > gap) {
            return 1;
        } else if (x - touchHistory[touchHistory[0]] > gap) {
            return -1;
        }
        return 0;
    }

    /**
     * 获取容器中第 index 个孩子的left 坐标
     *
     * @param index 孩子的编号
     * @return 没有容器或 index 超出范围时取值为0,否则为孩子的 left
     */
    private int getChildLeft(int index) {
        int left = 0;
        // A missing container or an out-of-range index gives 0, the left edge of the scroll
        // content.
        if (container == null || index >= container.getChildCount() || index < 0)
            return left;
        else {
            left = container.getChildAt(index).getLeft();
            return left;
        }
    }

    /**
     * 滚动到某一页
     *
     * @param pageIndex pageIndex 滚动到第几页,页  可以类比FragmentPagerAdapter
     * @return true 滚动成功   false 没有container或页边界范围外
     */
    public boolean scrollToPage(int pageIndex) {
        if (container == null)
            return false;
        // Only an existing child index scrolls. The target x is that child's left inside the
        // container, so pages may have any width. The listener fires even when the index is the
        // current page, as in a re-snap.
        if ((pageIndex >= 0) && (pageIndex < container.getChildCount())) //页码在边界内
        {
            smoothScrollTo(getChildLeft(pageIndex), 0);
            if (pageChangeListener != null)
                pageChangeListener.onPageSelected(pageIndex);
            return true;
        }
        return false;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
