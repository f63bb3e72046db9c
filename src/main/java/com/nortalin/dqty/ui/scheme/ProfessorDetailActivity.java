/*
 * Runs an expert's page. onCreate reads the expert id, builds one list fragment per tab in a
 * ViewPager, and then calls loadDetail, whose reply fills the header through bindHeader.
 * bindHeader also sets the tab counts and, on the first reply only, the starting tab. The follow
 * button toggles the cached detail through professorFollowOrCancel. A static instance lets other
 * code reach the screen currently open, and it is cleared on destroy.
 */
package com.nortalin.dqty.ui.scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorDetailReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorFollowOrCancelReq;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorDetailResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.RangeEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An expert's page ("KEY_PROFESSOR_ID", optional "KEY_PROFESSOR_NAME"): the header from
 * SchemeAPI.getProfessorDetailData with the follow button, and the expert's schemes in two
 * SchemeSingleMatchFragment tabs, 单场 (scheme list type 1) and 串关 (type 2). Each tab title
 * carries the count of schemes not started yet, which the lists update through RangeEvent (start =
 * tab index, end = count). The lists reach the app bar through getInstance().
 */
public class ProfessorDetailActivity extends BaseActivity {
    /**
     * Order matters here: index 0 is list type 1, index 1 is type 2, and RangeEvent.start uses the
     * same indexes. setTabCount builds titles from these base names.
     */
    private static final String[] TAB_NAMES = {"单场", "串关"};

    /**
     * Set in onCreate, so it points at the most recently created screen. onDestroy clears it only
     * while it still points at the screen being destroyed.
     */
    private static ProfessorDetailActivity instance;

    public AppBarLayout appBar;
    private View headerView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView followView;

    private String professorId;
    /**
     * The last header reply, null until loadDetail succeeds. follow() returns early while it is
     * null, because the toggle direction comes from its focus flag, which is updated locally after
     * each successful follow.
     */
    private ProfessorDetailResp detail;
    /**
     * Keeps later bindHeader calls from moving the pager once the starting tab has been picked
     * from the first reply.
     */
    private boolean tabChosen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout and the child fragments are created, so getInstance and
        // getHeaderHeight already see this screen while its lists start up.
        instance = this;
        setContentView(R.layout.activity_professor_detail);
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        initBackBtn();
        setTitle("专家详情");
        EventTracker.onEvent(this, "专家详情", "专家详情");

        professorId = getIntent().getStringExtra("KEY_PROFESSOR_ID");
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        headerView = findViewById(R.id.professor_header);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        followView = (TextView) findViewById(R.id.professor_follow);
        ((TextView) findViewById(R.id.professor_name)).setText(getIntent().getStringExtra("KEY_PROFESSOR_NAME"));
        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // Tab i gets list type i + 1: 0 becomes 1 (单场) and 1 becomes 2 (串关).
            fragments.add(SchemeSingleMatchFragment.newInstance(i + 1, professorId));
        }
        // The adapter gets a copy of the titles, so whatever it does with its array leaves
        // TAB_NAMES unchanged for setTabCount.
        viewPager.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, TAB_NAMES.clone()));
        // This creates the tabs from the adapter's titles. It must run before any setTabCount,
        // because getTabAt returns null until the tabs exist.
        tabLayout.setupWithViewPager(viewPager);

        // Called last, so the tabs exist by the time bindHeader sets counts on them.
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        // Guards against an older screen, destroyed late, clearing the reference to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void loadDetail() {
        ProfessorDetailReq req = new ProfessorDetailReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setProfessorId(professorId);
        req.setReqSource(2);
        addSubscription(Api.ins().getSchemeAPI().getProfessorDetailData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessorDetailResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Only server errors are shown to the user. Other failures are just
                        // logged, and the header keeps the name from the intent.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(ProfessorDetailResp resp) {
                        detail = resp;
                        bindHeader(resp);
                    }
                }));
    }

    private void bindHeader(ProfessorDetailResp resp) {
        ImageView avatar = (ImageView) findViewById(R.id.professor_avatar);
        ImageLoad.loadUserAvatar(this, resp.getProfessorHeadPicUrl(), avatar, true);
        ((TextView) findViewById(R.id.professor_name)).setText(resp.getProfessorName());
        ((TextView) findViewById(R.id.professor_signature)).setText(resp.getProfessorSignature());
        ((TextView) findViewById(R.id.professor_recently)).setText(resp.getRecentlyResult() == null ? "--" : resp.getRecentlyResult());
        // rates come as fractions, e.g. 0.65 shows "65%"
        ((TextView) findViewById(R.id.professor_hit_rate)).setText(Math.round(resp.getHitRate() * 100) + "%");
        ((TextView) findViewById(R.id.professor_return_rate)).setText(Math.round(resp.getReturnRate() * 100) + "%");
        ((TextView) findViewById(R.id.professor_max_hit)).setText(resp.getMaxContinueHit() + "连红");
        // The follow button, both tab counts and the starting tab all come from this same reply.
        bindFollow(resp.isFocusOn());
        // For example, a count of 3 makes the first tab read "单场(3)", and 0 leaves it as "单场".
        setTabCount(0, resp.getNotStartTotalSingle());
        setTabCount(1, resp.getNotStartTotalSeries());
        // schemeCategory names the list to open with: 1 单场, 0 串关
        if (!tabChosen) {
            tabChosen = true;
            // Any schemeCategory other than 1 opens the second tab.
            viewPager.setCurrentItem(resp.getSchemeCategory() == 1 ? 0 : 1);
        }
    }

    private void bindFollow(boolean focusOn) {
        // The selected state tracks the follow state, alongside the text.
        followView.setText(focusOn ? "已关注" : "+ 关注");
        followView.setSelected(focusOn);
    }

    /**
     * Follows or unfollows the expert for the logged-in user.
     */
    private void follow() {
        // Returns early when redirectToLoginIfNeeded reports true, or before the header has
        // loaded.
        if (UserManage.redirectToLoginIfNeeded(this) || detail == null) {
            return;
        }
        // Sends the opposite of the cached state: status 1 to follow, 0 to cancel.
        final boolean follow = !detail.isFocusOn();
        ProfessorFollowOrCancelReq req = new ProfessorFollowOrCancelReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setStatus(follow ? 1 : 0);
        // The request takes a list of expert ids; this screen sends just its own.
        req.setProfessorIds(Collections.singletonList(professorId));
        // The progress dialog is dismissed in both onNext and onError.
        showProgressDialog();
        addSubscription(Api.ins().getSchemeAPI().professorFollowOrCancel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        dismissDialog();
                        // On failure nothing changes locally. Server errors show their own
                        // message, and anything else shows a network hint.
                        ToastUtil.getInstance().show(e instanceof ServerError ? ((ServerError) e).getMsg() : "网络异常，请检查网络后重试");
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        dismissDialog();
                        // Updating the cached detail makes the next tap send the reverse status
                        // without fetching the header again.
                        detail.setFocusOn(follow);
                        bindFollow(follow);
                        ToastUtil.getInstance().show(follow ? "关注成功" : "已取消关注");
                    }
                }));
    }

    /**
     * A list reports its count of schemes not started yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RangeEvent event) {
        // The event's start is read as the tab index and its end as the count. setTabCount ignores
        // indexes out of range.
        setTabCount(event.start, event.end);
    }

    private void setTabCount(int index, int count) {
        // Indexes outside 0..1 are dropped, so an event meant for another list cannot hit a
        // missing tab.
        if (index < 0 || index >= TAB_NAMES.length) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        // getTabAt can return null if the tabs are not built yet.
        if (tab != null) {
            // A count above zero is appended in brackets, e.g. index 1 with 5 gives "串关(5)"; zero
            // or less shows the bare name.
            tab.setText(count > 0 ? TAB_NAMES[index] + "(" + count + ")" : TAB_NAMES[index]);
        }
    }

    /**
     * Null when no expert screen is open or after the last one was destroyed.
     */
    public static ProfessorDetailActivity getInstance() {
        return instance;
    }

    /**
     * Height in px of the open screen's expert header, 0 when there is none.
     */
    public static int getHeaderHeight() {
        // Also 0 before the header has been laid out, since getHeight is 0 until layout.
        return instance == null || instance.headerView == null ? 0 : instance.headerView.getHeight();
    }

    /**
     * Same as launch with a name. The FragmentActivity type is the only difference.
     */
    public static void start(FragmentActivity activity, String professorId, String professorName) {
        launch(activity, professorId, professorName);
    }

    public static void launch(Context context, String professorId) {
        launch(context, professorId, null);
    }

    public static void launch(Context context, String professorId, String professorName) {
        Intent intent = new Intent(context, ProfessorDetailActivity.class);
        intent.putExtra("KEY_PROFESSOR_ID", professorId);
        intent.putExtra("KEY_PROFESSOR_NAME", professorName);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
        // not an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
