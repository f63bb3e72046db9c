/*
 * Shows a screen with a collapsing header listing top professors in a four-column grid, a
 * scrolling notice strip, and a four-page tabbed pager. onCreateView binds the views, publishes
 * the instance in the static currentInstance, builds the header grid and the tabs, and registers
 * with EventBus. When the page becomes visible, setUserVisibleHint fetches the experts and the
 * notices on the io scheduler and handles the results on the main thread, refetching once more
 * than 30 minutes have passed since lastUpdateTime. Expert results fill headerAdapter and post a
 * HeaderLoadedEvent, and notice results fill the marquee. The notice strip shows only when notices
 * exist, the first or second tab is selected, and the user has not closed it.
 */
package com.nortalin.dqty.ui.smoothList;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.ProfessorBean;
import com.nortalin.dqty.api.bean.req.index.NoticeListReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorTopInfoReq;
import com.nortalin.dqty.api.bean.resp.index.NoticeListResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorTopInfoResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.HeaderLoadedEvent;
import com.nortalin.dqty.eventbus.TabEvent;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.ui.scheme.ProfessorDetailActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ScreenUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GodArenaFragment extends BaseFragment {

    @BindView(R.id.ib_toolbar_back)
    ImageButton ibToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Holds the ButterKnife binding made in onCreateView; once it is unbound, every bound view
     * field is null, which is why the response callbacks check godArenaHeader and tvNotify for
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.header_recycle_view)
    RecyclerView headerRecycleView;
    @BindView(R.id.god_arena_header)
    View godArenaHeader;
    @BindView(R.id.god_arena_header_back)
    LinearLayout godArenaHeaderBack;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_notify)
    MarqueeView tvNotify;
    @BindView(R.id.ll_notify_back)
    FrameLayout llNotifyBack;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    //header部分是否加载成功
    private boolean expertsLoaded = false;
    /**
     * Image URL prefix from the latest expert response, prepended to each professor's headPicUrl
     * in the header adapter.
     */
    private String picPrefix;

    /**
     * Set by successful responses from both requests, so either request completing restarts the
     * single 30-minute refresh window used for both in setUserVisibleHint.
     */
    private Date lastUpdateTime;
    /**
     * Becomes true only in showNotices, once the marquee holds at least one notice.
     */
    private boolean noticesLoaded = false;

    /**
     * Returns the on-screen y of the header view of the live instance, or the fixed 634 when no
     * instance exists or its views are unbound.
     */
    public static int getHeaderHeight() {
        // fixed fallback while no header view is available
        if (currentInstance == null || currentInstance.godArenaHeader == null) {
            return 634;
        }

        return ScreenUtil.getLocationOnScreen(currentInstance.godArenaHeader).y;
    }

    /**
     * Set in onCreateView and cleared in onDestroyView only when it still points at the instance
     * being destroyed, so an older instance's teardown cannot clear a newer one.
     */
    public static GodArenaFragment currentInstance = null;


    /**
     * 滚动菜单头部榜单列表
     */
    private BaseQuickAdapter<ProfessorBean, BaseViewHolder> headerAdapter;

    /**
     * Must run after binding because it uses headerRecycleView; the adapter stays empty until
     * requestTopExperts delivers data.
     */
    private void initHeaderList() {
        headerAdapter = new BaseQuickAdapter<ProfessorBean, BaseViewHolder>(R.layout.item_god_arena_rank) {
            @Override
            protected void convert(BaseViewHolder helper, ProfessorBean item) {
                // The count view is hidden when StringUtil.isEmpty reports this text empty.
                String recentlyResult  = item.getRecentlyResult();
                helper.setText(R.id.god_arena_rank_name, item.getName())
                .setText(R.id.god_arena_rank_gold_count, recentlyResult)
                .setVisible(R.id.god_arena_rank_gold_count, !StringUtil.isEmpty(recentlyResult));


                ((WJTextView)helper.getView(R.id.god_arena_rank_image_back))
                        .setSolidColor(Color.parseColor(getRankColor(helper.getAdapterPosition())));

                ImageView image = helper.getView(R.id.god_arena_rank_image);
                ImageLoad.loadUserAvatar(GodArenaFragment.this.getContext(), picPrefix + item.getHeadPicUrl(), image, true);
            }

        };

        // The click position indexes the adapter's current data list directly.
        headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProfessorBean bean = (ProfessorBean) adapter.getData().get(position);
                ProfessorDetailActivity.start(getActivity(), bean.getProfessorId(), bean.getName());
            }
        });
        // Four columns, so the eight experts requested fill at most two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        headerRecycleView.setLayoutManager(gridLayoutManager);
        headerRecycleView.setAdapter(headerAdapter);
    }

    /**
     * Builds the four pages and their tabs; the titles array is indexed by tab position in the
     * listener, so titles and pages must stay in the same order.
     */
    private void initTabs() {

        List<Fragment> list = new ArrayList<>();
        list.add(new JcAreaFragment());
        list.add(new YpAreaFragment());
        list.add(ProfessorRankFragment.newInstance(1));
        list.add(ProfessorRankFragment.newInstance(2));

        final String[] titles = {"竞彩", "亚指", "大神榜", "转运榜"};
        final TitleFragmentPagerAdapter pagerAdapter = new TitleFragmentPagerAdapter(getChildFragmentManager(), list, titles);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 keeps the other three of the four pages alive alongside the current one, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);

        // The first tab is styled as selected here because the listener is added only after setup
        // has already selected it, so onTabSelected does not run for it.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_game_match_list_tab);
            TextView textView = tab.getCustomView().findViewById(R.id.game_tab_text);
            View line = tab.getCustomView().findViewById(R.id.game_tab_line);
            textView.setTextSize(15);
            if (0 == i) {
                textView.setSelected(true);
                textView.setTextColor(Color.parseColor("#FFBB32"));
                textView.setTextSize(15);
                line.setVisibility(View.VISIBLE);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                line.setVisibility(View.GONE);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            textView.setText(titles[i]);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.game_tab_text);
                textView.setSelected(true);
                textView.setTextColor(Color.parseColor("#FFBB32"));
                viewPager.setCurrentItem(tab.getPosition());

                // Each selection logs two tracker events: the bare title, then the title with the
                // list suffix.
                EventTracker.onEvent(getContext(), titles[tab.getPosition()], titles[tab.getPosition()]);

                tab.getCustomView().findViewById(R.id.game_tab_line).setVisibility(View.VISIBLE);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // Example: with notices loaded, selecting tab 0 or 1 shows the strip unless it was
                // closed, while selecting tab 2 or 3 hides it.
                if (tvNotify.getNotices().size() > 0 && tab.getPosition() <= 1) {
                    if (!noticeClosed) {
                        llNotifyBack.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNotifyBack.setVisibility(View.GONE);
                }
                EventTracker.onEvent(getContext(),titles[tab.getPosition()] + "列表",titles[tab.getPosition()] + "列表");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the gray unselected look that onTabSelected replaced.
                TextView textView = tab.getCustomView().findViewById(R.id.game_tab_text);
                textView.setSelected(false);

                textView.setTextColor(Color.parseColor("#666666"));
                tab.getCustomView().findViewById(R.id.game_tab_line).setVisibility(View.GONE);

                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Requests the top list starting from 1 with size 8 and top type 0.
     */
    private void requestTopExperts() {
        ProfessorTopInfoReq req = new ProfessorTopInfoReq();
        req.setFrom(1);
        req.setSize(8);
        req.setTopType(0);

        addSubscription(Api.ins().getExpertsAPI().getProfessorTopList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessorTopInfoResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs the error; expertsLoaded stays false, so the next time the
                        // page becomes visible the request runs again.
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError serverError = (ServerError) e;
                        }

                    }

                    @Override
                    public void onNext(ProfessorTopInfoResp resp) {
                        // picPrefix and the timestamp update even when the view is already gone,
                        // before the null check below.
                        picPrefix = resp.getPicPrefix();
                        List<ProfessorBean> professorBeanList = resp.getProfessorBeanList();

                        lastUpdateTime = new Date();
                        // A null header means the views were unbound after onDestroyView, so the
                        // response is dropped here.
                        if (godArenaHeader == null) {
                            return;
                        }

                        headerAdapter.setNewData(professorBeanList);

                        // A null or empty list hides the whole header.
                        if (professorBeanList == null || professorBeanList.size() == 0) {
                            godArenaHeader.setVisibility(View.GONE);
                        } else {
                            godArenaHeader.setVisibility(View.VISIBLE);
                        }

                        // An empty result leaves expertsLoaded false, so every later visibility
                        // change retries.
                        if (headerAdapter.getData().size() > 0) {
                            expertsLoaded = true;
                        }

                        // Posted for every response that reaches this point, including empty ones.
                        HeaderLoadedEvent headerLoadedEvent = new HeaderLoadedEvent();
                        EventBus.getDefault().post(headerLoadedEvent);
                    }
                }));
    }

    /**
     * Set only by the close button and never reset on this instance; while it is true,
     * requestNotices does nothing and tab changes leave the strip hidden.
     */
    private boolean noticeClosed = false;

    public void requestNotices() {

        if (noticeClosed)
            return;

        NoticeListReq req = new NoticeListReq();
        // Asks for notice list type 4.
        req.setType(4);

        addSubscription(Api.ins().getHomePageAPI().getNoticeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ServerError failures also show their message in a toast; other errors
                        // are only logged.
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError serverError = (ServerError) e;
                            ToastUtil.getInstance().show(serverError.getMsg());
                        }
                    }

                    @Override
                    public void onNext(NoticeListResp resp) {
                        LogUtil.d("NoticeListResp" + resp.toString());
                        lastUpdateTime = new Date();
                        // tvNotify is null after unbinding; the timestamp above is still updated.
                        if (tvNotify == null) {
                            return;
                        }
                        showNotices(resp);
                    }
                }));
    }

    /**
     * Binding must come first because initHeaderList and initTabs use the bound views.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_god_arena, container, false);
        unbinder = ButterKnife.bind(this, view);

        currentInstance = this;

        ibToolbarBack.setVisibility(View.GONE);
        tvToolbarTitle.setText("大神擂台");
        initHeaderList();
        initTabs();

        // Registers so that onMessageEvent receives TabEvent posts on the main thread.
        EventBus.getDefault().register(this);

        return view;
    }


    /**
     * Unbinding nulls every bound field, and the static reference is dropped for this instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (currentInstance == this) {
            currentInstance = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabEvent event) {
        LogUtil.d("TabbarDoubleClick Event");

        // Scrolls only when this fragment is visible and the event index is 3.
        if (isFragmentVisible() && event.index == 3) {
            coordinatorLayout.scrollTo(0, 0);
        }
    }

    /**
     * Example: with expertsLoaded true and lastUpdateTime 31 minutes ago, 1860 seconds is greater
     * than 1800, so the experts are fetched again; at 29 minutes nothing is fetched.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (!expertsLoaded) {
                requestTopExperts();
            } else {
                //相隔30分钟
                if (lastUpdateTime == null
                        || DateUtil.secondsBetween(lastUpdateTime, new Date()) > 30 * 60) {
                    requestTopExperts();
                }
            }

            if (!noticesLoaded) {
                requestNotices();
            } else {
                if (lastUpdateTime == null
                        || DateUtil.secondsBetween(lastUpdateTime, new Date()) > 30 * 60) {
                    requestNotices();
                }
            }

            // This may run before the view exists or after it is unbound, hence the null checks;
            // the marquee flips only while the page is visible.
            if (tvNotify != null) {
                tvNotify.startFlipping();
            }
        } else {

            if (tvNotify != null) {
                tvNotify.stopFlipping();
            }

        }
    }

    /**
     * Wired to the notify_close view by the generated binding class.
     */
    @OnClick({R.id.notify_close})
    public void onViewClicked() {
        noticeClosed = true;
        llNotifyBack.setVisibility(View.GONE);
    }

    /**
     * Builds one marquee entry per notice, in order, so the click position maps straight back into
     * notices.
     */
    private void showNotices(NoticeListResp resp) {
        final List<NoticeBean> notices = resp.getNoticeBeanList();
        if (notices == null || notices.size() == 0) {
            llNotifyBack.setVisibility(View.GONE);
            return;
        }
        llNotifyBack.setVisibility(View.VISIBLE);

        List<CharSequence> contents = new ArrayList<>();
        for (NoticeBean noticeBean : notices) {
            String content = noticeBean.getContent();
            LogUtil.d("notify:" + content);
            SpannableString spannableString = new SpannableString(content);
            // Notices with a non-empty href are underlined across their whole text.
            if (!StringUtil.isEmpty(noticeBean.getHref())) {
                spannableString.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            contents.add(spannableString);
        }
        tvNotify.startWithList(contents);
        tvNotify.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                final NoticeBean noticeBean = notices.get(position);
                // When JumpRouter.needsLogin returns true, the jump is skipped.
                if (JumpRouter.needsLogin(noticeBean.getHrefType(), getActivity())) {
                    return;
                }
                JumpRouter.jump(getActivity(), noticeBean.getHref(), noticeBean.getHrefType(), noticeBean.getObjId());
            }
        });

        // Uses the same tab rule as the tab listener: the strip is visible only when the first or
        // second tab is selected.
        if (tvNotify.getNotices().size() > 0 && tabLayout.getSelectedTabPosition() <= 1) {
            llNotifyBack.setVisibility(View.VISIBLE);
        } else {
            llNotifyBack.setVisibility(View.GONE);
        }

        if (tvNotify.getNotices().size() > 0) {
            noticesLoaded = true;
        }

    }
    /**
     * Returns "#e0992d" for every position; convert parses it as the background color of the rank
     * badge.
     */
    private String getRankColor(int position) {

        String color;
        if (position == 0) {
            color = "#e0992d";
        }else {
            color = "#e0992d";
        }
        return color;
    }
}
