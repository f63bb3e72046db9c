/*
 * Builds a tabbed page of scheme lists from the configured tab entries and shows a scrolling
 * notice bar fetched from the server. onCreateView binds the views, builds the tabs and registers
 * for bus events. setUserVisibleHint then loads notices on first visibility, or when the last load
 * is more than 1800 seconds old, starts or stops the marquee and posts a PositionEvent. Responses
 * pass from loadNotices into showNotices, which fills the marquee and routes item clicks through
 * JumpRouter. The flags noticeClosed, noticesShown and activityShown plus lastNoticeTime carry
 * state between these calls.
 */
package com.nortalin.dqty.ui.scheme;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.SchemeTabShowBean;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.bean.req.index.NoticeListReq;
import com.nortalin.dqty.api.bean.resp.index.NoticeListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.eventbus.CountEvent;
import com.nortalin.dqty.eventbus.PositionEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.ui.huodonghezi.HuoDongHeZi;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.sunfusheng.marqueeview.MarqueeView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchemeFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_notify)
    MarqueeView tvNotify;

    /**
     * Pages in the same order as the tab titles; recreated each time initTabs runs.
     */
    private List<Fragment> fragments;




    @BindView(R.id.notify_close)
    TextView notifyClose;
    @BindView(R.id.ll_notify_back)
    FrameLayout llNotifyBack;


    /**
     * Keeps titles and pages index-aligned. For example, entries depth, foo, favorite give titles
     * [depth title, favorite title] and pages [SchemeSingleMatchFragment(0),
     * ProfessorAttentionFragment].
     */
    public void initTabs() {
        fragments = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // Entries whose value is not "depth", "single", "series" or "favorite" add neither a title
        // nor a page.
        List<SchemeTabShowBean> mAppSchemeBean = AppConfigHelper.getSchemeTabs();
        for(int i = 0; i < mAppSchemeBean.size(); i ++){
            SchemeTabShowBean tmpBean = mAppSchemeBean.get(i);
            // The title is added before the value is checked, so the else branch must drop it
            // again.
            titleList.add(tmpBean.getTitle());

            if("depth".equals(tmpBean.getValue())){
                // The values depth, single and series select modes 0, 1 and 2 of the same
                // fragment.
                fragments.add(SchemeSingleMatchFragment.newInstance(0, null));
            }else if("single".equals(tmpBean.getValue())){
                fragments.add(SchemeSingleMatchFragment.newInstance(1, null));
            }else if("series".equals(tmpBean.getValue())){
                fragments.add(SchemeSingleMatchFragment.newInstance(2, null));
            }else if("favorite".equals(tmpBean.getValue())){
                fragments.add(new ProfessorAttentionFragment());
            }else{
                titleList.remove(titleList.size() - 1);
            }
        }

        String[] titles = titleList.toArray(new String[titleList.size()]);
        TitleFragmentPagerAdapter pagerAdapter = new TitleFragmentPagerAdapter(getChildFragmentManager(), fragments,
                titles);
        viewPager.setAdapter(pagerAdapter);
        // ViewPager keeps this many pages alive on each side of the current one, so with five or
        // fewer pages none is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        // Tabs are created from the pager here, so the loop below can read them by the same index
        // as titles.
        tabLayout.setupWithViewPager(viewPager);


        // Tab 0 is styled as selected by hand, because the listener added below is not yet
        // attached when the pager starts on item 0.
        for (int i = 0; i < titles.length; i ++) {
            TabLayout.Tab mTab = tabLayout.getTabAt(i);
            mTab.setCustomView(R.layout.item_game_match_list_tab);
            ViewGroup.LayoutParams mParam = mTab.getCustomView().getLayoutParams();
            mParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mTab.getCustomView().setLayoutParams(mParam);

            TextView mText = mTab.getCustomView().findViewById(R.id.game_tab_text);
            ViewGroup.LayoutParams mTextParam = mText.getLayoutParams();
            mTextParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mText.setLayoutParams(mTextParam);

            View tabLine = mTab.getCustomView().findViewById(R.id.game_tab_line);
            if (i == 0) {
                mText.setSelected(true);
                mText.setTextColor(Color.parseColor("#ffffff"));
                mText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabLine.setVisibility(View.VISIBLE);
            } else {
                mText.setTextColor(Color.parseColor("#eeeeee"));
                tabLine.setVisibility(View.GONE);
            }
            mText.setText(titles[i]);
        }
        // Selected tabs get white bold text and a visible line, while unselected ones get #eeeeee
        // normal text and no line.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabText = tab.getCustomView().findViewById(R.id.game_tab_text);
                tabText.setSelected(true);
                tabText.setTextColor(Color.parseColor("#ffffff"));
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                viewPager.setCurrentItem(tab.getPosition());

                // The key comes from titles, not the tab's current text, so a count suffix added
                // by onMessageEvent does not change the tracked event.
                String referKey = "比赛推荐_" + titles[tab.getPosition()];
                EventTracker.onEvent(getContext(), referKey, referKey);


                View tabLine = tab.getCustomView().findViewById(R.id.game_tab_line);
                tabLine.setVisibility(View.VISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabText = tab.getCustomView().findViewById(R.id.game_tab_text);
                tabText.setSelected(false);
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabText.setTextColor(Color.parseColor("#eeeeee"));
                View tabLine = tab.getCustomView().findViewById(R.id.game_tab_line);

                tabLine.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.setCurrentItem(0);
    }


    private View rootView;
    Unbinder unbinder;

    private Date lastNoticeTime ;
    /**
     * Becomes true only once the marquee holds at least one notice; until then every visibility
     * triggers a new load.
     */
    private boolean noticesShown = false;
    /**
     * Set by the close button and not reset anywhere in this class, so loadNotices stops
     * requesting.
     */
    private boolean noticeClosed = false;
    /**
     * Requests notices of type 4 on the IO thread and handles the result on the main thread.
     */
    public void loadNotices( ){
        if(noticeClosed){
            return;
        }
        NoticeListReq req = new NoticeListReq();
        req.setType(4);
        Api.ins().getHomePageAPI().getNoticeList(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NoticeListResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
                // Only server errors are shown to the user. lastNoticeTime is left unchanged, so
                // the next visibility retries.
                if (e instanceof ServerError) {
                    ToastUtil.getInstance().show(((ServerError) e).getMsg());
                }
            }

            @Override
            public void onNext(NoticeListResp noticesResp) {
                LogUtil.d("NoticeListResp" + noticesResp.toString());
                // tvNotify is null after unbind, so a response that arrives after the view is gone
                // is dropped.
                if (tvNotify == null) {
                    return;
                }
                // Set on every response that arrives while the view exists, even an empty one,
                // and drives the 1800-second refresh
                // check in setUserVisibleHint.
                lastNoticeTime = new Date();
                showNotices(noticesResp);
            }
        });
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheme, container, false);
        // Binding must come before initTabs, which uses tabLayout and viewPager.
        unbinder = ButterKnife.bind(this, view);
        rootView = view;
        initTabs();
        EventBus.getDefault().register(this);
        LogUtil.d("appSchemeBean : " , AppConfigHelper.getSchemeTabs());


        // activityShown keeps setUserVisibleHint from showing the activity box a second time.
        if(isFragmentVisible()){
            HuoDongHeZi.show(getActivity(), "schemeList", (ViewGroup)rootView, 0, 0);
            activityShown = true;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the tvNotify null checks rely on.
        unbinder.unbind();
    }

    /**
     * Updates the first tab whose text starts with 关注. A count of 3 gives "关注(3)", and 0 or less
     * gives "关注". A tab already showing a count still matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountEvent event) {
        //在主线程调用
        LogUtil.d("ProfessorAttentionChanged");
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tabText = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.game_tab_text);
            if (tabText.getText().toString().startsWith("关注")) {
                if(event.count>0){
                    tabText.setText("关注(" + event.count + ")");
                }else{
                    tabText.setText("关注");
                }
                break;
            }
        }
    }

    boolean activityShown = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, the activity box is shown once, notices are refreshed if needed and
        // the marquee resumes; when hidden, the marquee stops.
        if (isVisibleToUser) {


            if (!activityShown ) {
                HuoDongHeZi.show(getActivity(), "schemeList", (ViewGroup)rootView, 0, 0);
                activityShown = true;
            }

            if(!noticesShown){
                loadNotices();
            }else{

                // Reloads when more than 1800 seconds have passed since the last response that
                // reached the view.
                if(lastNoticeTime==null || DateUtil.secondsBetween(lastNoticeTime, new Date())>1800) {
                    loadNotices();
                }
            }

            if (tvNotify != null)
                tvNotify.startFlipping();

            PositionEvent positionEvent = new PositionEvent();
            // Posted on every visibility change to visible, not only the first.
            positionEvent.position = 3;
            EventBus.getDefault().post(positionEvent);

        }else{
            if (tvNotify != null)
                tvNotify.stopFlipping();
        }
    }

    /**
     * Hides the notice bar and, through noticeClosed, blocks later loads.
     */
    @OnClick(R.id.notify_close)
    public void onViewClicked() {
        noticeClosed = true;
        llNotifyBack.setVisibility(View.GONE);
    }

    private void showNotices(NoticeListResp resp)
    {
        final List<NoticeBean> noticeBeans = resp.getNoticeBeanList();
        // A null or empty list hides the bar and leaves noticesShown unchanged.
        if(noticeBeans == null || noticeBeans.size() == 0){
            llNotifyBack.setVisibility(View.GONE);
            return;
        }else {
            SpannableString spanSpName = null;
            llNotifyBack.setVisibility(View.VISIBLE);
            List<SpannableString> titleListSpan = new ArrayList<>();
            for (NoticeBean noticeBean : noticeBeans) {
                String text = noticeBean.getContent();
                LogUtil.d("notify:" + text);
                spanSpName = new SpannableString(text);
                // notices with a link are underlined
                if (!StringUtil.isEmpty(noticeBean.getHref())) {
                    // The span covers the whole text, from 0 to its length.
                    spanSpName.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                titleListSpan.add(spanSpName);
            }
            tvNotify.startWithList(titleListSpan);

            tvNotify.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // position indexes noticeBeans, which has the same order as the list given to
                    // the marquee.
                    final NoticeBean noticeBean = noticeBeans.get(position);
                    // If needsLogin returns true, the jump is skipped.
                    if (JumpRouter.needsLogin(noticeBean.getHrefType(),getActivity()))
                        return;
                    JumpRouter.jump(getActivity(), noticeBean.getHref(),
                            noticeBean.getHrefType(), noticeBean.getObjId());
                }
            });

            // Overrides the VISIBLE set above: the bar stays shown only while tab 0 or 1 is
            // selected.
            if (tvNotify.getNotices().size() > 0 && tabLayout.getSelectedTabPosition() <=1) {
                llNotifyBack.setVisibility(View.VISIBLE);
            } else {
                llNotifyBack.setVisibility(View.GONE);
            }
            if (tvNotify.getNotices().size() > 0) {
                noticesShown = true;
            }

        }


    }
}
