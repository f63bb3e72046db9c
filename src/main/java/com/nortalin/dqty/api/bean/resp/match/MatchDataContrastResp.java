/*
 * Returns match comparison data as a map from a string key to a MatchDataContrastBean.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchDataContrastBean;

import java.util.Map;

public class MatchDataContrastResp extends BaseResp{

    /**
     * Stored as given. Under the Map contract, looking up a key that is absent returns null, so
     * readers must handle a missing entry.
     */
    private Map<String,MatchDataContrastBean> dataContrastMap;

    public Map<String, MatchDataContrastBean> getDataContrastMap() {
        return dataContrastMap;
    }

    public void setDataContrastMap(Map<String, MatchDataContrastBean> dataContrastMap) {
        this.dataContrastMap = dataContrastMap;
    }
}
