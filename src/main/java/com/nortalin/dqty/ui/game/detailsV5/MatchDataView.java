/*
 * Callback contract between the match data tab and its presenter; the BaseView type parameter ties
 * the view to its presenter. Each show method carries one section's response, and hideLoading is
 * the separate per-request completion signal that the fragment in this package counts.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import com.nortalin.dqty.api.bean.resp.match.data.MatchDataCardResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataFutureMatchResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataHistoryFightResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataLeagueRankResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataPlayerStatusResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataRecentRecordResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataSimilarPanKouResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataTechnoloryStatisicsResp;
import com.nortalin.dqty.ui.base.BaseView;

/**
 * Receives results from MatchDataPresenter. hideLoading follows every show method and every failed
 * load, so it is called once per request.
 */
public interface MatchDataView extends BaseView<MatchDataPresenter> {

    /**
     * The fragment in this package treats a null response, or a response without its inner bean,
     * as no data and hides that section.
     */
    void showMatchCard(MatchDataCardResp matchDataCardResp);

    void showPlayerStatus(MatchDataPlayerStatusResp matchDataPlayerStatusResp);

    void showSimilarPanKou(MatchDataSimilarPanKouResp matchDataSimilarPanKouResp);

    void showTechnologyStatistics(MatchDataTechnoloryStatisicsResp matchDataTechnoloryStatisicsResp);

    void showHistoryFight(MatchDataHistoryFightResp matchDataHistoryFightResp);

    void showRecentRecord(MatchDataRecentRecordResp matchDataRecentRecordResp);

    void showFutureMatch(MatchDataFutureMatchResp matchDataFutureMatchResp);

    void showLeagueRank(MatchDataLeagueRankResp matchDataLeagueRankResp);

    void hideLoading();
}
