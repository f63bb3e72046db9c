/*
 * Response that adds a single match analysis bean to the BaseResp fields, null until set.
 */
package com.nortalin.dqty.api.bean.resp.index;

import com.nortalin.dqty.api.bean.BaseResp;

public class HomeMatchAnalysisResp extends BaseResp {

    private HomeMatchAnalysisBean matchAnalyzeBean ;

    public HomeMatchAnalysisBean getMatchAnalyzeBean() {
        return matchAnalyzeBean;
    }

    public void setMatchAnalyzeBean(HomeMatchAnalysisBean matchAnalyzeBean) {
        this.matchAnalyzeBean = matchAnalyzeBean;
    }

}
