/*
 * Groups both teams' lineups for one match. Each side has three lists of MatchDataPlayerInfoBean
 * (starters, substitutes, injured or suspended), a team name and a MatchDataPlayerStatusDescBean
 * summary. The class only stores and returns references. It makes no copies and no checks, so a
 * list read through a getter is the same object a caller set, and changing it changes this bean.
 */
package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

/**
 * Home and guest fields mirror each other one to one. A new per-side field should be added for
 * both sides so the two stay symmetric.
 */
public class MatchDataPlayerStatusBean extends BaseEntity {

    /**
     * Every list field starts as null, not empty. Readers must handle null when a side's data was
     * never filled in.
     */
    @ApiModelProperty("客队首发列表")
    private List<MatchDataPlayerInfoBean> guestFirstEpisodeBeanList;

    @ApiModelProperty("客队替补列表")
    private List<MatchDataPlayerInfoBean> guestAlternateBeanList;

    @ApiModelProperty("客队伤停列表")
    private List<MatchDataPlayerInfoBean> guestLayOffBeanList;

    @ApiModelProperty("客队名")
    private String guestName;

    /**
     * Uses the same element type as the guest lists, so one rendering routine can serve either
     * side.
     */
    @ApiModelProperty("主队首发列表")
    private List<MatchDataPlayerInfoBean> homeFirstEpisodeBeanList;

    @ApiModelProperty("主队替补列表")
    private List<MatchDataPlayerInfoBean> homeAlternateBeanList;

    @ApiModelProperty("主队伤停列表")
    private List<MatchDataPlayerInfoBean> homeLayOffBeanList;

    @ApiModelProperty("主队名")
    private String homeName;

    /**
     * Text summary for the guest side, kept apart from the player lists. Nothing here derives it
     * from them, so the two can disagree if filled from different sources.
     */
    @ApiModelProperty("客队描述")
    private MatchDataPlayerStatusDescBean guestDesc;

    @ApiModelProperty("主队队描述")
    private MatchDataPlayerStatusDescBean homeDesc;

    /**
     * Returns the stored reference itself, so the caller sees later changes made through the
     * setter's original list.
     */
    public List<MatchDataPlayerInfoBean> getGuestAlternateBeanList() {
        return guestAlternateBeanList;
    }

    public MatchDataPlayerStatusDescBean getGuestDesc() {
        return guestDesc;
    }

    public List<MatchDataPlayerInfoBean> getGuestFirstEpisodeBeanList() {
        return guestFirstEpisodeBeanList;
    }

    public List<MatchDataPlayerInfoBean> getGuestLayOffBeanList() {
        return guestLayOffBeanList;
    }

    public String getGuestName() {
        return guestName;
    }

    public List<MatchDataPlayerInfoBean> getHomeAlternateBeanList() {
        return homeAlternateBeanList;
    }

    public MatchDataPlayerStatusDescBean getHomeDesc() {
        return homeDesc;
    }

    public List<MatchDataPlayerInfoBean> getHomeFirstEpisodeBeanList() {
        return homeFirstEpisodeBeanList;
    }

    public List<MatchDataPlayerInfoBean> getHomeLayOffBeanList() {
        return homeLayOffBeanList;
    }

    public String getHomeName() {
        return homeName;
    }

    /**
     * Stores the given list by reference. Passing null clears the field, and no ordering or size
     * rule is enforced.
     */
    public void setGuestAlternateBeanList(List<MatchDataPlayerInfoBean> guestAlternateBeanList) {
        this.guestAlternateBeanList = guestAlternateBeanList;
    }

    public void setGuestDesc(MatchDataPlayerStatusDescBean guestDesc) {
        this.guestDesc = guestDesc;
    }

    public void setGuestFirstEpisodeBeanList(List<MatchDataPlayerInfoBean> guestFirstEpisodeBeanList) {
        this.guestFirstEpisodeBeanList = guestFirstEpisodeBeanList;
    }

    public void setGuestLayOffBeanList(List<MatchDataPlayerInfoBean> guestLayOffBeanList) {
        this.guestLayOffBeanList = guestLayOffBeanList;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setHomeAlternateBeanList(List<MatchDataPlayerInfoBean> homeAlternateBeanList) {
        this.homeAlternateBeanList = homeAlternateBeanList;
    }

    public void setHomeDesc(MatchDataPlayerStatusDescBean homeDesc) {
        this.homeDesc = homeDesc;
    }

    public void setHomeFirstEpisodeBeanList(List<MatchDataPlayerInfoBean> homeFirstEpisodeBeanList) {
        this.homeFirstEpisodeBeanList = homeFirstEpisodeBeanList;
    }

    public void setHomeLayOffBeanList(List<MatchDataPlayerInfoBean> homeLayOffBeanList) {
        this.homeLayOffBeanList = homeLayOffBeanList;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }
}
