/*
 * Shows the user's current selection of matches, the menu, as a pull-to-refresh list, and lets the
 * user delete matches, toggle a per-match dan flag, or save, upload, evaluate or screenshot-share
 * the selection. Each menu row nests one ChoicePlayTypeViewHolder per chosen play type, and each
 * holder has its own three-column odds grid. Server calls run as Rx subscriptions on the io
 * scheduler and deliver on the main thread, where they update the adapter and the schemeCount
 * badge. EventBus events from other screens adjust schemeCount and call loadMenus. deleteMenu
 * posts its own events and uses postingMenuUpdate so that this fragment does not decrement its
 * count for its own post.
 */
package com.nortalin.dqty.ui.scheme;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchChoiceBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchMenuBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayOddsBean;
import com.nortalin.dqty.api.bean.commonBean.match.TodayMatchBean;
import com.nortalin.dqty.api.bean.req.match.MatchAllMenusReq;
import com.nortalin.dqty.api.bean.req.match.MatchDeleteMenuReq;
import com.nortalin.dqty.api.bean.req.match.MatchMenuDanReq;
import com.nortalin.dqty.api.bean.req.scheme.AddMySchemeReq;
import com.nortalin.dqty.api.bean.resp.match.MatchAllMenusResp;
import com.nortalin.dqty.api.bean.resp.scheme.AddMySchemeResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorHasBriefResp;
import com.nortalin.dqty.api.bean.resp.scheme.UnStartSchemeNumResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.RefreshEvent;
import com.nortalin.dqty.eventbus.UpdateEvent;
import com.nortalin.dqty.eventbus.VisibilityEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.CustomDialog;
import com.nortalin.dqty.ui.common.PrivilageDialogView;
import com.nortalin.dqty.ui.game.GameChoosePlayActivity;
import com.nortalin.dqty.ui.game.GameUploadProfessorBriefDialog;
import com.nortalin.dqty.ui.game.GameUploadSchemeInfoActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.homefunc.SchemeEvaluationDetailActivity;
import com.nortalin.dqty.ui.mine.MineSchemeActivity;
import com.nortalin.dqty.ui.share.ShareActivity;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ScreenshotsUtils;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.util.DimensionUtil.DensityUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hosts the menu screen. The nav bar is hidden, and the fragment registers for EventBus events
 * when its view is created.
 */
public class GameChoiceMenusFragment extends BaseFragment {


    @BindView(R.id.nav_right_btn)
    TextView navRightBtn;
    @BindView(R.id.nav_right_btn_bridge)
    WJTextView navRightBtnBridge;
    @BindView(R.id.nav_bar)
    View navBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.clear_action)
    WJTextView clearAction;
    @BindView(R.id.save_action)
    LinearLayout saveAction;
    @BindView(R.id.upload_action)
    LinearLayout uploadAction;
    @BindView(R.id.scheenshots_share)
    LinearLayout scheenshotsShare;
    @BindView(R.id.send_scheme)
    LinearLayout sendScheme;
    /**
     * Holds the bindings made in onCreateView, which are released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.upload_prompt)
    TextView uploadPrompt;
    /**
     * Backing list of menu rows. Its data is the selection that the save, upload, share and
     * evaluate actions all read.
     */
    private BaseQuickAdapter<MatchMenuBean, BaseViewHolder> menuAdapter;
    /**
     * Page index sent as the from value in loadMenus. It starts at 1 and is only ever reset to 1,
     * so every request asks for the first page of 30.
     */
    int pageFrom = 1;
    /**
     * Latest menu response, kept so that uploadScheme can pass it to the upload screens. It stays
     * null until the first loadMenus call succeeds.
     */
    private MatchAllMenusResp matchMenusResp;
    /**
     * Number shown on the nav badge. loadSchemeCount seeds it from the server, events and saves
     * move it by one, and refreshSchemeBadge pushes it to the view.
     */
    int schemeCount = 0;


    /**
     * Set to true after a successful delete.
     */
    boolean needsRefresh;

    /**
     * True only while deleteMenu posts its UpdateEvent. The UpdateEvent handler reads it to skip
     * its decrement for that one post.
     */
    private boolean postingMenuUpdate;


    /**
     * Requires the scheme-assess privilege; without it, shows the upgrade dialog and stops. With
     * exactly two matches, builds one TodayMatchBean per match holding SPF and RQSPF entries, and
     * opens the evaluation screen only if both matches qualify. Every other case falls through to
     * the dialog that explains the rules.
     */
    public void evaluateScheme() {
        if (UserManage.getInstance().getPrivilegeValue().getSchemeAssess() == 0) {
            PrivilageDialogView.getInstance().showUpgradeDialog(getActivity(), "方案评测", 0, UserManage.getInstance().getVipType());
            return;
        }
        // only a two-match scheme limited to win/draw/lose and handicap plays can be evaluated
        if (menuAdapter.getData().size() == 2) {
            // Collects the qualified matches that are handed to the evaluation screen.
            ArrayList<TodayMatchBean> matchList = new ArrayList<>();
            for (MatchMenuBean menuBean : menuAdapter.getData()) {
                int count = 0;
                boolean containsSpf = false;
                boolean containsRq = false;
                TodayMatchBean todayMatchBean = new TodayMatchBean();
                Map<String, MatchPlayBean> matchPlayBeanMap = new HashMap<>();

                // Default handicap result, used when the handicap odds string does not split into
                // exactly two parts. For odds like a^b it becomes -^b, carrying the second part
                // forward.
                String _rqStr = "-^0";
                if (menuBean.getRqAllOdds() != null) {
                    String[] _rqOdds = menuBean.getRqAllOdds().split("\\^");
                    if (_rqOdds.length == 2) {
                        _rqStr = "-^" + _rqOdds[1];
                    }
                }

                // Counts chosen odds across play types 1 and 2 and records each one as an SPF
                // entry (type 0) or an RQSPF entry (type 2). Any other play type zeroes the count
                // and stops the scan, which disqualifies the match below.
                for (MatchChoiceBean matchChoiceBean : menuBean.getChoiceBeanList()) {
                    if (matchChoiceBean.getPlayType() == 1
                            || matchChoiceBean.getPlayType() == 2) {
                        for (MatchPlayOddsBean oddsBean : matchChoiceBean.getOddsBeans()) {
                            if (oddsBean.isChoosed()) {
                                count++;
                            }
                        }
                        matchChoiceBean.setAllOdds(menuBean.getSpfAllOdds());
                        matchChoiceBean.setSession(menuBean.getSession());
                        MatchPlayBean spfBean = new MatchPlayBean();
                        spfBean.setOddsStr(matchChoiceBean.getOdds());
                        spfBean.setChoiceResult(matchChoiceBean.getChoiceResult());
                        spfBean.setType(matchChoiceBean.getPlayType() == 1 ? 0 : 2);

                        if (matchChoiceBean.getPlayType() == 1) {
                            matchPlayBeanMap.put("SPF", spfBean);
                            containsSpf = true;
                        }

                        if (matchChoiceBean.getPlayType() == 2) {
                            matchPlayBeanMap.put("RQSPF", spfBean);
                            containsRq = true;
                        }
                    } else {
                        count = 0;
                        break;
                    }
                }
                // A match qualifies with one or two chosen odds; for example, three picks across
                // SPF and RQSPF give a count of 3, and the match is skipped. A missing play is
                // filled with a placeholder so both keys are present in the map.
                if (count > 0 && count <= 2) {
                    if (!containsSpf) {
                        MatchPlayBean spfBean = new MatchPlayBean();
                        spfBean.setOddsStr(menuBean.getSpfAllOdds());
                        spfBean.setChoiceResult("-");
                        spfBean.setType(0);
                        matchPlayBeanMap.put("SPF", spfBean);
                    }
                    if (!containsRq) {
                        MatchPlayBean spfBean = new MatchPlayBean();
                        spfBean.setOddsStr(menuBean.getRqAllOdds());
                        spfBean.setChoiceResult(_rqStr);
                        spfBean.setType(2);
                        matchPlayBeanMap.put("RQSPF", spfBean);
                    }
                    todayMatchBean.setMatchId(menuBean.getMatchId());
                    todayMatchBean.setHomeTeamName(menuBean.getHomeName());
                    todayMatchBean.setGuestTeamName(menuBean.getVisitName());
                    todayMatchBean.setMatchTime(menuBean.getMatchTime());
                    todayMatchBean.setLeagueId(menuBean.getLeagueId());
                    todayMatchBean.setWeek(menuBean.getWeek());
                    todayMatchBean.setSession(menuBean.getSession());
                    todayMatchBean.setSpBeanMap(matchPlayBeanMap);
                    matchList.add(todayMatchBean);
                }
            }
            // Both matches must have qualified. If either was skipped, the list holds fewer than
            // two entries and the dialog below is shown instead.
            if (matchList.size() == 2) {
                SchemeEvaluationDetailActivity.launch(getActivity(), matchList);
                return;
            }
        }
        // Reached when the privilege check passed but the selection does not meet the two-match
        // rules. The single button only dismisses the dialog.
        CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.setContent("方案评测说明", "        •  暂只支持二串一诊断\n        •  玩法限胜平负及让球胜平负\n        •  每场比赛最多选2项", "我知道了");
        customDialog.setSingleButton(true);
        customDialog.setOnButtonClickListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(CustomDialog dialog, CustomDialog.DialogBtnAction type) {
                dialog.dismiss();
            }
        });
        customDialog.show();
    }


    /**
     * Captures the recycler view to a file and, if a path came back, opens the share screen one
     * second later. The getActivity check stops the delayed launch once the fragment is detached.
     * An empty path shows a failure toast instead.
     */
    public void shareScreenshot() {
        String file = ScreenshotsUtils.capture(ScreenshotsUtils.ScreenshotsType.ScreenshotsTypeRecycleView, getActivity(), recyclerView);
        if (!StringUtil.isEmpty(file)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        ShareActivity.launch(getActivity(), file, ShareActivity.FromActivity.GameChoiceMenusActivity);
                    }
                }
            }, 1000);
        } else {
            ToastUtil.getInstance().show("截图失败");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_game_choice_menus, container, false);
        // Views must be bound before navBar and the list setup below use them.
        unbinder = ButterKnife.bind(this, view);
        navBar.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        initRefreshLayout();
        initMenuList();
        // Starting the refresh calls the delegate from initRefreshLayout, which resets pageFrom
        // and calls loadMenus. That callback needs the adapter, so initMenuList must already have
        // run.
        refreshLayout.beginRefreshing();

        // The count fetched here reaches the badge only at the next refreshSchemeBadge call, such
        // as when a menu load completes.
        loadSchemeCount();
        uploadPrompt.setText(Html.fromHtml(AppConfigHelper.getSchemeUploadText()));
        return view;
    }

    /**
     * Each visible event adds one to the badge count and each hidden event removes one; the badge
     * is then redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VisibilityEvent event) {
        if (event.visible) {
            schemeCount = schemeCount + 1;
        } else {
            schemeCount = schemeCount - 1;
        }
        refreshSchemeBadge();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Builds the adapter for menu rows and routes both row clicks and child-view clicks through
     * handleItemClick. It then attaches the adapter to the list with a vertical layout.
     */
    private void initMenuList() {
        menuAdapter = new BaseQuickAdapter<MatchMenuBean, BaseViewHolder>(R.layout.item_layout_recommend_team_view) {
            @Override
            protected void convert(BaseViewHolder bvh, MatchMenuBean bean) {
                String leftName = bean.getHomeName();
                String rightName = bean.getVisitName();
                CharSequence charSequence = Html.fromHtml("<b><u>" + leftName + "</u></b><font color='#999999'>  VS  </font><b><u>" + rightName + "</u></b>");
                // The delete icon is shown and the dan icon hidden, although the dan image still
                // follows the bean's dan flag, where 0 means unselected.
                bvh.setText(R.id.iv_team_title, charSequence).setVisible(R.id.menu_delete, true).setVisible(R.id.menu_dan, false)
                        .setText(R.id.iv_team_league, StringUtil.getWeekName(bean.getWeek()) + bean.getSession())
                        .setImageResource(R.id.menu_dan, bean.getDan() == 0 ? R.mipmap.dan_unselected : R.mipmap.dan_selected);
                LinearLayout playBackView = bvh.getView(R.id.ll_play_back_view);
                // Rows are recycled, so nested play views from an earlier bind must be removed
                // before this match's views are added.
                playBackView.removeAllViews();
                for (MatchChoiceBean choiceBean : bean.getChoiceBeanList()) {
                    // Each choice gets a freshly inflated play view and its own holder; nothing is
                    // reused across binds.
                    View playItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_layout_recommend_detail_play, null);
                    ChoicePlayTypeViewHolder playItemViewHolder = new ChoicePlayTypeViewHolder(playItemView, GameChoiceMenusFragment.this.getActivity());
                    playItemViewHolder.setOdds(choiceBean.getOddsBeans());
                    playItemViewHolder.ivPlayTypeView.setText(choiceBean.getPlayTypeStr());
                    // Handicap plays (type 2) append the rangqiu value in red parentheses after
                    // the play name.
                    if (choiceBean.getPlayType() == 2) {
                        playItemViewHolder.ivPlayTypeView.setText(Html.fromHtml(choiceBean.getPlayTypeStr() + "<font color='#E6132E'>(" + choiceBean.getRangqiu() + ")</font>"));
                    }
                    // odds are laid out three per row
                    ViewGroup.LayoutParams lp = playItemViewHolder.oddsRecyclerView.getLayoutParams();
                    // The height fits the grid exactly: rows of 35dp with 5dp gaps between them.
                    // For 7 odds, the line count is ceil(7/3) = 3, so the height is 35*3 + 2*5 =
                    // 115dp before dp2px.
                    float _lineHeight = 35.f;
                    float _vPadding = 5.f;
                    float _lineCount = (float) Math.ceil(choiceBean.getOddsBeans().size() / 3.0);
                    lp.height = DensityUtil.dp2px(getContext(), (_lineHeight * _lineCount + (_lineCount - 1) * _vPadding));
                    playItemViewHolder.oddsRecyclerView.setLayoutParams(lp);
                    playBackView.addView(playItemView);
                    // Tapping any odd in this grid opens the play selection for this match.
                    playItemViewHolder.bindPlayClick(getActivity(), bean.getMatchId(), bean.getHomeName(), bean.getVisitName());
                }
                // Only these three child ids go to the child-click listener. A tap elsewhere on
                // the row goes to the item listener and reaches the default branch of
                // handleItemClick.
                bvh.addOnClickListener(R.id.menu_delete).addOnClickListener(R.id.menu_dan).addOnClickListener(R.id.iv_team_title);
            }
        };

        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                handleItemClick(baseQuickAdapter, view, i);
            }
        });
        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                handleItemClick(baseQuickAdapter, view, i);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        menuAdapter.bindToRecyclerView(recyclerView);

    }

    private void initRefreshLayout() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                // A pull resets to page 1 and reloads the whole menu.
                pageFrom = 1;
                loadMenus();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returning false declines load-more, so the layout does not enter a loading-more
                // state.
                return false;
            }
        });
    }

    private void loadSchemeCount() {
        BaseReq req = new BaseReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        addSubscription(Api.ins().getSchemeAPI().getNotStartSchemeNum(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UnStartSchemeNumResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                    }

                    @Override
                    public void onNext(UnStartSchemeNumResp resp) {
                        // Replaces the count rather than adding to it, which discards any event
                        // adjustments made before the reply arrived.
                        schemeCount = resp.getSchemeNum();
                    }
                })
        );
    }

    /**
     * Dispatches the bottom-bar and nav buttons. clear_action passes a null match id, so
     * deleteMenu clears every match.
     */
    @OnClick({R.id.clear_action, R.id.nav_right_btn, R.id.save_action,
            R.id.scheenshots_share, R.id.send_scheme, R.id.upload_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scheenshots_share:
                share();
                break;
            case R.id.clear_action:
                deleteMenu(null, 0);
                break;
            case R.id.save_action:
                saveScheme();
                break;
            case R.id.upload_action:
                // Upload is gated by a config flag; without it, only a toast is shown.
                if (AppConfigHelper.isJcUploadEnabled()) {
                    uploadScheme();
                } else {
                    ToastUtil.getInstance().show("您没有权限上传竞彩方案");
                }
                break;
            case R.id.send_scheme:
                evaluateScheme();
                break;
            case R.id.nav_right_btn:
                MineSchemeActivity.startMe(getActivity());
                break;
        }
    }

    /**
     * Sharing needs at least one menu entry and write-storage permission. When the permission is
     * missing, registers a result listener that shares only if every requested permission was
     * granted, and shows a toast if storage was the one denied.
     */
    public void share() {
        if (menuAdapter.getData().size() == 0) {
            ToastUtil.getInstance().show("没有选单无法分享");
            return;
        }
        // Returns true when the permission is already held, in which case the screenshot is taken
        // at once.
        if (!checkAndRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0)) {
            setOnRequestPermissionResultListener(new BaseFragment.OnRequestPermissionResultListener() {
                @Override
                public void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                    boolean allGranded = true;
                    for (int n = 0; n < grantResults.length; n++) {
                        if (grantResults[n] != PackageManager.PERMISSION_GRANTED) {
                            if (permissions[n].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                ToastUtil.getInstance().show("分享失败，请确保应用读写存储权限开启", true);
                            }
                            allGranded = false;
                        }
                    }
                    if (allGranded) {
                        shareScreenshot();
                    }
                }
            });
        } else {
            shareScreenshot();
        }
    }

    /**
     * Maps the clicked view id to an action for the match at position: delete, dan toggle or match
     * detail. Any other id, such as the row itself, opens play selection.
     */
    public void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        MatchMenuBean bean = (MatchMenuBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.menu_delete:
                deleteMenu(bean.getMatchId(), position);
                break;
            case R.id.menu_dan:
                // Here the view is the dan icon itself, so findViewById returns that view, and its
                // image can be changed after the server replies.
                toggleDan(bean.getMatchId(), bean.getDan(), (ImageView) view.findViewById(R.id.menu_dan));
                break;
            case R.id.iv_team_title:
                MatchDetailActivity.launch(getActivity(), bean.getMatchId());
                break;
            default:
                GameChoosePlayActivity.launch(this.getActivity(), bean.getMatchId(), bean.getHomeName(), bean.getVisitName());
        }
    }

    /**
     * Code 1 adds one to the badge count. Code 2 removes one unless deleteMenu is the poster, as
     * flagged by postingMenuUpdate. Every UpdateEvent, including this fragment's own, reloads the
     * menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        if (event.code == 1) {
            schemeCount = schemeCount + 1;
            refreshSchemeBadge();
        } else if (event.code == 2 && !postingMenuUpdate) {
            schemeCount = schemeCount - 1;
            refreshSchemeBadge();
        }
        loadMenus();
    }

    /**
     * Validates the selection, then sends all match ids with a lottery type. On success it opens
     * the scheme list and adds one to the badge. Server errors show their message; other errors
     * are only logged.
     */
    private void saveScheme() {
        if (!isSelectionValid()) {
            return;
        }
        List<MatchMenuBean> menuBeanList = menuAdapter.getData();
        List<String> matchList = new ArrayList<>();
        for (MatchMenuBean bean : menuBeanList) {
            matchList.add(bean.getMatchId());
        }
        AddMySchemeReq req = new AddMySchemeReq();
        req.setMatchIdList(matchList);
        // a single match with a single play type is saved with that play type
        int chuanguanType = -1;
        if (menuBeanList.size() == 1) {
            if (menuBeanList.get(0).getChoiceBeanList().size() == 1) {
                chuanguanType = menuBeanList.get(0).getChoiceBeanList().get(0).getPlayType();
            }
        }
        req.setLotteryType(chuanguanType);
        addSubscription(Api.ins().getSchemeAPI().saveMyScheme(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddMySchemeResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(AddMySchemeResp resp) {
                        MineSchemeActivity.startMe(getActivity());
                        schemeCount = schemeCount + 1;
                        refreshSchemeBadge();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError error = (ServerError) e;
                            ToastUtil.getInstance().show(error.getMsg());
                        }
                    }
                })
        );
    }


    /**
     * Requests up to 30 menu entries from pageFrom for the current user, then replaces the whole
     * adapter list with the reply.
     */
    public void loadMenus() {
        MatchAllMenusReq matchAllMenusReq = new MatchAllMenusReq();
        matchAllMenusReq.setFrom(pageFrom);
        matchAllMenusReq.setSize(30);
        matchAllMenusReq.setUserId(UserManage.getInstance().getUserId2());
        addSubscription(Api.ins().getMatchAPI()
                .getMenus(matchAllMenusReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchAllMenusResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(MatchAllMenusResp matchAllMenusResp) {
                        LogUtil.d("matchAllMenusResp", matchAllMenusResp);
                        // Ends the pull spinner and the load-more state before swapping data.
                        // onError does the same, so a failed request still stops the spinner.
                        refreshLayout.endRefreshing();
                        menuAdapter.loadMoreComplete();
                        matchMenusResp = matchAllMenusResp;
                        menuAdapter.setNewData(matchAllMenusResp.getMenuBeanList());
                        menuAdapter.setEmptyView(R.layout.item_layout_empty_view);
                        // Redraws the badge, which also picks up any count set earlier by
                        // loadSchemeCount.
                        refreshSchemeBadge();

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        refreshLayout.endRefreshing();
                        menuAdapter.loadMoreComplete();
                    }
                })

        );
    }

    /**
     * Zero hides the badge; any other value, including a negative one, is shown as text.
     */
    private void refreshSchemeBadge() {
        String schemeCountSring = schemeCount + "";
        navRightBtnBridge.setText(schemeCountSring);
        navRightBtnBridge.setVisibility(schemeCount == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the opposite of the current dan flag: 1 becomes 0, and anything else becomes 1. On
     * success, shows a toast and swaps the icon based on the old value. Errors are ignored.
     */
    public void toggleDan(String matchId, int dan, ImageView selectedDanView) {
        MatchMenuDanReq danReq = new MatchMenuDanReq();
        danReq.setType(dan == 1 ? 0 : 1);
        danReq.setUserId(UserManage.getInstance().getUserId2());
        danReq.setMatchId(matchId);
        addSubscription(Api.ins().getMatchAPI().setDan(danReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (dan == 0) {
                            ToastUtil.getInstance().show("成功设置为胆拖");
                            selectedDanView.setImageResource(R.mipmap.dan_selected);
                        } else {
                            ToastUtil.getInstance().show("取消设置为胆拖");
                            selectedDanView.setImageResource(R.mipmap.dan_unselected);
                        }
                    }
                })
        );

    }

    /**
     * Deletes one match (type 1 with a one-id list) or, for a null id, the whole menu (type 0). It
     * then mirrors the change locally and notifies other screens.
     */
    public void deleteMenu(String matchId, int position) {
        MatchDeleteMenuReq deleteMenuReq = new MatchDeleteMenuReq();
        // a null match id clears the whole menu
        if (matchId == null) {
            deleteMenuReq.setType(0);
        } else {
            deleteMenuReq.setType(1);
            List<String> matchIdList = new ArrayList<>();
            matchIdList.add(matchId);
            deleteMenuReq.setMatchIdList(matchIdList);
        }
        deleteMenuReq.setUserId(UserManage.getInstance().getUserId2());
        addSubscription(Api.ins().getMatchAPI().deleteMenus(deleteMenuReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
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
                    public void onNext(BaseResp baseResp) {
                        if (matchId == null) {
                            // Clears the backing list in place. The other branch removes by
                            // position, which must still point at the row that was clicked.
                            menuAdapter.getData().removeAll(menuAdapter.getData());
                            menuAdapter.notifyDataSetChanged();
                        } else {
                            menuAdapter.remove(position);
                        }
                        GameChoiceMenusFragment.this.needsRefresh = true;
                        // Posts a RefreshEvent for position 1 with hasMore set, then an
                        // UpdateEvent with code 2 whose title carries the deleted id, or null when
                        // the whole menu was cleared.
                        RefreshEvent detailsEvent = new RefreshEvent();
                        detailsEvent.position = 1;
                        detailsEvent.refreshing = false;
                        detailsEvent.hasMore = true;
                        EventBus.getDefault().post(detailsEvent);
                        UpdateEvent updateEvent = new UpdateEvent();
                        updateEvent.code = 2;
                        updateEvent.title = matchId;
                        // EventBus delivers MAIN-mode events synchronously when posting from the
                        // main thread. So this fragment's own UpdateEvent handler runs while the
                        // flag is set and skips its count decrement, though it still reloads the
                        // menu.
                        postingMenuUpdate = true;
                        EventBus.getDefault().post(updateEvent);
                        postingMenuUpdate = false;
                    }
                })
        );
    }


    /**
     * Holder for one play-type block inside a menu row. It binds the label and the odds grid and
     * shows the odds three per row.
     */
    public static class ChoicePlayTypeViewHolder {
        @BindView(R.id.iv_play_type_view)
        TextView ivPlayTypeView;
        @BindView(R.id.odds_recycler_view)
        RecyclerView oddsRecyclerView;
        BaseQuickAdapter<MatchPlayOddsBean, BaseViewHolder> oddsAdapter;

        public ChoicePlayTypeViewHolder(View itemView, Activity activity) {
            ButterKnife.bind(this, itemView);

            oddsAdapter = new BaseQuickAdapter<MatchPlayOddsBean, BaseViewHolder>(R.layout.item_layout_recomend_odds_view) {
                @Override
                protected void convert(BaseViewHolder bvh, MatchPlayOddsBean bean) {
                    // Chosen odds use the accent background with white text; the others use a
                    // light background with dark text. Each cell reads name(odds).
                    int _bg = activity.getResources().getColor(bean.isChoosed() ? R.color.colorAccent : R.color.color_back_f4);
                    int _text = activity.getResources().getColor(bean.isChoosed() ? R.color.white : R.color.text_black_3d);
                    bvh.setText(R.id.odds_text, bean.getName() + "(" + bean.getOdds() + ")").setTextColor(R.id.odds_text, _text).setBackgroundColor(R.id.odds_text, _bg);
                }
            };
            // Placeholder listener, which bindPlayClick replaces with one that opens play
            // selection.
            oddsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                }
            });
            // Three spans per row, matching the height calculation in initMenuList.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
            oddsRecyclerView.setLayoutManager(gridLayoutManager);
            oddsRecyclerView.setAdapter(oddsAdapter);
        }

        /**
         * Must be called after construction. It overrides the placeholder, so a tap on any odd
         * opens the play selection for the given match.
         */
        public void bindPlayClick(Activity activity, String matchId, String homeName, String visitName) {
            oddsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    GameChoosePlayActivity.launch(activity, matchId, homeName, visitName);
                }
            });
        }

        /**
         * Replaces the grid's data with the given odds list.
         */
        public void setOdds(List<MatchPlayOddsBean> oddsBeans) {
            oddsAdapter.setNewData(oddsBeans);
        }
    }

    /**
     * After validation, a cached brief flag or non-empty cached brief text goes straight to the
     * upload screen with the brief. Otherwise, asks the server whether a description exists, then
     * opens the upload screen if it does and the brief dialog if not. Every path passes
     * matchMenusResp, the last loaded menu.
     */
    public void uploadScheme() {
        if (!isSelectionValid()) {
            return;
        }
        Boolean hasBrief = TokenCache.getIns().getProfessorHasBrief();
        String profBrief = TokenCache.getIns().getProfessorBriefInfo();
        if ((hasBrief != null && hasBrief) || !StringUtil.isEmpty(profBrief)) {
            GameUploadSchemeInfoActivity.launch(getActivity(), matchMenusResp, profBrief,null);
        } else {
            BaseReq req = new BaseReq();
            req.setUserId(UserManage.getInstance().getUserId2());
            addSubscription(Api.ins().getExpertsAPI().checkProfessorDesc(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProfessorHasBriefResp>() {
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
                        public void onNext(ProfessorHasBriefResp resp) {
                            if (resp.isDesc()) {
                                GameUploadSchemeInfoActivity.launch(getActivity(), matchMenusResp);
                            } else {
                                new GameUploadProfessorBriefDialog().show(getActivity(), matchMenusResp,null);
                            }
                        }
                    })
            );
        }
    }

    /**
     * Checks, in order: at least one match; no more than 8; a single match only when all its plays
     * support singles; and, above 4 matches, the per-play combination limit. Each failure shows a
     * toast and returns false.
     */
    private boolean isSelectionValid() {
        if (menuAdapter.getData().size() == 0) {
            ToastUtil.getInstance().show("请至少选择一场比赛");
            return false;
        }
        if (menuAdapter.getData().size() > 8) {
            ToastUtil.getInstance().show("所有比赛最高支持8串！");
            return false;
        }
        if (menuAdapter.getData().size() == 1) {
            boolean _valid = true;
            for (MatchChoiceBean _bean : menuAdapter.getData().get(0).getChoiceBeanList()) {
                if (!_bean.isSupportSingle()) {
                    _valid = false;
                    break;
                }
            }
            if (!_valid) {
                ToastUtil.getInstance().show("本场比赛不支持单关");
                return false;
            }
        }
        if (menuAdapter.getData().size() > 4) {
            // the smallest number of matches any chosen play type can be combined over
            int _min = 8;
            for (MatchMenuBean menuBean : menuAdapter.getData()) {
                for (MatchChoiceBean _bean : menuBean.getChoiceBeanList()) {
                    _min = Math.min(_bean.supportMatchCount(), _min);
                }
            }
            if (_min < menuAdapter.getData().size()) {
                if (_min == 4) {
                    ToastUtil.getInstance().show("包含半全场或比分最多支持4串");
                    return false;
                }
                if (_min == 6) {
                    ToastUtil.getInstance().show("包含总进球最多支持6串");
                    return false;
                }
            }
        }
        return true;
    }

}
