/*
 * Mutable holder for one menu entry: title, icon, link, a jump-type code, a display order, an
 * enable status and timestamps, with plain getters and setters and no validation or defaults. All
 * numeric fields are boxed Integers, so a missing order, status or hrefType reads back as null.
 */
package com.nortalin.dqty.api.bean.commonBean.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class MenuBean extends BaseEntity {
	@ApiModelProperty(value = "创建时间")
	private String createTime;
	@ApiModelProperty(value = "链接")
	private String href;
	/**
	 * The bean does not check that hrefType is one of the listed codes, so any Integer, including
	 * null, is stored as given.
	 */
	@ApiModelProperty(value = "跳转类型 0 app 1 网页")
	private Integer hrefType;
	@ApiModelProperty(value = "图标")
	private String icon;
	@ApiModelProperty(value = "id")
	private String menuId;
	/**
	 * The order value is held exactly as given; ties and nulls are left to whoever sorts the
	 * entries.
	 */
	@ApiModelProperty(value = "排列顺序")
	private Integer order;
	@ApiModelProperty(value = "状态 0未启用 1启用")
	private Integer status;
	@ApiModelProperty(value = "标题")
	private String title;
	@ApiModelProperty(value = "更新时间")
	private String updateTime;

	public String getCreateTime() {
		return createTime;
	}

	public String getHref() {
		return href;
	}

	public Integer getHrefType() {
		return hrefType;
	}

	public String getIcon() {
		return icon;
	}

	public String getMenuId() {
		return menuId;
	}

	public Integer getOrder() {
		return order;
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

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setHrefType(Integer hrefType) {
		this.hrefType = hrefType;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public void setOrder(Integer order) {
		this.order = order;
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
