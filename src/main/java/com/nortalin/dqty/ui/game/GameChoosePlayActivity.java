/*
 * Loads the plays of one match through loadMatchSp and builds one odds grid per play with
 * bindPlays; taps toggle the chosen flag on the odds beans. On sure, save builds the choices again
 * from the loaded response. It then submits, edits or deletes the match's entry, depending on
 * whether the match was chosen at load time and whether anything is picked now. Each request runs
 * behind DialogSubscriber's progress dialog, and each success shows a toast, posts UpdateEvent and
 * closes the screen.
 */
package com.nortalin.dqty.ui.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchChoiceBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayOddsBean;
import com.nortalin.dqty.api.bean.req.match.MatchDeleteMenuReq;
import com.nortalin.dqty.api.bean.req.match.MatchSpReq;
import com.nortalin.dqty.api.bean.req.match.MatchSubmitMenusReq;
import com.nortalin.dqty.api.bean.resp.match.MatchSpResp;
import com.nortalin.dqty.eventbus.UpdateEvent;
import com.nortalin.dqty.manager.MatchMenuBuilder;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选玩法: every play of one match with its odds. The user's current picks come marked from the
 * server; sure saves them to the choice list (or removes the match when nothing is picked) and
 * posts UpdateEvent (code 1 added, 2 removed, 0 changed; title = match id).
 */
public class GameChoosePlayActivity extends BaseActivity {

    /**
     * Intent extra keys written by launch and read back in onCreate.
     */
    private static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    private static final String KEY_HOME_NAME = "KEY_HOME_NAME";
    private static final String KEY_GUEST_NAME = "KEY_GUEST_NAME";

    private String matchId;
    private String homeName;
    private String guestName;
    /**
     * Null until loadPlays succeeds, so save does nothing before then; bindPlays is given this
     * response's play list, and save reads the picks from it again.
     */
    private MatchSpResp spResp;
    /**
     * True when the match was on the choice list when the plays loaded.
     */
    private boolean wasChosen;

    private LinearLayout playContainer;
    private View deleteView;

    public static void launch(Context context, String matchId, String homeName, String guestName) {
        Intent intent = new Intent(context, GameChoosePlayActivity.class);
        intent.putExtra(KEY_MATCH_ID, matchId);
        intent.putExtra(KEY_HOME_NAME, homeName);
        intent.putExtra(KEY_GUEST_NAME, guestName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String matchId, String homeName, String guestName) {
        launch(context, matchId, homeName, guestName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_choose_play);
        setTitle("选择玩法");
        initBackBtn();
        matchId = getIntent().getStringExtra(KEY_MATCH_ID);
        homeName = getIntent().getStringExtra(KEY_HOME_NAME);
        guestName = getIntent().getStringExtra(KEY_GUEST_NAME);
        ((TextView) findViewById(R.id.choose_play_teams)).setText(homeName + "  VS  " + guestName);
        playContainer = findViewById(R.id.choose_play_container);
        deleteView = findViewById(R.id.choose_play_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMenu();
            }
        });
        findViewById(R.id.choose_play_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Runs after the views and listeners are set up, because onSuccess writes to deleteView
        // and playContainer.
        loadPlays();
    }

    private void loadPlays() {
        new DialogSubscriber<MatchSpResp>(this, "获取玩法失败") {
            @Override
            protected void onSuccess(MatchSpResp resp) {
                spResp = resp;
                // Taken from the picks the server marked, before any tap; it later decides whether
                // save edits or submits and whether an empty selection means delete.
                wasChosen = !MatchMenuBuilder.buildChoiceBeans(resp).isEmpty();
                deleteView.setVisibility(wasChosen ? View.VISIBLE : View.GONE);
                bindPlays(GameChoosePlayActivity.this, playContainer, resp.getSpBeanList());
            }
        }.send(loadMatchSp(matchId));
    }

    private void save() {
        // A tap on sure is ignored until the plays have loaded, since there is nothing to build
        // choices from.
        if (spResp == null) {
            return;
        }
        // Built again from spResp when sure is pressed, not kept from the load.
        List<MatchChoiceBean> choices = MatchMenuBuilder.buildChoiceBeans(spResp);
        // With nothing picked, a match that was on the list is removed just as delete would remove
        // it; one that was not gets a prompt, and the screen stays open.
        if (choices.isEmpty()) {
            if (wasChosen) {
                deleteMenu();
            } else {
                ToastUtil.getInstance().show("请至少选择一个选项");
            }
            return;
        }
        MatchSubmitMenusReq req = new MatchSubmitMenusReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setMenuBeanList(MatchMenuBuilder.buildMatchMenuWithChoices(choices, matchId, homeName, guestName));
        // The same request body goes to editMenus for a match already on the list and to
        // submitMenus for a new one.
        Observable<BaseResp> call = wasChosen
                ? Api.ins().getMatchAPI().editMenus(req)
                : Api.ins().getMatchAPI().submitMenus(req);
        new DialogSubscriber<BaseResp>(this, "保存失败") {
            @Override
            protected void onSuccess(BaseResp resp) {
                ToastUtil.getInstance().show(wasChosen ? "选单已修改" : "已加入选单");
                postUpdate(matchId, wasChosen ? 0 : 1, -1);
                finish();
            }
        }.send(call);
    }

    private void deleteMenu() {
        MatchDeleteMenuReq req = new MatchDeleteMenuReq();
        req.setType(1);
        req.setMatchIdList(Collections.singletonList(matchId));
        req.setUserId(UserManage.getInstance().getUserId2());
        new DialogSubscriber<BaseResp>(this, "删除失败") {
            @Override
            protected void onSuccess(BaseResp resp) {
                ToastUtil.getInstance().show("已移出选单");
                postUpdate(matchId, 2, -1);
                finish();
            }
        }.send(Api.ins().getMatchAPI().deleteMenus(req));
    }

    /**
     * The plays of the match with the user's picks marked, on the main thread.
     */
    static Observable<MatchSpResp> loadMatchSp(String matchId) {
        // The request carries the user id from UserManage, so the reply comes back with that
        // user's picks marked.
        MatchSpReq req = new MatchSpReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        // DialogSubscriber.send applies these schedulers again; in RxJava the first subscribeOn
        // and the last observeOn take effect, so the call still runs on io and the reply arrives
        // on the main thread.
        return Api.ins().getMatchAPI().matchSp(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Tells the lists, the detail screens and the choice list that the match's choice changed.
     */
    static void postUpdate(String matchId, int code, int position) {
        // The match id travels in the event's title field, and the list position in position.
        UpdateEvent event = new UpdateEvent();
        event.code = code;
        event.title = matchId;
        event.position = position;
        EventBus.getDefault().post(event);
    }

    /**
     * One section per play: its name and a 3-column grid of its odds. A tap picks or drops an
     * odds; plays of type 1 and 4 keep one pick only, as MatchMenuBuilder reads them.
     */
    static void bindPlays(Context context, LinearLayout container, List<MatchPlayBean> plays) {
        // Existing sections are removed first, so a second call rebuilds the list instead of
        // appending to it.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The colors are resolved once per call and shared by every grid's convert.
        final int pickedBg = ContextCompat.getColor(context, R.color.colorAccent);
        final int normalBg = ContextCompat.getColor(context, R.color.white);
        final int pickedText = ContextCompat.getColor(context, R.color.white);
        final int normalText = ContextCompat.getColor(context, R.color.text_black_3d);
        // plays must not be null; an empty list leaves the container empty.
        for (final MatchPlayBean play : plays) {
            View section = inflater.inflate(R.layout.item_choose_play, container, false);
            ((TextView) section.findViewById(R.id.choose_play_title)).setText(playName(play));
            RecyclerView oddsView = section.findViewById(R.id.choose_play_odds);
            oddsView.setLayoutManager(new GridLayoutManager(context, 3));
            // Each grid's adapter holds that play's odds list, so the flags set in the click
            // handler stay on those beans, and convert draws from them.
            final BaseQuickAdapter<MatchPlayOddsBean, BaseViewHolder> adapter =
                    new BaseQuickAdapter<MatchPlayOddsBean, BaseViewHolder>(R.layout.item_choose_play_odds, play.getOddsBeans()) {
                        @Override
                        protected void convert(BaseViewHolder helper, MatchPlayOddsBean item) {
                            helper.setText(R.id.choose_play_odds_text, item.getName() + "\n" + item.getOdds())
                                    .setBackgroundColor(R.id.choose_play_odds_text, item.isChoosed() ? pickedBg : normalBg)
                                    .setTextColor(R.id.choose_play_odds_text, item.isChoosed() ? pickedText : normalText);
                        }
                    };
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter a, View view, int position) {
                    MatchPlayOddsBean picked = adapter.getData().get(position);
                    boolean choosed = !picked.isChoosed();
                    // For a single-pick play, every bean is cleared before the new pick is set:
                    // with A picked, tapping B leaves only B. Tapping a picked odds only clears
                    // it, so such a play can end with no pick; other types toggle freely.
                    if (choosed && (play.getType() == 1 || play.getType() == 4)) {
                        for (MatchPlayOddsBean other : adapter.getData()) {
                            other.setChoosed(false);
                        }
                    }
                    picked.setChoosed(choosed);
                    // The whole grid is redrawn, because clearing may have changed cells other
                    // than the tapped one.
                    adapter.notifyDataSetChanged();
                }
            });
            oddsView.setAdapter(adapter);
            container.addView(section);
        }
    }

    /**
     * The play's name by its play type; the handicap play carries its handicap, the Asian plays
     * their line.
     */
    static String playName(MatchPlayBean play) {
        // Switches on getPlayType; any value outside 1 to 8 gets the generic 其他玩法 label.
        switch (play.getPlayType()) {
            case 1:
                return "胜平负";
            case 2:
                // The handicap is appended in parentheses, e.g. a getRangqiu of -1 gives
                // 让球胜平负(-1).
                return "让球胜平负(" + play.getRangqiu() + ")";
            case 3:
                return "半全场";
            case 4:
                return "比分";
            case 5:
                return "总进球";
            case 6:
                // Cases 6 to 8 append getPkValue after a space.
                return "大小球 " + play.getPkValue();
            case 7:
                return "让球盘 " + play.getPkValue();
            case 8:
                return "角球盘 " + play.getPkValue();
            default:
                return "其他玩法";
        }
    }
}
