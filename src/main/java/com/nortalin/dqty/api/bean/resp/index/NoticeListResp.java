/*
 * Response carrying a count and a list of notices on top of the BaseResp fields.
 */
package com.nortalin.dqty.api.bean.resp.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeListResp extends BaseResp {

	/**
	 * Boxed and set separately, so it is null until set and is not tied to the list's size.
	 */
	@ApiModelProperty("总数")
	private Integer count ;

	/**
	 * Starts as an empty list, so callers get an empty list, not null, unless the setter is given
	 * null.
	 */
	@ApiModelProperty("列表")
	private List<NoticeBean> noticeBeanList = new ArrayList<>() ;

    public Integer getCount() {
        return count;
    }

    public List<NoticeBean> getNoticeBeanList() {
        return noticeBeanList;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setNoticeBeanList(List<NoticeBean> noticeBeanList) {
        this.noticeBeanList = noticeBeanList;
    }
}
