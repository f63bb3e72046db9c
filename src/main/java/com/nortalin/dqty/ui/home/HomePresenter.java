package com.nortalin.dqty.ui.home;

import com.nortalin.dqty.ui.base.BasePresenter;

/**
 * Loads each part of the home dashboard and hands it to HomeView.
 */
public interface HomePresenter extends BasePresenter<HomeView> {

    /**
     * noticeKind 1 is the banner and 2 the marquee; the result comes back with the same kind.
     */
    void loadNotices(int noticeKind);

    /**
     * Hot match, free report, model list and the first page of news.
     */
    void loadIndexData();

    /**
     * Asked for only when the index-team-limit flag is set.
     */
    void loadLimitData();

    /**
     * page is 1-based, 20 news per page.
     */
    void loadNews(String matchId, int page);

    /**
     * type 0 supports the home team, 1 the guest team.
     */
    void supportMatch(String matchId, int type);

    /**
     * Reloads the dashboard parts that change with votes and reports, leaving the news pages as
     * they are.
     */
    void refresh();
}
