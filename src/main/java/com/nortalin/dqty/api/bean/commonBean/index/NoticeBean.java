/*
 * Holds one notice item, a carousel or scrolling entry going by the type codes, and takes part in
 * MatchListBaseBean lists by overriding its item show type. It keeps server text fields, a
 * Drawable attached through a setter, and an extData JSON string that getExtDataBean parses on
 * demand into a NoticeBeanExtData with index and sort values. Four setters trim their input, so
 * stored content, links and ids carry no surrounding whitespace.
 */
package com.nortalin.dqty.api.bean.commonBean.index;

import android.graphics.drawable.Drawable;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBaseBean;
import com.nortalin.dqty.util.StringUtil;
import com.google.gson.Gson;

public class NoticeBean extends MatchListBaseBean {

	@ApiModelProperty(value = "内容")
	private String content;
	@ApiModelProperty(value = "创建时间")
	private String createTime;
	@ApiModelProperty(value = "扩展数据 {\"index\":0,\"sort\":0}")
	private String extData;

	@Override
	public int getItemShowType() {
		return 1;
	}

	@ApiModelProperty(value = "网页链接")
	private String href;
	// 跳转类型
	private Integer hrefType;
	/**
	 * Only filled through setImgDrawable; nothing in this class derives it from thumbPicUrl.
	 */
	private Drawable imgDrawable;
	@ApiModelProperty(value = "id")
	private String noticeId;
	private String objId;
	@ApiModelProperty(value = "0未上架 1上架 2下架 3删除")
	private Integer status;
	@ApiModelProperty(value = "图片链接")
	private String thumbPicUrl;
	@ApiModelProperty(value = "类型（1轮播 2滚动）")
	private Integer type;
	@ApiModelProperty(value = "更新时间")
	private String updateTime;

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getExtData() {
		return extData;
	}

	/**
	 * Returns null when StringUtil.isEmpty reports extData empty. Otherwise it parses the string
	 * with a new Gson on each call and returns a fresh object, so edits to the result are not
	 * written back to extData. For {"index":2,"sort":5} it yields index 2 and sort 5; a key
	 * missing from the JSON leaves that int at 0, and malformed JSON makes Gson throw.
	 */
	public NoticeBeanExtData getExtDataBean() {
		if (StringUtil.isEmpty(getExtData())) {
			return null;
		}
		return new Gson().fromJson(getExtData(), NoticeBeanExtData.class);
	}

	public String getHref() {
		return href;
	}

	public Integer getHrefType() {
		return hrefType;
	}

	public Drawable getImgDrawable() {
		return imgDrawable;
	}

	public String getNoticeId() {
		return noticeId;
	}

	public String getObjId() {
		return objId;
	}

	public Integer getStatus() {
		return status;
	}

	public String getThumbPicUrl() {
		return thumbPicUrl;
	}

	public Integer getType() {
		return type;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setContent(String content) {
		// Content, href, noticeId and thumbPicUrl are trimmed on set, with null kept as null; the
		// other string setters store their input unchanged.
		this.content = content == null ? null : content.trim();
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

	public void setHref(String href) {
		this.href = href == null ? null : href.trim();
	}

	public void setHrefType(Integer hrefType) {
		this.hrefType = hrefType;
	}

	public void setImgDrawable(Drawable imgDrawable) {
		this.imgDrawable = imgDrawable;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId == null ? null : noticeId.trim();
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setThumbPicUrl(String thumbPicUrl) {
		this.thumbPicUrl = thumbPicUrl == null ? null : thumbPicUrl.trim();
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Non-static inner class, so constructing one in code requires an enclosing NoticeBean
	 * instance.
	 */
	public class NoticeBeanExtData {
		private int index;
		private int sort;

		public int getIndex() {
			return index;
		}

		public int getSort() {
			return sort;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public void setSort(int sort) {
			this.sort = sort;
		}
	}
}
