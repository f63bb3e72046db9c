/*
 * Holds one team's situation entry: name, league, match id, type, two int ranks and a ranks
 * string, score, and goal or result counts kept as strings.
 */
package com.nortalin.dqty.api.bean.commonBean.bigdata;

import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.util.StringUtil;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BigSituation extends BaseEntity {
    private String customDesc;
    private String desc;
    private String goalLoseNum;
    private String homeOrGuestGoalLoseNum;
    private int homeOrGuestRank;
    private String homeOrGuestSpfNum;
    private String leagueName;
    private String matchId;
    private String name;
    private int rank;
    private String ranks;
    private String score;
    private String spfNum;
    private String type;

    /**
     * A non-empty customDesc wins; unlike the report beans, a null stored desc comes back as null,
     * not an empty string.
     */
    public String getDesc() {
        if (!StringUtil.isEmpty(getCustomDesc())) {
            return getCustomDesc();
        }
        return desc;
    }
}
