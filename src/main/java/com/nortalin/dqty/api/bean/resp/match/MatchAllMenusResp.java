/*
 * Returns a list of match menu entries together with a separate count.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchMenuBean;

import java.util.List;

public class MatchAllMenusResp extends BaseResp{

    /**
     * Set independently of menuBeanList, and nothing ties it to the list's size. Whoever fills one
     * must fill the other.
     */
    private int count;
    private List<MatchMenuBean> menuBeanList;

    public int getCount() {
        return count;
    }

    public List<MatchMenuBean> getMenuBeanList() {
        return menuBeanList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMenuBeanList(List<MatchMenuBean> menuBeanList) {
        this.menuBeanList = menuBeanList;
    }
}
