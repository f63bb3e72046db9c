/*
 * Mutable holder for one match record with a strong team's name, a no-win count, a total count and
 * an upset rate, plus the usual team, league and time fields. noWinCount and totalCount are boxed
 * but their getters return int, and each has paired Integer and int setters. upsetRate is read and
 * written as a Double and is not derived from the two counts here.
 */
package com.nortalin.dqty.api.bean.commonBean.index;

import com.nortalin.dqty.api.bean.BaseEntity;

public class UpSetTeamBean extends BaseEntity {

	private String guestTeamId;
	private String guestTeamName;
	private String homeTeamId;
	private String homeTeamName;
	private String leagueName;
	private String matchId;
	private String matchTime;
	private Integer noWinCount;
	private String strongTeamName;
	private Integer totalCount;
	private Double upsetRate;

	public String getGuestTeamId() {
		return guestTeamId;
	}

	public String getGuestTeamName() {
		return guestTeamName;
	}

	public String getHomeTeamId() {
		return homeTeamId;
	}

	public String getHomeTeamName() {
		return homeTeamName;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public String getMatchId() {
		return matchId;
	}

	public String getMatchTime() {
		return matchTime;
	}

	/**
	 * Unboxes noWinCount, so it throws NullPointerException if neither setter has run;
	 * getTotalCount behaves the same way.
	 */
	public int getNoWinCount() {
		return noWinCount;
	}

	public String getStrongTeamName() {
		return strongTeamName;
	}

	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * Returned as stored. Nothing here computes it from the two counts, so 3 no-wins out of 10
	 * gives no 0.3 unless the source supplied that value.
	 */
	public Double getUpsetRate() {
		return upsetRate;
	}

	public void setGuestTeamId(String guestTeamId) {
		this.guestTeamId = guestTeamId;
	}

	public void setGuestTeamName(String guestTeamName) {
		this.guestTeamName = guestTeamName;
	}

	public void setHomeTeamId(String homeTeamId) {
		this.homeTeamId = homeTeamId;
	}

	public void setHomeTeamName(String homeTeamName) {
		this.homeTeamName = homeTeamName;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}

	public void setNoWinCount(Integer noWinCount) {
		this.noWinCount = noWinCount;
	}

	public void setStrongTeamName(String strongTeamName) {
		this.strongTeamName = strongTeamName;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public void setUpsetRate(Double upsetRate) {
		this.upsetRate = upsetRate;
	}

	public void setNoWinCount(int noWinCount) {
		this.noWinCount = noWinCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

}
