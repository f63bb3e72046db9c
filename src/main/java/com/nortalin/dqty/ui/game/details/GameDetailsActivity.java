/*
 * Shows one match as a collapsing header with teams, score, date and support counts, above seven
 * tabbed pages built from the match id in the launching intent. onCreate binds the views, creates
 * the pages, picks the start tab and starts three requests: the match detail, the user's pick-list
 * count and the voice-record quota. The detail response fills the header through bindMatchHeader,
 * which stores matchInfo, and the header click handlers ignore taps until that happens. While a
 * match is in play, a Timer posts a message each minute to a main-thread handler, which reloads
 * the detail and refreshes the first page. chooseCount changes through network results, activity
 * results and event-bus events, and each change ends in the myChooseCount badge.
 */
package com.nortalin.dqty.ui.game.details;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchSupportBean;
import com.nortalin.dqty.api.bean.req.SupportMatchReq;
import com.nortalin.dqty.api.bean.req.match.MatchAllMenusReq;
import com.nortalin.dqty.api.bean.req.match.MatchDetailReq;
import com.nortalin.dqty.api.bean.req.match.MatchInfoWithIdReq;
import com.nortalin.dqty.api.bean.resp.MatchDetailResp;
import com.nortalin.dqty.api.bean.resp.match.MatchAllMenusResp;
import com.nortalin.dqty.api.bean.resp.match.MatchUserVoiceNumResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.UpdateEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.ui.game.GameChoiceMenusActivity;
import com.nortalin.dqty.ui.game.GameChoosePlayActivity;
import com.nortalin.dqty.ui.game.ShowMatchOddsDialog;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailDataFragment;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailOddsFragment;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailOutsFragment;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailRecordVoiceDialog;
import com.nortalin.dqty.ui.game.gameCard.GameListCardActivity;
import com.nortalin.dqty.ui.huodonghezi.HuoDongHeZi;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ScreenUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.schedulers.Schedulers;

public class GameDetailsActivity extends BaseActivity implements MatchDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The page instances are kept in fields so that later code can push the loaded match bean into
     * them or refresh them.
     */
    private GamePredictionNewFragment predictionFragment;
    private BigDataAnalysisFragment bigDataFragment;
    private GameDetailOutsFragment outsFragment;
    @BindView(R.id.game_header)
    public View gameHeader;
    /**
     * Created in onCreate from gameHeader after ButterKnife.bind; every header update goes through
     * it.
     */
    private HeaderViewHolder headerViewHolder;
    private MatchDetailPresenter presenter;

    /**
     * Set once in onCreate from the intent. It stays null if the extra is missing or of another
     * type, and is then passed as null to every page and request.
     */
    private String matchId;
    /**
     * The last bean bound into the header. It is null until the first detail response, which is
     * why the click handlers return early on null.
     */
    private MatchListBean matchInfo;
    private MatchSupportBean matchSupport;
    /**
     * Compared against resultCode, not requestCode: 5000 marks the match as chosen and adds one to
     * the count, and 5100 marks it as not chosen and removes one.
     */
    private int menuRequestCode = 5000;
    /**
     * The number shown in the badge. It starts at 0, and updateChooseCount keeps it from going
     * below 0.
     */
    private int chooseCount = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the button and the count untouched.
        if (resultCode == menuRequestCode) {
            headerViewHolder.cbChooseMenu.setSelected(true);
            headerViewHolder.cbChooseMenu.setText("已选");
            updateChooseCount(true);
        } else if (resultCode == menuRequestCode + 100) {
            headerViewHolder.cbChooseMenu.setSelected(false);
            headerViewHolder.cbChooseMenu.setText("+ 选单");
            updateChooseCount(false);
        }
    }

    /**
     * 静态变量存储Activity实例
     */
    public static GameDetailsActivity instance;
    /**
     * The tab requested by the intent; onCreate applies the range rules below.
     */
    int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_details);
        // Set early so that getHeaderHeight can measure this activity's header while it lives.
        instance = this;
        // Must run before the HeaderViewHolder is created, because it fills gameHeader.
        ButterKnife.bind(this);
        transparentStatusBar(true);
        // setPresenter attaches this activity as the view, so the presenter is ready before any
        // click listener can reach it.
        setPresenter(new MatchDetailPresenterImpl());
        headerViewHolder = new HeaderViewHolder(gameHeader);
        Intent intent = getIntent();
        pageIndex = intent.getIntExtra("KEY_PAGE_INDEX", 0);
        String id = intent.getStringExtra("KEY_DATA_KEY");

        // The extra may hold a MatchListBean, a MatchSupportBean or a plain String id; only the id
        // is kept from the beans.
        Serializable matchIdObj = getIntent().getSerializableExtra("KEY_MATCH_ID");
        if (matchIdObj instanceof MatchListBean) {
            MatchListBean bean = (MatchListBean) matchIdObj;
            matchId = bean.getMatchId();
        } else if (matchIdObj instanceof MatchSupportBean) {
            MatchSupportBean bean = (MatchSupportBean) matchIdObj;
            matchId = bean.getMatchId();
        } else if (matchIdObj instanceof String) {
            matchId = (String) matchIdObj;
        }

        // The order of the pages must match the titles array, because the tabs pair titles[i] with
        // page i.
        List<Fragment> fragments = new ArrayList<>();
        outsFragment = GameDetailOutsFragment.newInstance(matchId);
        fragments.add(outsFragment);
        predictionFragment = GamePredictionNewFragment.newInstance(matchId);
        fragments.add(predictionFragment);
        bigDataFragment = BigDataAnalysisFragment.newInstance(matchId);
        fragments.add(bigDataFragment);
        fragments.add(GameDetailDataFragment.newInstance(matchId, id));
        fragments.add(GameDetailOddsFragment.newInstance(matchId));
        fragments.add(GameDetailSchemeFragment.newInstance(matchId));
        fragments.add(GameNewsFragment.newInstance(matchId));

        String titles[] = new String[]{"赛况", "分析", "大数据报告", "数据", "指数", "方案", "资讯"};
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With seven pages, a limit of 7 keeps every page alive once it has been created, so the
        // fragments held in fields are not torn down when the user moves to another tab.
        viewPager.setOffscreenPageLimit(7);

        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) in the loop below
        // exists for each of the seven titles.
        tabLayout.setupWithViewPager(viewPager);

        // 设置翻到的页码
        if (pageIndex > 0 && pageIndex < fragments.size()) {
            // An index from 1 to 6 opens that page. An index of 0 opens page 1 instead and still
            // logs the warning. A negative index, or one of 7 or more, leaves the pager on page 0.
            viewPager.setCurrentItem(pageIndex);
        } else {
            if (pageIndex == 0) {
                viewPager.setCurrentItem(1);
            }
            LogUtil.w("page index error: page index is " + pageIndex);
        }

        HuoDongHeZi.show(this, "matchDetail");
        // fetchChooseMenus and fetchVoiceNum both return at once when no user is logged in.
        fetchChooseMenus();
        fetchVoiceNum();
        // This must run before any count change starts countAnimation, because it sets the
        // duration and the listener that writes the number.
        initCountAnimation();

        // The tab at the current item gets the highlight colour and a visible underline. The
        // listener is added after this loop, so it only reacts to later tab changes.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.item_game_match_list_tab);
            TextView mTextView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.game_tab_text);
            View line = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.game_tab_line);
            if (i == viewPager.getCurrentItem()) {
                mTextView.setSelected(true);
                mTextView.setTextColor(Color.parseColor("#FFBB32"));
                line.setVisibility(View.VISIBLE);
            } else {
                mTextView.setSelected(false);
                mTextView.setTextColor(Color.parseColor("#666666"));
                line.setVisibility(View.GONE);
            }
            mTextView.setText(titles[i]);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView mTextView = tab.getCustomView().findViewById(R.id.game_tab_text);
                mTextView.setSelected(true);
                mTextView.setTextColor(Color.parseColor("#FFBB32"));
                viewPager.setCurrentItem(tab.getPosition());
                // Logs the title of the chosen tab as both the event id and the label.
                EventTracker.onEvent(getBaseContext(), titles[tab.getPosition()], titles[tab.getPosition()]);
                View line = tab.getCustomView().findViewById(R.id.game_tab_line);
                line.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView mTextView = tab.getCustomView().findViewById(R.id.game_tab_text);
                mTextView.setSelected(false);
                mTextView.setTextColor(Color.parseColor("#666666"));
                View line = tab.getCustomView().findViewById(R.id.game_tab_line);
                line.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs last, after the header holder and the pages exist, because its response writes into
        // both.
        fetchMatchDetail();
        setupClickListeners();
    }

    /**
     * One timer serves the whole life of the activity. Once onDestroy cancels it, it cannot
     * schedule tasks again.
     */
    private final Timer refreshTimer = new Timer();
    /**
     * Non-null once the per-minute refresh has been scheduled, so later detail responses do not
     * schedule a second task.
     */
    private TimerTask refreshTask;

    @Override
    protected void onDestroy() {
        // Timer ticks stop here and pending refresh messages are dropped, so no later message
        // from this timer reaches the handler.
        presenter.detachView();
        // detachView pairs with the attachView call in setPresenter.
        refreshTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        instance = null; // 销毁时将静态instance置空
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        LogUtil.d("TabbarDoubleClick Event");
        // 更新选单
        headerViewHolder.cbChooseMenu.setSelected(event.code != 2);
        headerViewHolder.cbChooseMenu.setText(event.code == 2 ? "+ 选单" : "已选");
        updateChooseCount(event.code != 2);
    }

    @Override
    protected void onResume() {
        // Fetching again here reloads the count after the user returns from another screen, such
        // as the pick-list screen.
        super.onResume();
        fetchChooseMenus();
    }

    @OnClick({R.id.look_card_match_list, R.id.my_choose_btn, R.id.match_detail_record_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_choose_btn:
                startActivity(new Intent(this, GameChoiceMenusActivity.class));
                EventTracker.onEvent(getBaseContext(), "myChooseMenu", "我的选单");
                break;
            case R.id.match_detail_record_voice:
                GameDetailRecordVoiceDialog dialog = new GameDetailRecordVoiceDialog();
                // matchInfo is still null if the detail has not arrived. supportUpDown comes from
                // the last voice-quota response and is false before one arrives.
                dialog.show(this, matchInfo, supportUpDown);
                break;
            case R.id.look_card_match_list:
                EventTracker.onEvent(this, "比赛详情卡片入口", "比赛详情卡片入口");
                GameListCardActivity.start(this, matchId);

                break;
        }
    }

    /**
     * 获取标题栏高度
     */
    public static int getHeaderHeight() {
        if (instance != null && instance.gameHeader != null) {
            return ScreenUtil.getViewSize(instance.gameHeader).y;
        }
        return 579;
    }


    /**
     * Each header handler first sends a logged-out user to login and then ignores the tap until
     * matchInfo has loaded.
     */
    private void setupClickListeners() {
        final GameDetailsActivity activity = this;

        headerViewHolder.rlSupportHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManage.redirectToLoginIfNeeded(activity)) {
                    return;
                }

                if (matchInfo == null) {
                    return;
                }

                // A supportTeam of 0 or 1 means a side has already been backed, so the request is
                // stopped. Any other value lets it through, and the home side sends team 0.
                if (matchInfo.getSupportTeam() == 0) {
                    ToastUtil.getInstance().show("您已经支持过主队");
                    return;
                }

                if (matchInfo.getSupportTeam() == 1) {
                    ToastUtil.getInstance().show("您已经支持过客队");
                    return;
                }
                presenter.supportMatch2(matchId, 0);
            }
        });

        headerViewHolder.rlSupportGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManage.redirectToLoginIfNeeded(activity)) {
                    return;
                }

                if (matchInfo == null) {
                    return;
                }

                if (matchInfo.getSupportTeam() == 0) {
                    ToastUtil.getInstance().show("您已经支持过主队");
                    return;
                }

                if (matchInfo.getSupportTeam() == 1) {
                    ToastUtil.getInstance().show("您已经支持过客队");
                    return;
                }

                // The guest side sends team 1; the checks above are the same as for the home side.
                presenter.supportMatch2(matchId, 1);
            }
        });

        headerViewHolder.ibBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                GameDetailsActivity.this.onBackPressed();
            }
        });

        headerViewHolder.cbFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so this is the state the
                // user wants to move to.
                boolean isChecked = headerViewHolder.cbFollow.isChecked();
                if (UserManage.redirectToLoginIfNeeded(activity)) {
                    // 未登录时恢复勾选状态
                    headerViewHolder.cbFollow.setChecked(!isChecked);
                    return;
                }

                if (matchInfo == null) {
                    return;
                }

                // 用户点击关注比赛按钮
                EventTracker.onEvent(getBaseContext(), "none_bury_20180608_1", "关注比赛");
                // The new checked state goes to the presenter, which reports back through
                // setFollowState.
                presenter.toggleFavorite(matchId, isChecked,matchInfo, matchSupport);
            }
        });

        headerViewHolder.cbChooseMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserManage.redirectToLoginIfNeeded(activity)) {
                    return;
                }

                if (matchInfo == null) {
                    return;
                }

                // 显示已选玩法
                if (headerViewHolder.cbChooseMenu.isSelected()) {
                    // 进入选玩法界面
                    GameChoosePlayActivity.start(activity, matchInfo.getMatchId(), matchInfo.getHomeTeamName(), matchInfo.getGuestTeamName());
                } else {
                    // 显示选单面板
                    new ShowMatchOddsDialog().show(activity, matchInfo, 1, -1);
                }

            }
        });
    }

    /**
     * The request runs on the io scheduler and delivers to the main thread. A ServerError shows
     * its message as a toast, and any other error is only logged.
     */
    private void fetchMatchDetail() {
        MatchDetailReq req = new MatchDetailReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());

        addSubscription(Api.ins().getMatchAPI().matchDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDetailResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(MatchDetailResp matchDetailResp) {
                        LogUtil.d("matchDetailResp:" + matchDetailResp);
                        // The header is bound first so that matchInfo is set before the pages
                        // receive the same bean.
                        bindMatchHeader(matchDetailResp.getMatchListBean());
                        predictionFragment.matchBean = matchDetailResp.getMatchListBean();
                        bigDataFragment.matchBean = matchDetailResp.getMatchListBean();
                        // 判断比赛状态
                        if (matchDetailResp.getMatchListBean().getMatchStatus() != 0) {
                            // 比赛已开赛 隐藏录音按钮
                            matchDetailRecordVoice.setVisibility(View.GONE);
                        }


                        // 比赛进行中时，每隔1分钟刷新一次
                        if (matchDetailResp.getMatchListBean().getMatchStatus() == 1 && refreshTask == null) {
                            // The task runs on the Timer's background thread, so it only posts a
                            // message, and the handler does the view work on the main thread.
                            refreshTask = new TimerTask() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 1;
                                    handler.sendMessage(message);
                                }
                            };
                            // The first run comes 60000 ms after scheduling, and then one comes
                            // every 60000 ms until refreshTimer is cancelled.
                            refreshTimer.schedule(refreshTask, 1000 * 60, 1000 * 60);
                        }
                    }
                })
        );
    }

    /**
     * Created while the activity is constructed on the main thread, so it handles messages there.
     * Every message reloads the detail and refreshes the first page, whatever its what value is.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            fetchMatchDetail();
            outsFragment.refresh();
            super.handleMessage(msg);
        }
    };

    @Override
    public void setFollowState(boolean fs) {
        headerViewHolder.cbFollow.setChecked(fs);
        if (fs) {
            headerViewHolder.cbFollow.setBackgroundResource(R.mipmap.addention);
        } else {
            headerViewHolder.cbFollow.setBackgroundResource(R.mipmap.unaddention);
        }
    }

    /**
     * Scales the view from 1.0 to 1.3 on both axes around its centre (0.5 of its own size). No
     * fill-after is set, so the view returns to normal size when the animation ends.
     */
    private ScaleAnimation countAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);


    /**
     * Sets the 800 ms duration and writes chooseCount into the badge only when the animation ends.
     * The old number pulses first, and then the new one appears.
     */
    public void initCountAnimation() {
        countAnimation.setDuration(800);
        countAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myChooseCount.setText(chooseCount + "");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Asks for type-1 menus from offset 0 with size 10 and takes the count from the response. It
     * does nothing when no user is logged in.
     */
    public void fetchChooseMenus() {
        if (!UserManage.isLoggedIn()) {
            return;
        }
        MatchAllMenusReq menusReq = new MatchAllMenusReq();
        menusReq.setFrom(0);
        menusReq.setSize(10);
        menusReq.setUserId(UserManage.getInstance().getUserId2());
        menusReq.setType(1);
        addSubscription(Api.ins().getMatchAPI().getMenus(menusReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchAllMenusResp>() {
                    @Override
                    public void onNext(MatchAllMenusResp matchAllMenusResp) {
                        LogUtil.d("matchAllMenusResp", matchAllMenusResp);
                        // Only an increase animates. For example, going from 2 to 3 pulses the
                        // badge and then shows 3, while going from 3 to 2 sets the text at once.
                        int oldCount = chooseCount;
                        chooseCount = matchAllMenusResp.getCount();

                        // The badge background is hidden when the count is 0.
                        myChooseBg.setVisibility(matchAllMenusResp.getCount() == 0 ? View.GONE : View.VISIBLE);
                        if (oldCount < chooseCount) {
                            myChooseCount.startAnimation(countAnimation);
                        } else {
                            myChooseCount.setText(chooseCount + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Read from the last voice-quota response and passed to the record dialog; it also chooses the
     * red icon.
     */
    private boolean supportUpDown;

    // 是否录音
    public void fetchVoiceNum() {
        // Records nothing; it asks for the user's voice-record quota for this match and shows or
        // hides the record button from it.
        if (!UserManage.isLoggedIn()) {
            return;
        }
        MatchInfoWithIdReq matchAllMenusReq = new MatchInfoWithIdReq();
        matchAllMenusReq.setMatchId(matchId);
        addSubscription(Api.ins().getMatchAPI().getUserVoiceNum(matchAllMenusReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchUserVoiceNumResp>() {
                    @Override
                    public void onNext(MatchUserVoiceNumResp matchAllMenusResp) {
                        LogUtil.d("matchAllMenusResp : " + matchAllMenusResp);
                        supportUpDown = matchAllMenusResp.isSupportUpDown();
                        // The button shows only when updates are allowed and at least one use
                        // remains. For example, a surplus of 0 hides it even when updates are
                        // allowed.
                        if (matchAllMenusResp.isCanUpdow() && matchAllMenusResp.getSurplusNum() > 0) {
                            matchDetailRecordVoice.setImageResource(matchAllMenusResp.isSupportUpDown() ? R.mipmap.match_record_voice_red : R.mipmap.match_record_voice);
                            matchDetailRecordVoice.setVisibility(View.VISIBLE);
                        } else {
                            // 隐藏
                            matchDetailRecordVoice.setVisibility(View.GONE);
                        }

                        // A match not in status 0 hides the button. fetchMatchDetail hides it in
                        // the same case, so the button ends hidden whichever response arrives
                        // last.
                        if (matchInfo != null && matchInfo.getMatchStatus() != 0) {
                            matchDetailRecordVoice.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Stores the bean in matchInfo and then rewrites every header view from it. It is called for
     * the first load, for each timed refresh and from onMatchDetailLoaded.
     */
    private void bindMatchHeader(MatchListBean matchListBean) {
        matchInfo = matchListBean;

        headerViewHolder.tvMatchName.setText(matchListBean.getLeagueName() + matchListBean.getMatchTurn());

        // Status 1 or 2 shows the score: "2-1" becomes "2 : 1", and a half score of "1-0" becomes
        // "(1:0)". Any other status shows "VS".
        if (matchListBean.getMatchStatus() == 1 || matchListBean.getMatchStatus() == 2) {

            String matchScoreStr = matchListBean.getMatchScore();
            if (matchScoreStr != null) {
                matchScoreStr = matchScoreStr.replaceAll("-", " : ");
            }

            headerViewHolder.tvGameScore.setText(matchScoreStr);
            if (!StringUtil.isEmpty(matchListBean.getHalfScore())) {
                String halfScore = "(" + matchListBean.getHalfScore().replaceAll("-", ":") + ")";
                headerViewHolder.tvGameHalfScore.setText(halfScore);
            }

        } else {
            headerViewHolder.tvGameScore.setText("VS");
        }

        // 比赛中 显示比赛时间
        if (matchListBean.getMatchStatus() == 1) {
            // In status 1, the running time replaces the league and round text set above.
            headerViewHolder.tvMatchName.setText(matchListBean.getTiming());
        }

        Integer homeTeamCount = matchListBean.getHomeTeamCount();
        headerViewHolder.tvSupportHome.setText(homeTeamCount + "人支持");
        Integer guestTeamCount = matchListBean.getGuestTeamCount();
        headerViewHolder.tvSupportGuest.setText(guestTeamCount + "人支持");

        // The support bars split the row by weight. Counts of 30 and 10 give a sum of 40, so the
        // weights are 75 and 25. A sum of 0 gives both bars a weight of 1, which makes two equal
        // halves.
        int sum = homeTeamCount + guestTeamCount;
        float homePercent = sum == 0 ? 1f : ((float) homeTeamCount / (float) sum) * 100;

        ViewGroup.LayoutParams homeLayoutParams = headerViewHolder.rlSupportHome.getLayoutParams();
        if (homeLayoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) homeLayoutParams).weight = homePercent;
        }
        headerViewHolder.rlSupportHome.setLayoutParams(homeLayoutParams);

        float guestPercent = sum == 0 ? 1f : ((float) guestTeamCount / (float) sum) * 100;
        ViewGroup.LayoutParams guestLayoutParams = headerViewHolder.rlSupportGuest.getLayoutParams();
        if (guestLayoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) guestLayoutParams).weight = guestPercent;
        }
        headerViewHolder.rlSupportGuest.setLayoutParams(guestLayoutParams);

        headerViewHolder.cbFollow.setChecked(matchListBean.isFocusOn());

        // The server time "yyyy-MM-dd HH:mm:ss" is reshown as month, day and hour:minute. If
        // parsing fails, the raw string is shown unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String matchTime = matchListBean.getMatchTime();
        try {
            Date matchTimeDate = sdf.parse(matchTime);
            matchTime = new SimpleDateFormat("MM月dd日 HH:mm").format(matchTimeDate);
            LogUtil.d("matchTimeDate:" + matchTimeDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        headerViewHolder.tvDate.setText(matchTime);
        if (matchListBean.isFocusOn()) {
            headerViewHolder.cbFollow.setBackgroundResource(R.mipmap.addention);
        } else {
            headerViewHolder.cbFollow.setBackgroundResource(R.mipmap.unaddention);
        }

        // 判断是否支持选单
        headerViewHolder.cbChooseMenu.setVisibility(
                (!matchListBean.isAllowChoice() || matchListBean.getMatchStatus() != 0)
                        ? View.INVISIBLE : View.VISIBLE);
        // 判断是否已经选单
        headerViewHolder.cbChooseMenu.setSelected(matchListBean.isAlreadyChoice());
        if (matchListBean.isAlreadyChoice()) {
            headerViewHolder.cbChooseMenu.setText("已选");
        } else {
            headerViewHolder.cbChooseMenu.setText("+ 选单");
        }

        ImageLoad.loadGameAvatar(this, matchListBean.getHomeTeamPicUrl(), headerViewHolder.ivHomeAvatar);
        ImageLoad.loadGameAvatar(this, matchListBean.getGuestTeamPicUrl(), headerViewHolder.ivGuestAvatar);
        headerViewHolder.matchDetailHomeName.setText(matchListBean.getHomeTeamName());
        headerViewHolder.matchDetailGuestName.setText(matchListBean.getGuestTeamName());
        LogUtil.d("ganeHeaderHeight : " + ScreenUtil.getViewSize(gameHeader));
    }

    @Override
    public void onSupportSuccess(BaseResp resp, SupportMatchReq req) {
        presenter.loadMatchDetail(matchId);
        ToastUtil.getInstance().show("支持成功");
    }

    @Override
    public void onMatchDetailLoaded(MatchDetailResp matchDetailResp) {
        bindMatchHeader(matchDetailResp.getMatchListBean());
    }

    /**
     * Must be called before any presenter use; onCreate calls it before the click listeners are
     * set.
     */
    public void setPresenter(MatchDetailPresenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    // 刷新选单数目
    public void updateChooseCount(boolean isAdd) {
        // 数目新增或者减少
        if (isAdd) {
            chooseCount++;
        } else {
            chooseCount--;
        }

        if (chooseCount < 0) {
            chooseCount = 0;
        }

        myChooseBg.setVisibility(chooseCount == 0 ? View.GONE : View.VISIBLE);
        // The animation starts in both directions, and its end listener writes the new number.
        myChooseCount.startAnimation(countAnimation);
    }

    /**
     * These fields are bound by the same ButterKnife.bind(this) call in onCreate as the fields at
     * the top of the class.
     */
    @BindView(R.id.my_choose_bg)
    FrameLayout myChooseBg;
    @BindView(R.id.my_choose_count)
    WJTextView myChooseCount;
    @BindView(R.id.my_choose_btn)
    ImageButton myChooseBtn;
    @BindView(R.id.match_detail_record_voice)
    ImageButton matchDetailRecordVoice;
    @BindView(R.id.game_detail_header)
    LinearLayout gameDetailHeader;
    @BindView(R.id.look_card_match_list)
    ImageView lookCardMatchList;


    /**
     * Holds the header's views. ButterKnife fills its fields from the view given to the
     * constructor, and the activity reads and writes the header only through these fields.
     */
    static class HeaderViewHolder {
        @BindView(R.id.iv_home_avatar)
        ImageView ivHomeAvatar;
        @BindView(R.id.match_detail_home_name)
        TextView matchDetailHomeName;
        @BindView(R.id.tv_match_name)
        TextView tvMatchName;
        @BindView(R.id.cb_follow)
        CheckBox cbFollow;
        @BindView(R.id.iv_guest_avatar)
        ImageView ivGuestAvatar;
        @BindView(R.id.match_detail_guest_name)
        TextView matchDetailGuestName;
        @BindView(R.id.tv_support_home)
        TextView tvSupportHome;
        @BindView(R.id.tv_support_guest)
        TextView tvSupportGuest;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_game_half_score)
        TextView tvGameHalfScore;
        @BindView(R.id.tv_game_score)
        TextView tvGameScore;
        @BindView(R.id.ib_back)
        ImageButton ibBack;
        @BindView(R.id.rl_support_home)
        LinearLayout rlSupportHome;
        @BindView(R.id.rl_support_guest)
        LinearLayout rlSupportGuest;
        @BindView(R.id.cb_choose_menu)
        TextView cbChooseMenu;


        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
