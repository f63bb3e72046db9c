/*
 * Shows the detail of one of the user's own schemes, identified by an id passed in the launching
 * intent. onCreate binds the views and builds the list adapter and status view, then requests the
 * detail on an io thread and handles the result on the main thread. A successful response fills
 * the analysis text and hands the match list to the adapter. It then sets the result stamp from
 * the finished and hit counts, or else from the first match's start time. A failure switches the
 * status view to a retry state whose retry repeats the request. Each match row lists its play
 * types, each with an odds list sized from its number of odds, and tapping a row opens that
 * match's detail.
 */
package com.nortalin.dqty.ui.smoothList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchPlayShowBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeMatchBean;
import com.nortalin.dqty.api.bean.req.scheme.MySchemeIdReq;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessSchemeDetailResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.DimensionUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.widget.LeanTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rx.android.schedulers.AndroidSchedulers;

import java.util.List;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MineSchemeDetailActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_analysis_content)
    TextView tvAnalysisContent;
    @BindView(R.id.analysis_content_back)
    CardView analysisContentBack;
    /**
     * Id of the scheme to show, read from the SCHEME_ID extra that start writes; null if the
     * activity was launched without that extra.
     */
    private String schemeId;
    @BindView(R.id.iv_win_bg_new)
    ImageView ivWinBgNew;
    @BindView(R.id.leanTextViewStatus_new)
    LeanTextView leanTextViewStatusNew;
    @BindView(R.id.fl_result_back)
    FrameLayout flResultBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_scheme_detail);
        // Binding needs the content view set on the line above, since it looks the annotated views
        // up in it.
        ButterKnife.bind(this);
        schemeId = getIntent().getStringExtra("SCHEME_ID");

        setTitle("方案详情");
        initBackBtn();
        // The adapter must exist before loadScheme, because showScheme hands the loaded matches to
        // it.
        initAdapter();
        // Retry puts the status view back into loading and repeats the same request with the same
        // schemeId.
        initStatusView(recyclerView, new StatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoading();
                loadScheme();
            }
        });
        loadScheme();
        EventTracker.onEvent(getBaseContext(), "我的方案详情", "我的方案详情");
    }

    public static void start(Context context, String schemeId) {
        Intent starter = new Intent(context, MineSchemeDetailActivity.class);
        starter.putExtra("SCHEME_ID", schemeId);
        // Starting an activity from a non-Activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    private void loadScheme() {
        MySchemeIdReq req = new MySchemeIdReq();
        req.setMySchemeId(schemeId);

        // The request runs on an io thread and its callbacks on the main thread, because onNext
        // and onError touch views; the subscription is handed to addSubscription.
        addSubscription(Api.ins().getSchemeAPI().getMySchemeDetail(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessSchemeDetailResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // A ServerError is passed on to showRetry(error); any other failure calls
                        // showRetry() without it.
                        if (e instanceof ServerError) {
                            ServerError error = (ServerError) e;
                            showRetry(error);
                        } else {
                            showRetry();
                        }
                    }

                    @Override
                    public void onNext(ProfessSchemeDetailResp schemeResp) {
                        // Switches from the status view to the list before the data is filled in.
                        showContent();
                        showScheme(schemeResp);
                    }
                }));
    }

    private void showScheme(ProfessSchemeDetailResp schemeResp) {
        SchemeBean schemeBean = schemeResp.getSchemeBean();
        // The text is set even when empty; the card around it is made visible only for non-empty
        // content and is never hidden here.
        tvAnalysisContent.setText(Html.fromHtml(schemeBean.getContent()));
        if (!StringUtil.isEmpty(schemeBean.getContent())) {
            analysisContentBack.setVisibility(View.VISIBLE);
        }

        List<MatchBean> matchBeanList = schemeBean.getMatchBeanList();
        adapter.setNewData(matchBeanList);
        // Finished only when both counts are present, equal and above zero: finishCount 3 with
        // matchCount 3 gives true, while 2 of 3 or 0 of 0 gives false.
        Integer finishCount = schemeBean.getFinishCount();
        Integer matchCount = schemeBean.getMatchCount();
        boolean finish = finishCount != null && matchCount != null
                && finishCount.intValue() == matchCount.intValue() && finishCount.intValue() > 0;

        // The stamp area is shown in every case, so if the branch below throws it stays visible
        // with whatever image and label it already had.
        flResultBack.setVisibility(View.VISIBLE);
        if (finish) {
            // With matchCount 3 and goalCount 2 the label reads "3中2"; a goalCount of 0 picks the
            // lose stamp and colour, any other value the win stamp and colour.
            leanTextViewStatusNew.setText(schemeBean.getMatchCount() + "中" + schemeBean.getGoalCount());
            if (schemeBean.getGoalCount() == 0) {
                ivWinBgNew.setImageResource(R.mipmap.bg_seal_yp_shu);
                leanTextViewStatusNew.setTextColor(getResources().getColor(R.color.scheme_lose_color));
            } else {
                ivWinBgNew.setImageResource(R.mipmap.bg_seal_yp_ying);
                leanTextViewStatusNew.setTextColor(getResources().getColor(R.color.scheme_win_color));
            }
        } else {
            //根据第一场开赛时间来判断
            try {
                // Only the first match decides the state. A null or empty list throws here, and
                // the catch logs it and leaves the stamp image and label unchanged.
                MatchBean matchBean = matchBeanList.get(0);
                long time = DateUtil.diff(DateUtil.now(), matchBean.getMatchTime());
                // A result of zero or less from DateUtil.diff shows "进行中" in the accent colour; a
                // positive result shows "未开赛" with the lose stamp and colour.
                if (time <= 0) {
                    ivWinBgNew.setImageResource(R.mipmap.bg_win_no_label);
                    leanTextViewStatusNew.setText("进行中");
                    leanTextViewStatusNew.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    ivWinBgNew.setImageResource(R.mipmap.bg_seal_yp_shu);
                    leanTextViewStatusNew.setText("未开赛");
                    leanTextViewStatusNew.setTextColor(getResources().getColor(R.color.scheme_lose_color));
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    /**
     * Created in initAdapter, which onCreate calls before any load, so showScheme can rely on it
     * being set.
     */
    private BaseQuickAdapter<MatchBean, BaseViewHolder> adapter;

    public void initAdapter() {
        // Each row shows one match: its teams or score, its week and session, and one inflated
        // block per play type.
        adapter = new BaseQuickAdapter<MatchBean, BaseViewHolder>(R.layout.item_layout_recommend_team_view) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MatchBean matchBean) {
                // Without a match score the title is the two team names, bold and underlined,
                // around a grey VS. With a score it shows the half score in brackets and the match
                // score in red between the names. The delete and dan menu items are hidden in
                // every row.
                baseViewHolder.setText(R.id.iv_team_title,
                        StringUtil.isEmpty(matchBean.getMatchScore()) ?
                                Html.fromHtml("<b><u>" + matchBean.getHomeName() + "</u></b>" +
                                        "<font color='#999999'>  VS  </font>" +
                                        "<b><u>" + matchBean.getGuestName() + "</u></b>")
                                : Html.fromHtml(matchBean.getHomeName() + "  <font color='#E6132E'>(" + matchBean.getHalfScore() + ")" + matchBean.getMatchScore() + "</font>  " + matchBean.getGuestName()))
                        .setVisible(R.id.menu_delete, false)
                        .setVisible(R.id.menu_dan, false)
                        .setText(R.id.iv_team_league, StringUtil.getWeekName(matchBean.getWeek().intValue()) + matchBean.getSession());

                LinearLayout llContent = baseViewHolder.getView(R.id.ll_play_back_view);
                // Rows are recycled, so the play blocks of whichever match was bound to this row
                // before are removed first; otherwise they would pile up on each rebind.
                llContent.removeAllViews();

                // Only the first SchemeMatchBean is used, and only for its pk description on play
                // types 6 and 7. It stays null when the list is null or empty, and those play
                // types then keep the plain name.
                SchemeMatchBean schemeMatchBean = null;
                List<SchemeMatchBean> schemeMatchBeanList = matchBean.getSchemeMatchBeanList();
                if (schemeMatchBeanList != null && schemeMatchBeanList.size() > 0) {
                    schemeMatchBean = schemeMatchBeanList.get(0);
                }

                List<MatchPlayShowBean> playShowBeanList = matchBean.getPlayShowBean();
                for (MatchPlayShowBean playShowBean : playShowBeanList) {
                    View view = LayoutInflater.from(MineSchemeDetailActivity.this).inflate(R.layout.item_layout_recommend_detail_play, null);
                    MatchPlayTypeViewHolder holder = new MatchPlayTypeViewHolder(view, MineSchemeDetailActivity.this, matchBean);
                    // The plain play type name is set first and then replaced for play type 2,
                    // which appends its rangqiu value in red.
                    holder.getPlayTypeView().setText(playShowBean.getPlayTypeName());
                    if (playShowBean.getPlayType() == 2) {
                        holder.getPlayTypeView().setText(Html.fromHtml(playShowBean.getPlayTypeName() + "<font color='#E6132E'>" + playShowBean.getRangqiu() + "</font>"));
                    } else if ((playShowBean.getPlayType() == 6 || playShowBean.getPlayType() == 7) && schemeMatchBean != null) {
                        holder.getPlayTypeView().setText(playShowBean.getPlayTypeName() + "(" + schemeMatchBean.getPkDesc() + ")");
                    }
                    holder.setOdds(playShowBean.getOddsBeanList());
                    //修改 oddsRecyclerView 高度
                    ViewGroup.LayoutParams params = holder.getOddsRecyclerView().getLayoutParams();
                    float spaceV = 5;
                    float itemH = 35;
                    // Sized for rows of three odds, 35dp per row plus 5dp between rows. For
                    // example, 7 odds give ceil(7/3.0) = 3 rows, so 3*35 + 2*5 = 115dp, which is
                    // then converted to pixels.
                    float lineC = (float) Math.ceil(playShowBean.getOddsBeanList().size() / 3.0);
                    params.height = DimensionUtil.DensityUtil.dp2px(MineSchemeDetailActivity.this, (itemH * lineC) + (spaceV * (lineC - 1)));
                    holder.getOddsRecyclerView().setLayoutParams(params);
                    llContent.addView(view);
                }
            }
        };

        // Tapping a match row opens the match detail screen for that match's id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MatchBean item = (MatchBean) baseQuickAdapter.getData().get(position);
                MatchDetailActivity.launch(MineSchemeDetailActivity.this, item.getMatchId());
            }
        });

        // A blank footer 45dp high leaves empty space below the last match.
        View footerView = new View(MineSchemeDetailActivity.this);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.DensityUtil.dp2px(MineSchemeDetailActivity.this, 45.0f)));
        adapter.addFooterView(footerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MineSchemeDetailActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
