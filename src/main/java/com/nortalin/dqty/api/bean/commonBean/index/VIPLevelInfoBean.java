/*
 * Mutable holder for one membership level: id, name, group, level, sort and type, a description,
 * its price options and its privileges. Privileges are held in three shapes side by side: a raw
 * vipPrivilege string, a list of plain description strings and a list of VipPrivilegeDescBean
 * objects. Nothing here keeps these in step. The list setters keep the caller's list object, so
 * later changes to that list show through the getters.
 */
package com.nortalin.dqty.api.bean.commonBean.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.user.VipPrivilegeDescBean;

import java.util.List;

public class VIPLevelInfoBean extends BaseEntity {
	private String description;
	private Integer sort;
	private Integer type;
	private String vipGroup;
	private String vipId;
	private Integer vipLevel;
	private String vipName;
	private List<VIPPriceBean> vipPriceBeanList;

	private String vipPrivilege;
	/**
	 * Can be null while the string forms are filled, or the reverse, so readers should check each
	 * shape separately.
	 */
	@ApiModelProperty(value = "会员对应的权益信息(v3.1.1之后的)")
	private List<VipPrivilegeDescBean> vipPrivilegeBeanList;
	private List<String> vipPrivilegeDescList;

	public String getDescription() {
		return description;
	}

	public Integer getSort() {
		return sort;
	}

	public Integer getType() {
		return type;
	}

	public String getVipGroup() {
		return vipGroup;
	}

	public String getVipId() {
		return vipId;
	}

	public Integer getVipLevel() {
		return vipLevel;
	}

	public String getVipName() {
		return vipName;
	}

	/**
	 * Returns the stored list itself, not a copy, or null if none was set; changes made through it
	 * alter this bean.
	 */
	public List<VIPPriceBean> getVipPriceBeanList() {
		return vipPriceBeanList;
	}

	public String getVipPrivilege() {
		return vipPrivilege;
	}

	public List<VipPrivilegeDescBean> getVipPrivilegeBeanList() {
		return vipPrivilegeBeanList;
	}

	public List<String> getVipPrivilegeDescList() {
		return vipPrivilegeDescList;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setVipGroup(String vipGroup) {
		this.vipGroup = vipGroup;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	public void setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setVipName(String vipName) {
		this.vipName = vipName;
	}

	public void setVipPriceBeanList(List<VIPPriceBean> vipPriceBeanList) {
		this.vipPriceBeanList = vipPriceBeanList;
	}

	public void setVipPrivilege(String vipPrivilege) {
		this.vipPrivilege = vipPrivilege;
	}

	public void setVipPrivilegeBeanList(
			List<VipPrivilegeDescBean> vipPrivilegeBeanList) {
		this.vipPrivilegeBeanList = vipPrivilegeBeanList;
	}

	public void setVipPrivilegeDescList(List<String> vipPrivilegeDescList) {
		this.vipPrivilegeDescList = vipPrivilegeDescList;
	}
}
