/*
 * Callbacks through which the presenter delivers results: one show method per model section, each
 * receiving the response of the matching load. The presenter calls hideLoading after every
 * successful show and after every failure. MatchModelPresenterImpl makes these calls on the
 * Android main thread and only while the view is attached, so implementations can update widgets
 * directly.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBankerResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBasicDataResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBiFaResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelCaiMinResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelColdResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelFakeBallResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelNewsResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelOddsWaveResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelStatusResp;
import com.nortalin.dqty.ui.base.BaseView;

public interface MatchModelView extends BaseView<MatchModelPresenter> {

    void showBasicData(MatchModelBasicDataResp matchModelBasicDataResp);

    void showOddsWave(MatchModelOddsWaveResp matchModelOddsWaveResp);

    void showStatus(MatchModelStatusResp matchModelStatusResp);

    void showBiFa(MatchModelBiFaResp matchModelBiFaResp);

    void showBanker(MatchModelBankerResp matchModelBankerResp);

    void showCold(MatchModelColdResp matchModelColdResp);

    void showNews(MatchModelNewsResp matchModelNewsResp);

    void showCaiMin(MatchModelCaiMinResp matchModelCaiMinResp);

    void showFakeBall(MatchModelFakeBallResp matchModelFakeBallResp);

    void hideLoading();
}
