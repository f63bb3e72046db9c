/*
 * Shows a bottom-anchored dialog for adding one match to the choice list from the odds of a chosen
 * play type. show() turns away matches that do not allow a choice, loads the odds through
 * GameChoosePlayActivity.loadMatchSp, and inflates the sheet only if the activity is not
 * finishing. The sheet binds the plays chosen by playsOfType. The confirm button builds choices
 * from the same odds reply and posts them with submitMenus. Success dismisses the sheet and calls
 * GameChoosePlayActivity.postUpdate. Every click handler and the submit callback read the single
 * dialog field, which each showOdds call replaces.
 */
package com.nortalin.dqty.ui.game;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchChoiceBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchCareFullyBean;
import com.nortalin.dqty.api.bean.req.match.MatchSubmitMenusReq;
import com.nortalin.dqty.api.bean.resp.match.MatchSpResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.MatchMenuBuilder;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ScreenUtil;
import com.nortalin.dqty.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bottom sheet that adds a match to the choice list (选单) from the odds of one play type: play type
 * 1 shows 胜平负 with 让球胜平负, 3 半全场, 4 比分, 5 总进球. 更多玩法 opens every play in
 * GameChoosePlayActivity. A saved choice posts UpdateEvent code 1 with the match id as title and the
 * caller's row position.
 */
public class ShowMatchOddsDialog {

    /**
     * Set in showOdds and read by the close, more-plays, confirm and submit callbacks. A second
     * showOdds on the same instance replaces it, and earlier callbacks then act on the newer
     * dialog.
     */
    private Dialog dialog;

    /**
     * This overload and the next adapt the two list bean types to the common show(). They differ
     * only in the getters for the guest team and the choice flag.
     */
    public void show(FragmentActivity activity, MatchListBean match, int playType, int position) {
        show(activity, match.getMatchId(), match.getHomeTeamName(), match.getGuestTeamName(),
                match.isAllowChoice(), playType, position);
    }

    public void show(FragmentActivity activity, MatchCareFullyBean match, int playType, int position) {
        show(activity, match.getMatchId(), match.getHomeTeamName(), match.getVisitTeamName(),
                match.isCanChoice(), playType, position);
    }

    public void show(final FragmentActivity activity, final String matchId, final String homeName,
                     final String guestName, boolean allowChoice, final int playType, final int position) {
        // Returns before any request, so a match closed to choices costs no odds load.
        if (!allowChoice) {
            ToastUtil.getInstance().show("本场比赛暂不支持选单");
            return;
        }
        GameChoosePlayActivity.loadMatchSp(matchId)
                .subscribe(new Subscriber<MatchSpResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        ToastUtil.getInstance().show(e instanceof ServerError ? ((ServerError) e).getMsg() : "获取赔率失败");
                    }

                    @Override
                    public void onNext(MatchSpResp resp) {
                        // The odds may arrive after the user has left the screen, and a finishing
                        // activity cannot host a new Dialog, so the reply is dropped.
                        if (activity.isFinishing()) {
                            return;
                        }
                        showOdds(activity, resp, matchId, homeName, guestName, playType, position);
                    }
                });
    }

    private void showOdds(final FragmentActivity activity, final MatchSpResp resp, final String matchId,
                          final String homeName, final String guestName, int playType, final int position) {
        // Inflating with a null root ignores the layout root's own layout params. The window width
        // is set explicitly after show().
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_show_match_odds, null);
        ((TextView) contentView.findViewById(R.id.match_odds_teams)).setText(homeName + "  VS  " + guestName);
        // playsOfType returns the reply's own MatchPlayBean objects, not copies. Any state
        // bindPlays keeps on them is therefore visible to buildChoiceBeans(resp) at confirm time.
        GameChoosePlayActivity.bindPlays(activity, (LinearLayout) contentView.findViewById(R.id.match_odds_container),
                playsOfType(resp.getSpBeanList(), playType));

        contentView.findViewById(R.id.match_odds_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.match_odds_others).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the full play screen launches, so it is not left
                // behind it.
                dialog.dismiss();
                GameChoosePlayActivity.launch(activity, matchId, homeName, guestName);
            }
        });
        contentView.findViewById(R.id.match_odds_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choices are built from the whole reply, not from the filtered list given to
                // bindPlays.
                List<MatchChoiceBean> choices = MatchMenuBuilder.buildChoiceBeans(resp);
                // nothing picked only closes the sheet
                if (choices.isEmpty()) {
                    dialog.dismiss();
                    return;
                }
                submit(choices, matchId, homeName, guestName, position);
            }
        });

        // Window attributes are changed after show(): gravity pins the sheet to the bottom, and
        // the width is the full screen width in pixels from ScreenUtil.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ScreenUtil.getScreenSize(activity).x;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.popwindow_anim_style);
        }
    }

    private void submit(List<MatchChoiceBean> choices, final String matchId, String homeName, String guestName,
                        final int position) {
        // The request holds the menu that buildMatchMenuWithChoices builds for this one match id,
        // with both team names.
        MatchSubmitMenusReq req = new MatchSubmitMenusReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setMenuBeanList(MatchMenuBuilder.buildMatchMenuWithChoices(choices, matchId, homeName, guestName));
        // Unlike the odds load, this call sets its own schedulers: the request runs on io, and the
        // toast and dismiss run on the main thread.
        Api.ins().getMatchAPI().submitMenus(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        ToastUtil.getInstance().show(e instanceof ServerError ? ((ServerError) e).getMsg() : "加入选单失败");
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        // The user may have closed the sheet while the request was running, so the
                        // dismiss is guarded.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ToastUtil.getInstance().show("已加入选单");
                        // position is only passed through here; this class never reads it.
                        GameChoosePlayActivity.postUpdate(matchId, 1, position);
                    }
                });
    }

    /**
     * The plays the sheet offers for the play type (1 also brings the handicap play 2); all plays
     * when the match sells none of them.
     */
    private static List<MatchPlayBean> playsOfType(List<MatchPlayBean> plays, int playType) {
        // plays must be non-null. Example: playType 1 over plays of types 1, 2 and 3 keeps types 1
        // and 2. playType 5 over the same list matches nothing, and the input list itself is
        // returned.
        List<MatchPlayBean> result = new ArrayList<>();
        for (MatchPlayBean play : plays) {
            if (play.getPlayType() == playType || (playType == 1 && play.getPlayType() == 2)) {
                result.add(play);
            }
        }
        return result.isEmpty() ? plays : result;
    }
}
