/*
 * Mutable data holder for one past match entry: the two teams by id and name, league name, match
 * time, an odds string, a rate, a result and a total count. Each field has a plain getter and
 * setter with no checks or conversion. Every field is a reference type, so anything the data
 * source leaves out reads back as null rather than a default value, and callers must test for that
 * before unboxing.
 */
package com.nortalin.dqty.api.bean.commonBean.index;

public class HistorySameOddsBean {

	private String guestTeamId;
	private String guestTeamName;
	private String homeTeamId;
	private String homeTeamName;
	private String leagueName;
	private String matchId;
	private String matchTime;
	private String odds;
	/**
	 * Boxed Double, so getRate can return null; unboxing it into a double without a check throws
	 * NullPointerException.
	 */
	private Double rate;
	private String result;
	private Integer totalCount;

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

	public String getOdds() {
		return odds;
	}

	public Double getRate() {
		return rate;
	}

	public String getResult() {
		return result;
	}

	public Integer getTotalCount() {
		return totalCount;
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

	public void setOdds(String odds) {
		this.odds = odds;
	}

	public void setRate(Double rate) {
		this.rate = rate;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

}
