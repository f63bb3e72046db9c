/*
 * Plain bean for one match analysis article: ids, display text, images, content or content
 * address, status, counters and creation time. Each getter and setter is a plain pass-through with
 * no validation, so any combination of fields can be set.
 */
package com.nortalin.dqty.api.bean.resp.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class HomeMatchAnalysisBean extends BaseEntity {

	@ApiModelProperty("分析id")
	private String analysisId;
	@ApiModelProperty("比赛id")
	private String matchId;
	@ApiModelProperty("标题")
	private String title;
	@ApiModelProperty("简介")
	private String description;
	@ApiModelProperty("缩略图地址")
	private String thumb;
	@ApiModelProperty("发表者")
	private String creator;
	/**
	 * The setter accepts any Integer, so values other than the two listed ones are not rejected
	 * here.
	 */
	@ApiModelProperty("状态 0-正常 1-下架")
	private Integer status;
	@ApiModelProperty("背景图片")
	private String bgImgUrl;
	@ApiModelProperty("内容")
	private String content;
	@ApiModelProperty("内容地址")
	private String contentUrl;
	/**
	 * Unlike starNum and realBrowseNum this counter is a String, so comparing or adding it to the
	 * other counts needs parsing first.
	 */
	@ApiModelProperty("浏览量")
	private String browseNum;
	@ApiModelProperty("点赞数")
	private Integer starNum;
	/**
	 * Held as a String, so this class fixes no date format and does no parsing.
	 */
	@ApiModelProperty("创建时间")
	private String createTime;
	/**
	 * The real counts are separate fields from browseNum and starNum; nothing here links one pair
	 * to the other.
	 */
	@ApiModelProperty("真实浏览量")
	private Integer realBrowseNum;
	@ApiModelProperty("真实点赞数")
	private Integer realStarNum;
	/**
	 * Reference-typed getters return null for any field never set, including the Integer counters
	 * and status.
	 */
	public String getAnalysisId() {
		return analysisId;
	}
	public String getBgImgUrl() {
		return bgImgUrl;
	}
	public String getBrowseNum() {
		return browseNum;
	}
	public String getContent() {
		return content;
	}
	public String getContentUrl() {
		return contentUrl;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getCreator() {
		return creator;
	}
	public String getDescription() {
		return description;
	}
	public String getMatchId() {
		return matchId;
	}
	public Integer getRealBrowseNum() {
		return realBrowseNum;
	}
	public Integer getRealStarNum() {
		return realStarNum;
	}
	public Integer getStarNum() {
		return starNum;
	}
	public Integer getStatus() {
		return status;
	}
	public String getThumb() {
		return thumb;
	}
	public String getTitle() {
		return title;
	}
	public void setAnalysisId(String analysisId) {
		this.analysisId = analysisId;
	}
	public void setBgImgUrl(String bgImgUrl) {
		this.bgImgUrl = bgImgUrl;
	}
	public void setBrowseNum(String browseNum) {
		this.browseNum = browseNum;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}
	public void setRealBrowseNum(Integer realBrowseNum) {
		this.realBrowseNum = realBrowseNum;
	}
	public void setRealStarNum(Integer realStarNum) {
		this.realStarNum = realStarNum;
	}
	public void setStarNum(Integer starNum) {
		this.starNum = starNum;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public void setTitle(String title) {
		this.title = title;
	}


}
