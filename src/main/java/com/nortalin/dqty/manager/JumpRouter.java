/*
 * Turns a numeric jump type, with an optional URL and object id, into opening the matching screen.
 * Before the switch, needsLogin may stop the jump for a fixed set of types that need a signed-in
 * user. Types that need an object id or URL check for an empty value and log instead of opening
 * anything. Types with no case, plus 14 and 15, do nothing.
 */
package com.nortalin.dqty.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.nortalin.dqty.ui.common.PushJumpActivity;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailMyMatchRecordActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.home.experts.ExpertsTalkBallActivity;
import com.nortalin.dqty.ui.home.experts.UserVoiceListActivity;
import com.nortalin.dqty.ui.home.martin.MessagePushActivity;
import com.nortalin.dqty.ui.home.menu.BigSmallBallActivity;
import com.nortalin.dqty.ui.home.menu.ColdTeamActivity;
import com.nortalin.dqty.ui.home.menu.HistorySameActivity;
import com.nortalin.dqty.ui.home.menu.ProfitAndLossActivity;
import com.nortalin.dqty.ui.home.menu.TeamStatusListActivity;
import com.nortalin.dqty.ui.home.menu.YpLimitActivity;
import com.nortalin.dqty.ui.homefunc.ModelMatchListActivity;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.ui.mine.MineCouponActivity;
import com.nortalin.dqty.ui.mine.MineRechargeActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;
import com.nortalin.dqty.ui.mine.robot.MineRobotActivity;
import com.nortalin.dqty.ui.scheme.ProfessorDetailActivity;
import com.nortalin.dqty.ui.scheme.SchemeDetailActivity;
import com.nortalin.dqty.ui.smoothList.MineSchemeDetailActivity;
import com.nortalin.dqty.ui.topic.ReplyListActivity;
import com.nortalin.dqty.ui.topic.TopicDetailActivity;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;

public class JumpRouter {

    public static void jump(Context context, String url, int jumpType, String objId) {
        Log.i("开始跳转", "url : " + url + "jumpType : " + jumpType + "objId : " + objId);
        // When needsLogin returns true, nothing else happens for this call.
        if (needsLogin(jumpType, context)) {
            return;
        }
        int i = jumpType;
        switch (i) {
            //跳会员订阅主界面
            case 2:
                MemberActivity.startMe(context);
                break;
            //跳会员订阅主界面,这个和2是一致的，不用区分的
            case 3:
                MemberActivity.startMe(context);
                break;
            //打开某个Url(通过webview打开)；
            case 4:
                // Types 0, 4 and 9 all open url in the web view; 9 alone is on the login list.
                if (TextUtils.isEmpty(url)) {
                    LogUtil.w("url is null");
                    break;
                }
                WebViewActivity.start(context, url);
                break;
            case 5:
                // Types 5 through 8 open a fixed screen with no url or objId; 8 requires login.
                TeamStatusListActivity.startMe(context);
                break;
            //冷门队伍
            case 6:
                ColdTeamActivity.startMe(context);
                break;
            //近期同赔同分队
            case 7:
                HistorySameActivity.startMe(context);
                break;
            case 8:
                MessagePushActivity.startMe(context);
                break;
            case 9:
                if (TextUtils.isEmpty(url)) {
                    LogUtil.w("url is null");
                    break;
                }
                WebViewActivity.start(context, url);
                break;
            // 跳方案详情
            case 10:
                if (TextUtils.isEmpty(objId)) {
                    LogUtil.w("objId is null");
                } else {
                    SchemeDetailActivity.launch(context, objId, false);
                }
                break;
            // 跳比赛详情
            case 11:
                // Type 11 opens match detail with objId only; types 31 and 32 pass the same id
                // with an extra 5 or 6.
                if (TextUtils.isEmpty(objId)) {
                    LogUtil.w("objId is null");
                } else {
                    MatchDetailActivity.launch(context, objId);
                }
                break;
            // 跳达人详情
            case 12:
                if (TextUtils.isEmpty(objId)) {
                    LogUtil.w("objId is null");
                } else {
                    ProfessorDetailActivity.launch(context, objId);
                }
                break;
            // 达人详情
            case 13:
                // Type 13 opens the same screen as 12 but is on the login list and 12 is not.
                if (TextUtils.isEmpty(objId)) {
                    LogUtil.w("objId is null");
                } else {
                    ProfessorDetailActivity.launch(context, objId);
                }
                break;
            // 14 and 15 are accepted but open nothing.
            case 14:
            case 15:
                break;
            //大小球
            case 16:
                BigSmallBallActivity.startMe(context);
                break;
            case 17:
                YpLimitActivity.startMe(context);
                break;
            case 18:
                ProfitAndLossActivity.startMe(context);
                break;
            case 31:
                if (TextUtils.isEmpty(objId)) {
                    LogUtil.w("objId is null");
                } else {
                    MatchDetailActivity.launch(context, objId, 5);
                }
                break;
            case 32:
                if (TextUtils.isEmpty(objId)) {
                    LogUtil.w("objId is null");
                } else {
                    MatchDetailActivity.launch(context, objId, 6);
                }
                break;
            case 33:
                // Unlike 0, 4 and 9, an empty url is skipped here without a log.
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.start(context, url);
                }
                break;
            case 34:
                // Page 4 is selected in place when the context is MainActivity, or when coming
                // from PushJumpActivity while a MainActivity instance exists; otherwise
                // MainActivity is started on page 4.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).selectPage(4);
                } else if (context instanceof PushJumpActivity
                        && MainActivity.instance != null) {
                    MainActivity.instance.selectPage(4);
                } else {
                    MainActivity.startMeAtPage(context, 4);
                }
                break;
            case 35:
                if (TextUtils.isEmpty(objId)) {
                    LogUtil.w("newsId is null");
                } else {
                    // The news id is appended to the configured info URL; with objId "123" the
                    // page is the info URL followed by "?newId=123". If info.url is not
                    // configured, getInfoUrl gives "" and only "?newId=123" is passed.
                    WebViewActivity.start(context, AppConfigHelper.getInfoUrl() + "?newId=" + objId);
                }
                break;
            case 36:
                if (TextUtils.isEmpty(objId)) {
                    LogUtil.w("objId is null");
                } else {
                    TopicDetailActivity.start(context, objId, true);
                }
                break;
            case 37:
                GameDetailMyMatchRecordActivity.startMe(context);
                break;
            case 38:
                if (TextUtils.isEmpty(objId)) {
                    LogUtil.w("objId is null");
                } else {
                    UserVoiceListActivity.start(context, objId);
                }
                break;
            case 39:
                if (TextUtils.isEmpty(objId)) {
                    LogUtil.w("objId is null");
                } else {
                    // objId must hold exactly three comma-separated parts, for example "a,b,7"
                    // gives (a, b, 7). "a,b," splits into only two parts, because Java drops
                    // trailing empty strings, and is rejected.
                    String[] split = objId.split(",");
                    if (split.length != 3) {
                        LogUtil.w("objIds is not 3 length");
                        return;
                    }
                    // The third part goes through StringUtil.toInt with 0 as its default argument.
                    ReplyListActivity.launch(context,
                            split[0],
                            split[1],
                            StringUtil.toInt(split[2], 0),
                            true
                    );
                }
                break;
            case 40:
                if (TextUtils.isEmpty(objId)) {
                    LogUtil.w("objId is null");
                } else {
                    MineSchemeDetailActivity.start(context, objId);
                }
                break;
            case 41:
                MineRobotActivity.startMe(context);
                break;
            case 42:
                MineRechargeActivity.startMe(context);
                break;
            case 43:
                MineCouponActivity.startMe(context);
                break;
            case 44:
                ModelMatchListActivity.launch(context, 4);
                break;
            case 0:
                if (TextUtils.isEmpty(url)) {
                    LogUtil.w("url is null");
                    break;
                }
                WebViewActivity.start(context, url);
                break;
            case 1:
                Intent intent = new Intent(context, ExpertsTalkBallActivity.class);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the type is one of the nine listed and
     * UserManage.redirectToLoginIfNeeded returns true; for example type 10 may stop the jump,
     * while type 11 never checks login.
     */
    public static boolean needsLogin(int type, Context context) {
        boolean needsLogin = false;
        int[] types = new int[]{2, 3, 8, 9, 10, 13, 40, 42, 43};
        for (int type1 : types) {
            if (type == type1) {
                needsLogin = true;
                break;
            }
        }
        if (needsLogin) {
            return UserManage.redirectToLoginIfNeeded(context);
        } else {
            return false;
        }
    }
}
