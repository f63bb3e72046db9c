/*
 * Event wrapping the MatchListBean passed to its constructor, which getMatch returns.
 */
package com.nortalin.dqty.eventbus;

import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;

public class MatchEvent {

    MatchListBean match;

    public MatchEvent(MatchListBean match) {
        this.match = match;
    }

    public MatchListBean getMatch() {
        return match;
    }
}
