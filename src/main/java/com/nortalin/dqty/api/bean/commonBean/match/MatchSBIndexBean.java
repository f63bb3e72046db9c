/*
 * Plain data holder for one odds row: six String values in two triples, the opening triple (init
 * fields) and the current triple (now fields), each ordered home, middle, guest. Values stay as
 * text, so odds such as 2.10 or a handicap such as 0.5 pass through the setters unchanged, and
 * comparing an opening value with a current one needs parsing first.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One index row of the odds data of a match (MatchDetailDataSBResp): opening and current odds. The
 * middle value is the draw odds, or the handicap line for Asian and goal-line indexes.
 */
public class MatchSBIndexBean extends BaseEntity {

    @ApiModelProperty("公司或指数名称")
    private String name;
    @ApiModelProperty("初盘主")
    private String initHome;
    /**
     * Holds either the draw odds or a handicap line, depending on the row's kind. No field in the
     * bean records which, so readers must know the row's kind from context.
     */
    @ApiModelProperty("初盘平/盘口")
    private String initMiddle;
    @ApiModelProperty("初盘客")
    private String initGuest;
    @ApiModelProperty("即时主")
    private String nowHome;
    /**
     * Has the same double meaning as initMiddle and pairs with it when the opening and current
     * middle values are compared.
     */
    @ApiModelProperty("即时平/盘口")
    private String nowMiddle;
    @ApiModelProperty("即时客")
    private String nowGuest;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitHome() {
        return initHome;
    }

    public void setInitHome(String initHome) {
        this.initHome = initHome;
    }

    public String getInitMiddle() {
        return initMiddle;
    }

    public void setInitMiddle(String initMiddle) {
        this.initMiddle = initMiddle;
    }

    public String getInitGuest() {
        return initGuest;
    }

    public void setInitGuest(String initGuest) {
        this.initGuest = initGuest;
    }

    public String getNowHome() {
        return nowHome;
    }

    public void setNowHome(String nowHome) {
        this.nowHome = nowHome;
    }

    public String getNowMiddle() {
        return nowMiddle;
    }

    public void setNowMiddle(String nowMiddle) {
        this.nowMiddle = nowMiddle;
    }

    public String getNowGuest() {
        return nowGuest;
    }

    public void setNowGuest(String nowGuest) {
        this.nowGuest = nowGuest;
    }
}
