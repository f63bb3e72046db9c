package com.nortalin.dqty.ui.game;

import android.support.v4.app.FragmentActivity;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.LeagueFilterBean;
import com.nortalin.dqty.api.bean.req.match.MatchLeagueListNewReq;
import com.nortalin.dqty.api.bean.resp.match.MatchLeagueListNewResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 赛事筛选：取比赛列表的联赛筛选页签，按需打开 GameMatchFilterActivity。
 * The static fields hold the filter type in use, read by the match lists.
 */
public class GameFilterHelper {

    /**
     * 当前筛选模式 0全部 1竞彩 2胜负彩(热门) 3北单
     */
    public static int currentMode = 0;
    /**
     * 当前筛选类型，取值同 currentMode
     */
    public static int typeIndex = 0;
    /**
     * 当前筛选页签的名称
     */
    public static String typeName = "全部";

    private final FragmentActivity activity;

    /**
     * show true opens the filter screen once the pages are loaded; false only loads them, which
     * brings the static type fields in line with the saved filter setting.
     */
    public GameFilterHelper(FragmentActivity activity, boolean show, boolean finished) {
        this.activity = activity;
        refresh(show, finished);
    }

    /**
     * finished picks the pages of finished matches (完场) instead of the current ones.
     */
    public void refresh(final boolean show, boolean finished) {
        MatchLeagueListNewReq req = new MatchLeagueListNewReq();
        // 1-即时比赛 2-历史比赛
        req.setMatchType(finished ? 2 : 1);
        Api.ins().getMatchAPI().getMatchLeagueList(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchLeagueListNewResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (show && e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(MatchLeagueListNewResp resp) {
                        int showIndex = restoreSelectedType(resp.getLeagueFilterList());
                        if (show && activity != null && !activity.isFinishing()
                                && resp.getLeagueFilterList() != null && !resp.getLeagueFilterList().isEmpty()) {
                            GameMatchFilterActivity.start(activity, showIndex, resp);
                        }
                    }
                });
    }

    /**
     * Finds the page the saved setting ("类型名_联赛列表" or "类型名") belongs to and makes it the
     * current type. Returns that page's index, 0 when nothing is saved or no page matches.
     */
    private static int restoreSelectedType(List<LeagueFilterBean> filters) {
        String saved = TokenCache.getIns().getFilterMatchSetting();
        if (filters == null || StringUtil.isEmpty(saved)) {
            return 0;
        }
        for (int i = 0; i < filters.size(); i++) {
            LeagueFilterBean filter = filters.get(i);
            if (!StringUtil.isEmpty(filter.getTypeName()) && saved.startsWith(filter.getTypeName())) {
                typeName = filter.getTypeName();
                typeIndex = filter.getType();
                currentMode = typeIndex;
                return i;
            }
        }
        return 0;
    }
}
