/*
 * Holds the fields every report section shares: match id, a section type code, a show flag, and a
 * custom description that subclasses split on "###" through getDescList so its parts can override
 * their own texts by position.
 */
package com.nortalin.dqty.api.bean.commonBean.bigdata;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.util.StringUtil;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BigDataReportBean extends BaseEntity {

    private String customDesc;

    /**
     * Splits the custom description on "###"; null when there is none.
     */
    public String[] getDescList() {
        // Empty or null yields null rather than an empty array. "a###b" gives two parts, but
        // String.split drops trailing empty parts, so "a###" gives one.
        if (!StringUtil.isEmpty(getCustomDesc())) {
            return getCustomDesc().split("###");
        }
        return null;
    }

    private String matchId;

    @ApiModelProperty(value = "(1,基本信息,basicInfo),(2,赛事特征,leagueInfo),(3,球队状态,teamStatus),(4,球队局面,teamSituation),(5,战意分析,teamPosibility),(6,历史交战,teamBattle),(7,指数,odds),(8,全部结果预测,wholeForecast)")
    private String type;

    /**
     * Starts true, so a section counts as shown unless set otherwise.
     */
    private boolean isShow = true;
}
