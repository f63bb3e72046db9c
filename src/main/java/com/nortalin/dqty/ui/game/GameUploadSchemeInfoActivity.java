/*
 * Collects the expert's brief, a one-line scheme description and the analysis text, then submits
 * them for review against a scheme id. If no scheme id was passed in, the choice list from the
 * intent is saved first through saveMyScheme, and the id is read back from the first entry of the
 * 我的方案 list. That id Observable is flatMapped into submitScheme, so save, lookup and submit run as
 * one chain under a single DialogSubscriber. The optional odds reply only feeds the read-only
 * match summary, and only when there is no choice list. On success the brief is cached in
 * TokenCache, a VisibilityEvent may be posted, and MineSchemeActivity opens at index 1 in place of
 * this screen.
 */
package com.nortalin.dqty.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchChoiceBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchMenuBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.req.scheme.AddMySchemeReq;
import com.nortalin.dqty.api.bean.req.scheme.GetMySchemeReq;
import com.nortalin.dqty.api.bean.req.scheme.SubmitSchemeReq;
import com.nortalin.dqty.api.bean.resp.match.MatchAllMenusResp;
import com.nortalin.dqty.api.bean.resp.match.MatchSpResp;
import com.nortalin.dqty.api.bean.resp.scheme.AddMySchemeResp;
import com.nortalin.dqty.api.bean.resp.scheme.GetMySchemeResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.VisibilityEvent;
import com.nortalin.dqty.manager.MatchMenuBuilder;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.mine.MineSchemeActivity;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 上传方案: the expert's brief, a one-line description and the analysis of a scheme, sent for
 * review (SchemeAPI.submitScheme). The scheme is either a saved one (schemeId, from 我的方案) or
 * the current choice list (menusResp), which is first saved as a scheme of its own. The brief may
 * stay empty: the callers open this screen without one only when the server already has it.
 */
public class GameUploadSchemeInfoActivity extends BaseActivity {

    /**
     * Intent extra keys. start writes all four and onCreate reads them back, so a renamed key must
     * change in both places.
     */
    private static final String KEY_MENUS = "KEY_MENUS";
    private static final String KEY_BRIEF = "KEY_BRIEF";
    private static final String KEY_SCHEME_ID = "KEY_SCHEME_ID";
    private static final String KEY_SP = "KEY_SP";
    /**
     * Type of the list "我的方案" in MineSchemeActivity.
     */
    private static final int MY_SCHEME_LIST = 3;

    /**
     * Choice list from the intent, may be null. It decides whether submit() has to save a scheme
     * first, and whether onSuccess posts a VisibilityEvent.
     */
    private MatchAllMenusResp menusResp;
    /**
     * Id of the scheme to submit. When it is empty or null, submit() saves menusResp first, and
     * the flatMap then overwrites this field with the id that the save returned.
     */
    private String schemeId;
    private EditText userDescEdit;
    private EditText schemeDescEdit;
    private EditText contentEdit;

    /**
     * Every other start and launch overload ends here and passes null for any extra it lacks. The
     * two response objects go in as Serializable extras, matching getSerializableExtra in
     * onCreate.
     */
    public static void start(Activity activity, MatchAllMenusResp menusResp, String brief, String schemeId, MatchSpResp spResp) {
        Intent intent = new Intent(activity, GameUploadSchemeInfoActivity.class);
        intent.putExtra(KEY_MENUS, menusResp);
        intent.putExtra(KEY_BRIEF, brief);
        intent.putExtra(KEY_SCHEME_ID, schemeId);
        intent.putExtra(KEY_SP, spResp);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, MatchAllMenusResp menusResp, String brief, String schemeId) {
        start(activity, menusResp, brief, schemeId, null);
    }

    public static void launch(FragmentActivity activity, MatchAllMenusResp menusResp, String brief, String schemeId) {
        start(activity, menusResp, brief, schemeId, null);
    }

    /**
     * With only a choice list, brief and schemeId stay null. The brief field then shows the cached
     * brief, and submit() saves the list as a new scheme.
     */
    public static void launch(FragmentActivity activity, MatchAllMenusResp menusResp) {
        start(activity, menusResp, null, null, null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_upload_scheme_info);
        setTitle("上传方案");
        initBackBtn();
        menusResp = (MatchAllMenusResp) getIntent().getSerializableExtra(KEY_MENUS);
        schemeId = getIntent().getStringExtra(KEY_SCHEME_ID);
        MatchSpResp spResp = (MatchSpResp) getIntent().getSerializableExtra(KEY_SP);

        userDescEdit = findViewById(R.id.upload_scheme_user_desc);
        schemeDescEdit = findViewById(R.id.upload_scheme_desc);
        contentEdit = findViewById(R.id.upload_scheme_content);
        String brief = getIntent().getStringExtra(KEY_BRIEF);
        // A caller's empty or null brief falls back to the brief cached by the last successful
        // upload.
        userDescEdit.setText(StringUtil.isEmpty(brief) ? TokenCache.getIns().getProfessorBriefInfo() : brief);

        TextView matchesView = findViewById(R.id.upload_scheme_matches);
        String summary = summary(menusResp, spResp);
        matchesView.setText(summary);
        // The summary line is hidden when neither a choice list nor an odds reply produces any
        // text.
        matchesView.setVisibility(StringUtil.isEmpty(summary) ? View.GONE : View.VISIBLE);

        findViewById(R.id.upload_scheme_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * One line per match, "主队 VS 客队", and one per chosen play with its odds.
     */
    private static String summary(MatchAllMenusResp menusResp, MatchSpResp spResp) {
        // The choice list wins: spResp is read only when menusResp or its list is null. Example:
        // one menu A vs B with one choice 胜平负 at 1.85 gives "A  VS  B", then an indented line
        // "胜平负：1.85". trim() drops the final newline. On the odds path there is no team line, so
        // trim() also strips the four-space indent of the first choice line.
        StringBuilder sb = new StringBuilder();
        if (menusResp != null && menusResp.getMenuBeanList() != null) {
            for (MatchMenuBean menu : menusResp.getMenuBeanList()) {
                sb.append(menu.getHomeName()).append("  VS  ").append(menu.getVisitName()).append('\n');
                appendChoices(sb, menu.getChoiceBeanList());
            }
        } else if (spResp != null && spResp.getSpBeanList() != null) {
            // Lists the choices that buildChoiceBeans derives from the odds reply, with no team
            // line above them.
            appendChoices(sb, MatchMenuBuilder.buildChoiceBeans(spResp));
        }
        return sb.toString().trim();
    }

    private static void appendChoices(StringBuilder sb, List<MatchChoiceBean> choices) {
        if (choices == null) {
            return;
        }
        for (MatchChoiceBean choice : choices) {
            // A choice without a play-type name falls back to 玩法 plus its numeric type, so type 4
            // prints 玩法4.
            String name = StringUtil.isEmpty(choice.getPlayTypeStr()) ? "玩法" + choice.getPlayType() : choice.getPlayTypeStr();
            sb.append("    ").append(name).append("：").append(choice.getOdds()).append('\n');
        }
    }

    /**
     * Checks run in this order: scheme description, analysis content, then that there is a scheme
     * id or at least one match. The first failure shows a toast and nothing is sent. The brief
     * itself is optional.
     */
    private void submit() {
        final String userDesc = userDescEdit.getText().toString().trim();
        final String schemeDesc = schemeDescEdit.getText().toString().trim();
        final String content = contentEdit.getText().toString().trim();
        if (StringUtil.isEmpty(schemeDesc)) {
            ToastUtil.getInstance().show("请输入方案简介");
            return;
        }
        if (StringUtil.isEmpty(content)) {
            ToastUtil.getInstance().show("请输入方案分析内容");
            return;
        }
        // A saved scheme id makes the choice list irrelevant, so the match check applies only when
        // there is no id.
        if (StringUtil.isEmpty(schemeId) && (menusResp == null || menusResp.getMenuBeanList() == null
                || menusResp.getMenuBeanList().isEmpty())) {
            ToastUtil.getInstance().show("请至少选择一场比赛");
            return;
        }
        // Both branches feed the same flatMap below, so submitScheme is built in one place
        // whichever way the id was obtained.
        Observable<String> schemeIdCall = StringUtil.isEmpty(schemeId)
                ? saveMenusAsScheme()
                : Observable.just(schemeId);
        // An error anywhere in the chain ends it before any submitScheme reply, and onSuccess does
        // not run. This includes the ServerError thrown when the lookup list is empty.
        new DialogSubscriber<BaseResp>(this, "上传失败") {
            @Override
            protected void onSuccess(BaseResp resp) {
                // An empty brief field leaves the cached brief untouched; only a non-empty one
                // replaces it.
                if (!StringUtil.isEmpty(userDesc)) {
                    TokenCache.getIns().saveProfessorBriefInfo(userDesc);
                }
                ToastUtil.getInstance().show("上传成功，请等待审核");
                // The test is on menusResp alone, so a caller that passes both a choice list and a
                // scheme id also posts the event.
                if (menusResp != null) {
                    // a new scheme was saved from the choice list
                    VisibilityEvent event = new VisibilityEvent();
                    event.visible = true;
                    EventBus.getDefault().post(event);
                }
                // 已上传的方案
                MineSchemeActivity.startWithIndex(GameUploadSchemeInfoActivity.this, 1);
                // finish() follows the start, so pressing back from MineSchemeActivity does not
                // return to the filled-in form.
                finish();
            }
        }.send(schemeIdCall.flatMap(new Func1<String, Observable<BaseResp>>() {
            @Override
            public Observable<BaseResp> call(String id) {
                // The id is stored before submitScheme is called. If that call fails, the next tap
                // submits this id instead of saving the list again.
                schemeId = id;
                SubmitSchemeReq req = new SubmitSchemeReq();
                req.setSchemeId(id);
                req.setUserDesc(userDesc);
                req.setSchemeDesc(schemeDesc);
                req.setSchemeContent(content);
                return Api.ins().getSchemeAPI().submitScheme(req).subscribeOn(Schedulers.io());
            }
        }));
    }

    /**
     * Saves the choice list as a scheme (lottery type as the choice list saves it: the single play
     * of a single match, else -1) and gives the id of the newest scheme in 我的方案.
     */
    private Observable<String> saveMenusAsScheme() {
        // Called only after submit() has checked that the list is non-null and non-empty, so menus
        // is usable here.
        List<MatchMenuBean> menus = menusResp.getMenuBeanList();
        List<String> matchIds = new ArrayList<>();
        for (MatchMenuBean menu : menus) {
            matchIds.add(menu.getMatchId());
        }
        // Example: one match with exactly one choice of play type 3 sends 3. Two matches, or one
        // match with zero or two choices, send -1.
        int lotteryType = -1;
        if (menus.size() == 1 && menus.get(0).getChoiceBeanList() != null && menus.get(0).getChoiceBeanList().size() == 1) {
            lotteryType = menus.get(0).getChoiceBeanList().get(0).getPlayType();
        }
        AddMySchemeReq req = new AddMySchemeReq();
        req.setMatchIdList(matchIds);
        req.setLotteryType(lotteryType);
        // The save runs on the io scheduler. getMySchemeList has no subscribeOn of its own: it is
        // subscribed inside the flatMap, on the thread that delivered the save reply.
        return Api.ins().getSchemeAPI().saveMyScheme(req)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<AddMySchemeResp, Observable<GetMySchemeResp>>() {
                    @Override
                    public Observable<GetMySchemeResp> call(AddMySchemeResp addMySchemeResp) {
                        // The save reply's contents are not read. The id is taken from a one-item
                        // request (from 1, size 1) of the 我的方案 list type.
                        GetMySchemeReq listReq = new GetMySchemeReq();
                        listReq.setFrom(1);
                        listReq.setSize(1);
                        listReq.setType(MY_SCHEME_LIST);
                        return Api.ins().getSchemeAPI().getMySchemeList(listReq);
                    }
                })
                .map(new Func1<GetMySchemeResp, String>() {
                    @Override
                    public String call(GetMySchemeResp resp) {
                        List<SchemeBean> list = resp.getSchemeBeanList();
                        // ServerError must be unchecked to be thrown from call(). RxJava's map
                        // catches it and emits onError, so submitScheme is never reached.
                        if (list == null || list.isEmpty()) {
                            throw new ServerError("", "方案保存失败");
                        }
                        return list.get(0).getSchemeId();
                    }
                });
    }
}
