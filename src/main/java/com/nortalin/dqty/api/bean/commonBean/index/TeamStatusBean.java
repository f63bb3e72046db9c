/*
 * Mutable holder for a team's status record: match and team identity, league, time, a result
 * string, a status value and a win count. Its two numeric fields are stored boxed but read as
 * primitive int, and each has both an Integer and an int setter that write the same field.
 */
package com.nortalin.dqty.api.bean.commonBean.index;

public class TeamStatusBean {
	private String guestTeamId;
	private String guestTeamName;
	private String homeTeamId;
	private String homeTeamName;
	private String leagueName;
	private String matchId;
	private String matchTime;
	private String result;
	private Integer statusValue;
	private String teamName;
	private Integer winCount;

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

	public String getResult() {
		return result;
	}

	/**
	 * Auto-unboxes statusValue, so calling this before a value was set throws NullPointerException
	 * instead of returning 0; getWinCount behaves the same way.
	 */
	public int getStatusValue() {
		return statusValue;
	}

	public String getTeamName() {
		return teamName;
	}

	public int getWinCount() {
		return winCount;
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

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * This Integer overload lets null be stored. A call with an int argument picks the int
	 * overload below instead, and both write the same field.
	 */
	public void setStatusValue(Integer statusValue) {
		this.statusValue = statusValue;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public void setWinCount(Integer winCount) {
		this.winCount = winCount;
	}

	public void setStatusValue(int statusValue) {
		this.statusValue = statusValue;
	}

	public void setWinCount(int winCount) {
		this.winCount = winCount;
	}

}
