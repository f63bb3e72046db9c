package com.nortalin.dqty.ui.game.details;

import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchSupportBean;
import com.nortalin.dqty.ui.base.BasePresenter;

public interface MatchDetailPresenter extends BasePresenter<MatchDetailView> {

    void loadMatchDetail(String matchId);

    /**
     * matchType 0 supports the home team, 1 the guest team.
     */
    void supportMatch2(String matchId, int matchType);

    /**
     * focusOn true follows the match, false unfollows it. matchListBean, when given, is updated and
     * posted to the match lists.
     */
    void toggleFavorite(String matchId, boolean focusOn, MatchListBean matchListBean, MatchSupportBean supportBean);
}
