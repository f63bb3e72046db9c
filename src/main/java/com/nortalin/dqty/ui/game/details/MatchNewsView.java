/*
 * Declares the single callback through which the news presenter delivers a loaded page.
 */
package com.nortalin.dqty.ui.game.details;

import com.nortalin.dqty.api.bean.resp.index.MatchNewsListResp;
import com.nortalin.dqty.ui.base.BaseView;

public interface MatchNewsView extends BaseView<MatchNewsPresenter> {

    void showMatchNews(MatchNewsListResp matchNewsListResp);

}
