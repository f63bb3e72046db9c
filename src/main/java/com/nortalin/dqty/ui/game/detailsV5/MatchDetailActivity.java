/*
 * Shows one football match: a header with teams, status, score and odds, a tabbed pager of detail
 * fragments, and a badge counting the user's chosen matches. onCreate reads the match id, start
 * tab and data key from the intent, builds the tabs, then requests the match detail, the attention
 * summary and the voice quota. The detail response fills the header, and on the first load it also
 * hands the model data to the data and model fragments. While a match is in play, a Timer posts to
 * a main-thread Handler every minute to reload the detail and the live fragment. The badge count
 * changes through EventBus events and attention-center responses, and the number is written when a
 * scale animation ends.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.AttentionCenterDtoBean;
import com.nortalin.dqty.api.bean.req.match.MatchDetailReq;
import com.nortalin.dqty.api.bean.req.match.MatchInfoWithIdReq;
import com.nortalin.dqty.api.bean.req.match.UserFavoriteMatchReq;
import com.nortalin.dqty.api.bean.resp.MatchDetailResp;
import com.nortalin.dqty.api.bean.resp.match.MatchCardBean;
import com.nortalin.dqty.api.bean.resp.match.MatchUserVoiceNumResp;
import com.nortalin.dqty.api.bean.resp.scheme.AttentionCenterResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.MatchEvent;
import com.nortalin.dqty.eventbus.RefreshEvent;
import com.nortalin.dqty.eventbus.UpdateEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.ui.game.ShowMatchOddsDialog;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailOddsFragment;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailOutsFragment;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailRecordVoiceDialog;
import com.nortalin.dqty.ui.game.details.GameDetailSchemeFragment;
import com.nortalin.dqty.ui.game.gameCard.GameListCardActivity;
import com.nortalin.dqty.ui.scheme.AttentionInfoActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.NotificationsUtils;
import com.nortalin.dqty.util.SchemeUtil;
import com.nortalin.dqty.util.ScreenUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 比赛详情
 */
public class MatchDetailActivity extends BaseActivity {

    /**
     * Static pointer to the live activity, set in onCreate and cleared in onDestroy, so static
     * helpers such as getAppBarLayout can reach its views; it is null whenever no detail screen
     * exists.
     */
    public static MatchDetailActivity instance;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Match id taken from the intent extra "KEY_MATCH_ID"; every request and fragment on this
     * screen is keyed by it.
     */
    private String matchId;
    private GameDetailOutsFragment outsFragment;
    private MatchDetailDataFragment dataFragment;
    private MatchDetailModelFragment modelFragment;
    /**
     * Optional key from the intent, passed only to the data fragment; it is null when the two- or
     * three-argument launch is used.
     */
    private String dataKey;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.header_match_detail_league)
    TextView headerMatchDetailLeague;
    @BindView(R.id.header_match_detail_time)
    TextView headerMatchDetailTime;
    @BindView(R.id.header_match_detail_home_name)
    TextView headerMatchDetailHomeName;
    @BindView(R.id.header_match_detail_home_img)
    ImageView headerMatchDetailHomeImg;
    @BindView(R.id.header_match_detail_guest_name)
    TextView headerMatchDetailGuestName;
    @BindView(R.id.header_match_detail_guest_img)
    ImageView headerMatchDetailGuestImg;
    @BindView(R.id.header_match_detail_match_status)
    WJTextView headerMatchDetailMatchStatus;
    @BindView(R.id.header_match_detail_score)
    TextView headerMatchDetailScore;
    @BindView(R.id.header_match_detail_half_score)
    TextView headerMatchDetailHalfScore;
    @BindView(R.id.header_match_detail_spf_odds)
    TextView headerMatchDetailSpfOdds;
    @BindView(R.id.header_match_detail_yp_odds)
    TextView headerMatchDetailYpOdds;
    @BindView(R.id.header_match_detail_attention)
    ImageView headerMatchDetailAttention;
    @BindView(R.id.game_detail_content_bg)
    CoordinatorLayout gameDetailContentBg;
    @BindView(R.id.header_match_detail_back)
    ImageButton headerMatchDetailBack;
    @BindView(R.id.look_card_match_list)
    ImageView lookCardMatchList;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Requested start tab from the intent. The default 0 does not open the first tab: setupTabs
     * maps it to tab 2.
     */
    private int pageIndex = 0;
    /**
     * A single Timer for the activity's lifetime, cancelled in onDestroy; its thread runs the
     * live-refresh task.
     */
    private final Timer refreshTimer = new Timer();
    /**
     * Stays null until a response reports status 1. Once it is set, no second task is scheduled,
     * and later responses no longer push model data to the fragments.
     */
    private TimerTask refreshTask;
    /**
     * Last match header received; it stays null until the first detail response, so clicks that
     * need it check for null.
     */
    private MatchListBean matchListBean;
    @BindView(R.id.my_choose_btn)
    ImageButton myChooseBtn;
    @BindView(R.id.my_choose_count)
    WJTextView myChooseCount;
    @BindView(R.id.my_choose_bg)
    FrameLayout myChooseBg;
    /**
     * Last attention-center response; it is handed to AttentionInfoActivity and summed in
     * refreshChooseBadge, and may still be null when the user is logged out or the request failed.
     */
    private AttentionCenterResp attentionResp;
    /**
     * Created during construction on the main thread, so handleMessage runs there. This lets the
     * timer thread trigger view and network work without touching views itself.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadMatchDetail();
            outsFragment.refreshData();
            super.handleMessage(msg);
        }
    };
    @BindView(R.id.match_detail_header)
    View matchDetailHeader;
    /**
     * Flag from the voice-quota response, forwarded to the record-voice dialog; it stays false
     * until that response arrives.
     */
    boolean supportUpDown;
    @BindView(R.id.match_detail_record_voice)
    ImageButton matchDetailRecordVoice;

    /**
     * Returns null when no detail screen is alive, so callers must check the result.
     */
    public static AppBarLayout getAppBarLayout() {
        if (instance == null) return null;
        return instance.appBar;
    }

    /**
     * Fragments and titles are built in two parallel lists behind the same config checks, so index
     * i of one always matches index i of the other. With both options on there are five tabs: 赛况,
     * 数据, 模型, 指数, 方案.
     */
    private void setupTabs() {
        List<Fragment> fragments = new ArrayList<>();

        outsFragment = GameDetailOutsFragment.newInstance(matchId);
        fragments.add(outsFragment);

        dataFragment = MatchDetailDataFragment.newInstance(matchId, dataKey);
        fragments.add(dataFragment);

        modelFragment = MatchDetailModelFragment.newInstance(matchId);
        fragments.add(modelFragment);

        if (AppConfigHelper.isMatchDetailOddsOpen())
            fragments.add(GameDetailOddsFragment.newInstance(matchId));

        if (AppConfigHelper.isSchemeOpen())
            fragments.add(GameDetailSchemeFragment.newInstance(matchId));

        List<String> titles = new ArrayList<>();
        titles.add("赛况");
        titles.add("数据");
        titles.add("模型");
        if (AppConfigHelper.isMatchDetailOddsOpen())
            titles.add("指数");
        if (AppConfigHelper.isSchemeOpen())
            titles.add("方案");
        String[] titlesArr = titles.toArray(new String[titles.size()]);

        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titlesArr);
        viewPager.setAdapter(adapter);
        // A limit of 7 is above the five possible tabs, so every fragment stays alive.
        // outsFragment, dataFragment and modelFragment can then be called directly from responses
        // and the refresh handler.
        viewPager.setOffscreenPageLimit(7);
        tabLayout.setupWithViewPager(viewPager);
        // A positive in-range index opens that tab. Index 0 opens tab 2 (模型) but is still logged
        // as an error. Negative or too-large indexes keep the pager on tab 0 and are logged. For
        // example, pageIndex 7 with five tabs stays on 赛况.
        if (pageIndex > 0 && pageIndex < fragments.size())
            viewPager.setCurrentItem(pageIndex);
        else {
            if (pageIndex == 0) viewPager.setCurrentItem(2);
            LogUtil.e("page index error: page index is " + pageIndex);
        }
        // Runs after setupWithViewPager has created the tabs and after the current item is chosen,
        // so the initial selected styling follows the tab actually shown.
        bindTabs(titlesArr);
    }

    /**
     * Called once from onCreate and then every minute by messageHandler while the match is live;
     * the subscription is registered through addSubscription.
     */
    private void loadMatchDetail() {
        MatchDetailReq req = new MatchDetailReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        addSubscription(Api.ins().getMatchAPI()
                .matchDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDetailResp>() {
                    @Override
                    public void onNext(MatchDetailResp matchDetailResp) {
                        LogUtil.d("matchDetailResp:" + matchDetailResp);
                        bindHeader(matchDetailResp);
                        //比赛已开始则隐藏语音按钮
                        if (matchDetailResp.getMatchListBean().getMatchStatus() != 0)
                            matchDetailRecordVoice.setVisibility(View.GONE);
                        // This is only true on the first response, or for a match that is not
                        // live, because a live match sets refreshTask just below. Later refreshes
                        // therefore do not push the model data map again.
                        if (refreshTask == null) {
                            dataFragment.setModelDataMap(matchDetailResp.getModelDataMap());
                            modelFragment.setReportFlags(matchDetailResp.getModelDataMap());
                        }
                        //比赛进行中每分钟刷新一次
                        if (matchDetailResp.getMatchListBean().getMatchStatus() == 1 && refreshTask == null) {
                            refreshTask = new TimerTask() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what =1;
                                    messageHandler.sendMessage(message);
                                }
                            };
                            refreshTimer.schedule(refreshTask, 60000,60000);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Only ServerError carries a message for the user; other failures, such as
                        // network errors, are only logged and leave the header as it was.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );

    }

    /**
     * Sums getTotal over all attention groups and getNoImportTotal over groups of type 0 only.
     * Both totals stay 0 when the user is logged out or no response has arrived, and then the
     * badge is hidden.
     */
    public void refreshChooseBadge(){
        boolean isLogin = UserManage.isLoggedIn();
        int totalAttention = 0;
        int noImportAttention = 0;

        if (isLogin && attentionResp != null){
            for (AttentionCenterDtoBean item:attentionResp.getAttentionCenterDtoList()){
                totalAttention += item.getTotal();
                if (item.getType() == 0){
                    noImportAttention += item.getNoImportTotal();
                }
            }
        }
        myChooseBg.setVisibility((totalAttention == 0 && noImportAttention == 0)?View.GONE:View.VISIBLE);
        // If only unimported items exist, the badge is shown with empty text as a bare marker. For
        // example, totals 0 and 2 give a visible, blank badge.
        if (totalAttention == 0){
            if (noImportAttention > 0){
                myChooseCount.setText("");
            }
        }else {
            // A rise starts the scale animation, and the new total is stored right after, so
            // onAnimationEnd writes it. For example, the count is reset to 0, the total is 3, so
            // the badge animates and then shows "3". loadAttentionCenter resets the count to 0
            // first, so a non-zero total from it always takes this branch.
            if (attentionCount < totalAttention){
                myChooseCount.startAnimation(countAnimation);
            }else {
                myChooseCount.setText(attentionCount+"");
            }
            attentionCount = totalAttention;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        // Views must be bound before setupTabs and the request callbacks use them.
        ButterKnife.bind(this);
        instance = this;
        matchId = getIntent().getStringExtra("KEY_MATCH_ID");
        pageIndex = getIntent().getIntExtra("KEY_PAGE_INDEX", 0);
        dataKey = getIntent().getStringExtra("KEY_DATA_KEY");

        transparentStatusBar(true);
        // The tabs must exist before loadMatchDetail, because its response writes to dataFragment
        // and modelFragment.
        setupTabs();
        loadMatchDetail();
        // The listener is attached here, still inside onCreate. Responses are delivered on the
        // main thread, so none can reach refreshChooseBadge before this.
        initCountAnimation();
        loadVoiceNum();
    }


    /**
     * Finds the text view inside a tab_round_item custom view. Selected gives dark 17sp text on a
     * yellow fill; unselected gives grey 16sp text on a transparent fill. The view is returned so
     * the caller can set its title.
     */
    private WJTextView styleTab(View view, boolean selected) {
        WJTextView tab = view.findViewById(R.id.excellent_top_text);

        if (selected) {
            tab.setSelected(true);
            tab.setTextColor(Color.parseColor("#333333"));
            tab.setTextSize(17);
            tab.setSolidColor(Color.parseColor("#FFDA44"));
        } else {
            tab.setSelected(false);
            tab.setTextColor(Color.parseColor("#838CA0"));
            tab.setTextSize(16);
            tab.setSolidColor(Color.parseColor("#00000000"));
        }

        return tab;
    }


    /**
     * The whole binding sits in one try block, so any exception, including unboxing a null status
     * or a missing bean, is logged. Fields set before the failure keep their new values and the
     * rest keep their old ones.
     */
    private void bindHeader(MatchDetailResp resp) {
        try {
            LogUtil.d("====-------------------");
            matchListBean = resp.getMatchListBean();

            String session = matchListBean.getSession();
            // With no session this is just the league name; otherwise it is week name, session and
            // league joined by spaces, for example "周三 001 英超" for session "001".
            String leagueInfo = StringUtil.isEmpty(session) ? matchListBean.getLeagueName() :
                    StringUtil.getWeekName(matchListBean.getWeek()) + " " +
                            session + " " +
                            matchListBean.getLeagueName();

            headerMatchDetailLeague.setText(leagueInfo);

            headerMatchDetailTime.setText(DateUtil.format(matchListBean.getMatchTime(), "MM-dd HH:mm"));

            String homeTeamName = matchListBean.getHomeTeamName();
            String guestTeamName = matchListBean.getGuestTeamName();
            headerMatchDetailHomeName.setText(homeTeamName);
            headerMatchDetailGuestName.setText(guestTeamName);
            LogUtil.d("homeTeamName : " + homeTeamName + "    guestTeamName : " + guestTeamName);

            ImageLoad.loadGameAvatar(headerMatchDetailHomeImg.getContext(), matchListBean.getHomeTeamPicUrl(), headerMatchDetailHomeImg);
            ImageLoad.loadGameAvatar(headerMatchDetailGuestImg.getContext(), matchListBean.getGuestTeamPicUrl(), headerMatchDetailGuestImg);

            String matchStatusStr = "未开始";
            Integer matchStatus = matchListBean.getMatchStatus();
            // Status 1 to 4 map to in play, finished, delayed and cancelled. Status 0 and any
            // unknown value show the default "未开始".
            if (matchStatus == 1) {
                matchStatusStr = "比赛中";
            } else if (matchStatus == 2) {
                matchStatusStr = "已结束";
            } else if (matchStatus == 3) {
                matchStatusStr = "已延时";
            } else if (matchStatus == 4) {
                matchStatusStr = "已取消";
            }

            headerMatchDetailMatchStatus.setText(matchStatusStr);

            String score = matchListBean.getMatchScore();
            if (!(StringUtil.isEmpty(score))) {

                // A score such as "2-1" is shown as "2 : 1" in yellow; an empty score shows " VS "
                // in grey.
                headerMatchDetailScore.setText(score.replace("-", " : "));
                headerMatchDetailScore.setTextColor(Color.parseColor("#FFDC44"));
            } else {
                headerMatchDetailScore.setText(" VS ");
                headerMatchDetailScore.setTextColor(Color.parseColor("#999999"));
            }

            String halfScore = matchListBean.getHalfScore();
            if (!(StringUtil.isEmpty(halfScore))) {
                // A half-time score "1-0" becomes "半场1:0", and an empty one clears the text left
                // by an earlier refresh.
                headerMatchDetailHalfScore.setText("半场" + halfScore.replace("-", ":"));
            }else {
                headerMatchDetailHalfScore.setText("");

            }

            headerMatchDetailAttention.setImageResource(matchListBean.isFocusOn() ? R.mipmap.addention : R.mipmap.unaddention);
            String odds = matchListBean.getOpOdds();
            String oddsInit = matchListBean.getOpOddsInit();
            // Current and initial odds are ";"-separated triples. Each current value is followed
            // by the change markup SchemeUtil builds from the initial and current values, with two
            // non-breaking spaces between entries, and rendered as HTML. If either side is empty
            // or not exactly three parts, the previous text stays.
            if ( !(StringUtil.isEmpty(odds)) && !(StringUtil.isEmpty(oddsInit)) ){
                String[] arr = odds.split(";");
                String[] arrInit = oddsInit.split(";");
                if ( (arr.length == 3 && arrInit.length == 3) ){
                    String colorOdds1 = SchemeUtil.formatOddsChange(arrInit[ 0 ],
                            arr[ 0 ]);
                    String colorOdds2 = SchemeUtil.formatOddsChange(arrInit[ 1 ],
                            arr[ 1 ]);
                    String colorOdds3 = SchemeUtil.formatOddsChange(arrInit[ 2 ],
                            arr[ 2 ]);
                    String html = arr[ 0 ] + colorOdds1 + "&nbsp;&nbsp;" +
                            arr[ 1 ] + colorOdds2 + "&nbsp;&nbsp;" +
                            arr[ 2 ] + colorOdds3;
                    headerMatchDetailSpfOdds.setText(Html.fromHtml(html));
                }
            }

            // The same three-part formatting is applied to the second odds pair, shown in the
            // second odds line.
            odds = matchListBean.getYpOdds();
            oddsInit = matchListBean.getYpOddsInit();
            if ( !(StringUtil.isEmpty(odds)) && !(StringUtil.isEmpty(oddsInit)) ){
                String[] arr = odds.split(";");
                String[] arrInit = oddsInit.split(";");
                if ( (arr.length == 3 && arrInit.length == 3) ){
                    String colorOdds1 = SchemeUtil.formatOddsChange(arrInit[ 0 ],
                            arr[ 0 ]);
                    String colorOdds2 = SchemeUtil.formatOddsChange(arrInit[ 1 ],
                            arr[ 1 ]);
                    String colorOdds3 = SchemeUtil.formatOddsChange(arrInit[ 2 ],
                            arr[ 2 ]);
                    String html = arr[0] + colorOdds1+ "&nbsp;&nbsp;" +
                            arr[1] + colorOdds2+ "&nbsp;&nbsp;" +
                            arr[2] + colorOdds3;
                    headerMatchDetailYpOdds.setText(Html.fromHtml(html));
                }
            }

            // INVISIBLE rather than GONE keeps the odds lines' space in the header when the scheme
            // feature is off.
            int visibility = AppConfigHelper.isSchemeOpen() ? View.VISIBLE : View.INVISIBLE;

            headerMatchDetailSpfOdds.setVisibility(visibility);
            headerMatchDetailYpOdds.setVisibility(visibility);
        } catch (Exception e) {
            LogUtil.e(e);
        }

    }


    /**
     * Code 0 is ignored. Code 1 counts as an add and any other non-zero code as a removal, and
     * event.title is matched against card match ids. The cached card list is updated to the new
     * choice state, and then the attention center is reloaded, which recomputes the badge from the
     * server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        LogUtil.d("UpdateExcellentMatchTitle Event");
        if ( event.code != 0 ){
            updateChooseCount(event.code == 1);

            List<MatchCardBean> list = TokenCache.getIns().getCardGameList();
            if (list != null){
                for (MatchCardBean item : list) {
                    if (item.getMatchId().equals(event.title)){
                        item.setAlreadyChoice(event.code == 1);
                    }
                }
                TokenCache.getIns().saveCardGameList(list);
            }
            loadAttentionCenter();

        }
    }

    /**
     * Grows the badge from 1x to 1.3x around its own center.
     */
    private final ScaleAnimation countAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /**
     * The badge text is written only when the 800 ms animation ends, so callers change
     * attentionCount before starting it and the new number appears at the end.
     */
    public void initCountAnimation(){
        countAnimation.setDuration(800);
        countAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myChooseCount.setText(attentionCount + "");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is reloaded each time the screen returns to the front, so choices made on
        // other screens are reflected.
        loadAttentionCenter();
    }

    public void loadAttentionCenter() {
        // When logged out, the count is reset and refreshChooseBadge sees isLogin false, so both
        // totals are 0 and the badge is hidden.
        if (!UserManage.isLoggedIn()) {
            this.attentionCount = 0;
            refreshChooseBadge();
            return;
        }

        addSubscription(
                Api.ins().getSchemeAPI()
                        .attentionCenter(new BaseReq())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<AttentionCenterResp>() {

                            public void onNext(AttentionCenterResp resp) {
                                LogUtil.d("attentionCenterResp", resp);
                                // The count is reset to 0 before the recompute, so any non-zero
                                // total counts as a rise and plays the animation.
                                attentionCount = 0;
                                attentionResp = resp;
                                refreshChooseBadge();
                            }

                            public void onError(Throwable e) {
                                LogUtil.e(e);
                                if (e instanceof ServerError) {
                                    ToastUtil.getInstance().show(((ServerError) e).getMsg());
                                }
                            }

                            public void onCompleted() {
                            }
                        })
        );
    }

    /**
     * Local count shown in the badge. It is changed optimistically by updateChooseCount and
     * replaced by the server total in refreshChooseBadge.
     */
    private int attentionCount = 0;
    /**
     * Adds or removes one and clamps at 0, so a removal at 0 stays 0. For example, a count of 1
     * with a removal becomes 0 and hides the badge. The animation then writes the new value.
     */
    public void updateChooseCount(boolean add){
        if (add){
            attentionCount++;
        }else {
            attentionCount--;
        }

        if (attentionCount < 0) attentionCount = 0;
        myChooseBg.setVisibility((attentionCount == 0)?View.GONE:View.VISIBLE);

        myChooseCount.startAnimation(countAnimation);
    }


    /**
     * pageIndex 0 is mapped by setupTabs to the model tab, not the first tab.
     */
    public static void launch(Context context, String matchId) {
        launch(context, matchId, 0);
    }

    public static void launch(Context context, String matchId, int pageIndex) {
        launch(context, matchId, pageIndex, null);
    }

    public static void launch(Context context, String matchId, int pageIndex, String dataKey) {
        Intent intent = new Intent(context, MatchDetailActivity.class);
        intent.putExtra("KEY_MATCH_ID", matchId);
        intent.putExtra("KEY_PAGE_INDEX", pageIndex);
        intent.putExtra("KEY_DATA_KEY", dataKey);
        // A context that is not an Activity, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Only position 2 events are handled here, and refreshing acts as the add or remove flag.
     * toggleAttention posts events of exactly this shape after a successful change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        LogUtil.d("UpdateExcellentMatchTitle Event");
        if (event.position == 2){
            updateChooseCount(event.refreshing);
        }
    }

    /**
     * The code assumes titles has one entry per tab that setupWithViewPager created; getTabAt
     * would return null past that and the loop would throw.
     */
    private void bindTabs(final String[] titles) {

        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_round_item);
            // The initial style comes from the pager's current item, because the selection
            // listener below is not yet attached when setupTabs chooses the start tab.
            WJTextView tabText = styleTab(tab.getCustomView(), i == viewPager.getCurrentItem());
            tabText.setText(titles[i]);
        }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView == null) return;
                styleTab(tabView, true);

                viewPager.setCurrentItem(tab.getPosition());
                String title = titles[tab.getPosition()];
                // The 模型 and 方案 tabs are tracked under names prefixed with "比赛详情_"; other tabs use
                // their plain title as the event id and label.
                if ("模型".equals(title) || "方案".equals(title))
                    title = "比赛详情_" + title;
                EventTracker.onEvent(MatchDetailActivity.this, title, title);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView == null) return;
                styleTab(tabView, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public int getHeaderTop() {
        // Screen-space y of the header view, read through ScreenUtil for callers outside this
        // class.
        return ScreenUtil.getLocationOnScreen(matchDetailHeader).y;
    }

    @Override
    protected void onDestroy() {
        // Pending refresh messages are dropped and the timer is cancelled so no later reload runs.
        // instance is cleared only after super.onDestroy.
        messageHandler.removeCallbacksAndMessages(null);
        refreshTimer.cancel();
        messageHandler = null;
        super.onDestroy();
        instance = null;
    }

    @OnClick({R.id.header_match_detail_back, R.id.header_match_detail_attention, R.id.header_match_detail_choose_menu,R.id.look_card_match_list, R.id.my_choose_btn, R.id.match_detail_record_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_match_detail_back:
                onBackBtnClick();
                break;
            case R.id.header_match_detail_attention:
                toggleAttention(matchListBean);
                break;
            case R.id.header_match_detail_choose_menu:

                // The odds menu requires a logged-in user and a loaded header; if the user is
                // redirected to login or the header is still null, nothing opens.
                if (UserManage.redirectToLoginIfNeeded(this)) return;
                if (matchListBean == null) return;
                ShowMatchOddsDialog showMatchOddsDialog = new ShowMatchOddsDialog();
                showMatchOddsDialog.show(this, matchListBean, 1, -1);
                break;
            case R.id.look_card_match_list:
                EventTracker.onEvent(this, "比赛详情卡片入口", "比赛详情卡片入口");
                GameListCardActivity.launch(this, matchId);
                break;
            case R.id.match_detail_record_voice:
                // matchListBean may still be null here, and supportUpDown is false until
                // loadVoiceNum has answered.
                new GameDetailRecordVoiceDialog().show(this,matchListBean,supportUpDown);
                break;
            case R.id.my_choose_btn:

                // attentionResp is passed as it stands and may be null if the attention request
                // has not succeeded.
                AttentionInfoActivity.launch(this, attentionResp);
                EventTracker.onEvent(this,"myChooseMenu","我的选单");
                break;
        }

    }
    /**
     * Sends type 1 when the match is already followed and type 0 when it is not. The parameter
     * shadows the field, and onNext flips that same object.
     */
    public void toggleAttention(MatchListBean matchListBean){
        if (matchListBean == null) {
            ToastUtil.getInstance().show("数据错误，请稍后再试");
            return;
        }
        if (UserManage.redirectToLoginIfNeeded(this)) return;
        UserFavoriteMatchReq req = new UserFavoriteMatchReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setType(matchListBean.isFocusOn() ? 1 : 0);
        addSubscription(Api.ins().getMatchAPI()
                        .userFavoriteMatch(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseResp>() {
                            @Override
                            public void onNext(BaseResp baseResp) {
                                if (matchListBean != null) {
                                    // The local flag and icon change only after the server
                                    // succeeds. Other screens are then told through a MatchEvent,
                                    // the cached card list, and a RefreshEvent at position 2 that
                                    // carries the new state.
                                    matchListBean.setFocusOn(!matchListBean.isFocusOn());
                                    headerMatchDetailAttention.setImageResource(matchListBean.isFocusOn() ? R.mipmap.addention : R.mipmap.unaddention);
                                    EventBus.getDefault().post(new MatchEvent(matchListBean));

                                    List<MatchCardBean> list = TokenCache.getIns().getCardGameList();
                                    if (list != null && list.size() != 0){
                                        for (MatchCardBean item : list) {
                                            if ( item.getMatchId().equals( matchListBean.getMatchId() ) ){
                                                item.setFocusOn(matchListBean.isFocusOn());
                                            }
                                        }
                                        TokenCache.getIns().saveCardGameList(list);
                                    }

                                    RefreshEvent event = new RefreshEvent();
                                    event.position = 2;
                                    event.refreshing = matchListBean.isFocusOn();
                                    event.hasMore = true;
                                    EventBus.getDefault().post(event);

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
                        })

        );
        // This runs right after the request is sent, before any response, so isFocusOn still holds
        // the old state. The notification check therefore runs when the user is starting to follow
        // the match.
        if (!matchListBean.isFocusOn())NotificationsUtils.checkNotificationEnabled(this, "AttentionMatch");

    }
    /**
     * Does nothing when logged out, which leaves the voice button as the layout and
     * loadMatchDetail set it.
     */
    public void loadVoiceNum(){
        if (!UserManage.isLoggedIn()) return;

        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        addSubscription(Api.ins().getMatchAPI().getUserVoiceNum(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchUserVoiceNumResp>() {
                    @Override
                    public void onNext(MatchUserVoiceNumResp matchUserVoiceNumResp) {
                        LogUtil.d("matchAllMenusResp : " + matchUserVoiceNumResp);
                        supportUpDown = matchUserVoiceNumResp.isSupportUpDown();
                        // The button is shown only when the quota allows it and the remaining
                        // count is above 0. The red icon marks supportUpDown.
                        if (matchUserVoiceNumResp.isCanUpdow() && matchUserVoiceNumResp.getSurplusNum() > 0){
                            matchDetailRecordVoice.setImageResource(matchUserVoiceNumResp.isSupportUpDown() ? R.mipmap.match_record_voice_red : R.mipmap.match_record_voice);
                            matchDetailRecordVoice.setVisibility(View.VISIBLE);
                        }else{
                            matchDetailRecordVoice.setVisibility(View.GONE);
                        }
                        // This repeats the started-match check from loadMatchDetail. Whichever of
                        // the two responses arrives last, the button ends hidden for a match whose
                        // status is not 0.
                        if (matchListBean!= null && matchListBean.getMatchStatus()!= 0) {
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
                })
        );
    }

}
