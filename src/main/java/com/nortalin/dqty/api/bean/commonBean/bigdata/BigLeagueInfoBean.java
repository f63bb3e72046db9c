/*
 * Carries the league-features section: average goals overall, at home and away, three integer
 * counts named sheng, ping and fu, a list of data features and a league description.
 */
package com.nortalin.dqty.api.bean.commonBean.bigdata;

import com.nortalin.dqty.util.StringUtil;
import com.google.common.base.Strings;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class BigLeagueInfoBean extends BigDataReportBean {
    /**
     * 赛事总均进球数
     */
    private double totalAvgJq;
    /**
     * 主场总均进球数
     */
    private double homeAvgJq;
    /**
     * 客场总均进球数
     */
    private double guestAvgJq;

    private int sheng;

    private int ping;

    private int fu;


    private String leagueDesc;

    private List<String> dataFeatures;

    /**
     * 获取联赛说明 ，如果有自定义等特征走自定义
     */
    public String getLeagueDesc() {
        // A non-empty custom description replaces leagueDesc whole, without splitting on "###";
        // otherwise a null leagueDesc becomes an empty string.
        if (!StringUtil.isEmpty(getCustomDesc())) {
            return getCustomDesc();
        }
        return Strings.nullToEmpty(leagueDesc);
    }

}
