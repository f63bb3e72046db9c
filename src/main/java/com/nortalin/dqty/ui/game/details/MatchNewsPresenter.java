/*
 * Declares the news presenter contract: load a page of match news, report a voice listen.
 */
package com.nortalin.dqty.ui.game.details;

import com.nortalin.dqty.ui.base.BasePresenter;

public interface MatchNewsPresenter extends BasePresenter<MatchNewsView> {

    void loadMatchNews(String matchId, int from);

    void listenVoice2(String objId);


}
