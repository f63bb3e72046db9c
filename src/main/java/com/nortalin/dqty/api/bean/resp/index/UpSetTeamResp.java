/*
 * Response that adds a list of upset team entries to the BaseResp fields; the list is null until
 * set and kept by reference.
 */
package com.nortalin.dqty.api.bean.resp.index;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.index.UpSetTeamBean;

import java.util.List;

public class UpSetTeamResp extends BaseResp {

    private List<UpSetTeamBean> upSetTeamBeanList ;

    public List<UpSetTeamBean> getUpSetTeamBeanList() {
        return upSetTeamBeanList;
    }

    public void setUpSetTeamBeanList(List<UpSetTeamBean> upSetTeamBeanList) {
        this.upSetTeamBeanList = upSetTeamBeanList;
    }

}
