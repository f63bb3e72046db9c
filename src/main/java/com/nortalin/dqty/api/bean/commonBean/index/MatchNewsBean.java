/*
 * Mutable holder for one news item linked to a match, with author, source, title, link and image
 * addresses, status codes, timestamps and a read count. Most members only copy values in and out.
 * Three do more: getReadCount returns zero for a missing count, and setMatchId and setNewId strip
 * surrounding whitespace, so an id passed as " 42 " is stored as "42".
 */
package com.nortalin.dqty.api.bean.commonBean.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class MatchNewsBean extends BaseEntity {
	
	@ApiModelProperty(value = "资讯的发布者")
	private String author;
	@ApiModelProperty(value = "创建时间")
	private String createTime;
	/**
	 * Status codes are plain Integers, and nothing here checks them against the listed values, so
	 * an out-of-range code passes through unchanged.
	 */
	@ApiModelProperty(value = "网页生成状态 0未处理 1-生成成功 2-生成失败")
	private Integer dealStatus;
	private String guestTeamName;
	private String homeTeamName;
	@ApiModelProperty(value = "链接")
	private String href;
	@ApiModelProperty(value = "咨询图片链接")
	private String imgHref;
	@ApiModelProperty(value = "关联赛事id")
	private String matchId;
	@ApiModelProperty(value = "newId")
	private String newId;
	@ApiModelProperty(value = " 咨询类型 1赛事咨询 2平台图文")
	private Integer newType;
	@ApiModelProperty(value = "咨询阅读量")
	private Integer readCount;
	@ApiModelProperty(value = "来源(抓取网站来源)")
	private String source;
	@ApiModelProperty(value = "0未上架 1上架 2下架 3删除")
	private Integer status;
	@ApiModelProperty(value = "标题")
	private String title;
	@ApiModelProperty(value = "更新时间")
	private String updateTime;

	public String getAuthor() {
		return author;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Integer getDealStatus() {
		return dealStatus;
	}

	public String getGuestTeamName() {
		return guestTeamName;
	}

	public String getHomeTeamName() {
		return homeTeamName;
	}

	public String getHref() {
		return href;
	}

	public String getImgHref() {
		return imgHref;
	}

	public String getMatchId() {
		return matchId;
	}

	public String getNewId() {
		return newId;
	}

	public Integer getNewType() {
		return newType;
	}

	public Integer getReadCount() {
		// Returns 0 instead of null when no count was set, so callers can unbox the result
		// directly; the field itself stays null until setReadCount is called.
		return readCount == null ? 0 : readCount;
	}

	public String getSource() {
		return source;
	}

	public Integer getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDealStatus(Integer dealStatus) {
		this.dealStatus = dealStatus;
	}

	public void setGuestTeamName(String guestTeamName) {
		this.guestTeamName = guestTeamName;
	}

	public void setHomeTeamName(String homeTeamName) {
		this.homeTeamName = homeTeamName;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setImgHref(String imgHref) {
		this.imgHref = imgHref;
	}

	public void setMatchId(String matchId) {
		// Trims surrounding whitespace but keeps null as null; an all-blank id becomes the empty
		// string, not null.
		this.matchId = matchId == null ? null : matchId.trim();
	}

	public void setNewId(String newId) {
		// Same trimming rule as setMatchId: "  a1 " is stored as "a1", and null stays null.
		this.newId = newId == null ? null : newId.trim();
	}

	public void setNewType(Integer newType) {
		this.newType = newType;
	}

	public void setReadCount(Integer readCount) {
		this.readCount = readCount;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

}
