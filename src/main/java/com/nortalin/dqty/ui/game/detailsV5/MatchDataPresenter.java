package com.nortalin.dqty.ui.game.detailsV5;

import com.nortalin.dqty.ui.base.BasePresenter;

/**
 * Each call loads one section of the match data tab for matchId and reports the result to
 * MatchDataView.
 */
public interface MatchDataPresenter extends BasePresenter<MatchDataView> {

    void loadMatchCard(String matchId);

    void loadPlayerStatus(String matchId);

    void loadSimilarPanKou(String matchId);

    void loadTechnologyStatistics(String matchId);

    void loadHistoryFight(String matchId);

    /**
     * sameHomeGuest limits the record to games with the same home/guest sides.
     */
    void loadRecentRecord(String matchId, int sameHomeGuest);

    void loadFutureMatch(String matchId);

    void loadLeagueRank(String matchId);
}
