package com.nortalin.dqty.ui.game.details;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.SupportMatchReq;
import com.nortalin.dqty.api.bean.resp.MatchDetailResp;
import com.nortalin.dqty.ui.base.BaseView;

/**
 * The match detail screen. The presenter reports through showMatchDetail, showSupportResult and
 * updateFocus, which hand over to the screen's onMatchDetailLoaded, onSupportSuccess and
 * setFollowState.
 */
public interface MatchDetailView extends BaseView<MatchDetailPresenter> {

    void onMatchDetailLoaded(MatchDetailResp matchDetailResp);

    void onSupportSuccess(BaseResp resp, SupportMatchReq req);

    /**
     * fs is the follow state to show: true for followed.
     */
    void setFollowState(boolean fs);

    default void showMatchDetail(MatchDetailResp matchDetailResp) {
        onMatchDetailLoaded(matchDetailResp);
    }

    default void showSupportResult(BaseResp resp, SupportMatchReq req) {
        onSupportSuccess(resp, req);
    }

    default void updateFocus(boolean focusOn) {
        setFollowState(focusOn);
    }
}
