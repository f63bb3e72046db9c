/*
 * Extends BigOdds with change detail: two texts, a total count of change points, current and
 * initial odds strings, up, down and unchanged counts for home sheng, guest sheng and ping, and
 * change values listed for sheng, ping and fu.
 */
package com.nortalin.dqty.api.bean.commonBean.bigdata;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.google.common.base.Strings;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class BigSpfOdds extends BigOdds {
    /**
     * Both may be overwritten by BigOddsDataBean from parts 1 and 2 of its five-part custom
     * description.
     */
    private String firstDesc;
    private String secondDesc;

    @ApiModelProperty(value = "总变化点数")
    private long pointCount;

    private String currentOddsStr;
    private String initOddsStr;

    /**
     * Null odds strings come back empty; the remaining fields keep Lombok's plain getters.
     */
    public String getCurrentOddsStr() {
        return Strings.nullToEmpty(currentOddsStr);
    }

    public String getInitOddsStr() {
        return Strings.nullToEmpty(initOddsStr);
    }

    private int homeShengUp;
    private int homeShengDown;
    private int homeShengUnChange;

    private int guestShengUp;
    private int guestShengDown;
    private int guestShengUnChange;

    private int pingUp;
    private int pingDown;
    private int pingUnChange;

    private List<Double> shengChangeList;
    private List<Double> pingChangeList;
    private List<Double> fuChangeList;
}
