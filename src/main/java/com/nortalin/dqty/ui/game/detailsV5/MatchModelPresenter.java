/*
 * Contract for a presenter that loads nine model sections of one match by match id, one method per
 * section, with view binding inherited from BasePresenter.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import com.nortalin.dqty.ui.base.BasePresenter;

public interface MatchModelPresenter extends BasePresenter<MatchModelView> {

    void loadBasicData(String matchId);

    void loadOddsWave(String matchId);

    void loadStatus(String matchId);

    void loadBiFa(String matchId);

    void loadBanker(String matchId);

    void loadColdData(String matchId);

    void loadNews(String matchId);

    void loadCaiMin(String matchId);

    void loadFakeBall(String matchId);

}
