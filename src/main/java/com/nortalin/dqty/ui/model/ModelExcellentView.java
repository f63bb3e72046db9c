/*
 * Callbacks through which the presenter hands back one match list per model kind. Each loader in
 * ModelExcellentPresenter has a matching on…ListLoaded that receives that model's response bean.
 */
package com.nortalin.dqty.ui.model;

import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBankerMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBiFaMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelColdMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelOddsWaveMatchListResp;
import com.nortalin.dqty.ui.base.BaseView;

/**
 * onRefreshFinished follows every load, whether it succeeded or not.
 */
public interface ModelExcellentView extends BaseView<ModelExcellentPresenter> {

    void onBankerListLoaded(MatchModelBankerMatchListResp resp);

    void onBiFaListLoaded(MatchModelBiFaMatchListResp resp);

    void onColdListLoaded(MatchModelColdMatchListResp resp);

    void onOddsWaveListLoaded(MatchModelOddsWaveMatchListResp resp);

    void onRefreshFinished();
}
