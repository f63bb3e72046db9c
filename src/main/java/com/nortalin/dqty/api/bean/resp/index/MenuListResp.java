/*
 * Response carrying a count and a list of menu entries on top of the BaseResp fields.
 */
package com.nortalin.dqty.api.bean.resp.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.index.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class MenuListResp extends BaseResp {

    /**
     * Independent of menuBeanList's size and null until set.
     */
    @ApiModelProperty("总数")
    private Integer count ;

    /**
     * Initialised empty so an unset list reads as empty rather than null, until the setter
     * replaces the reference.
     */
    @ApiModelProperty("菜单列表")
    private List<MenuBean> menuBeanList = new ArrayList<MenuBean>() ;

    public Integer getCount() {
        return count;
    }

    public List<MenuBean> getMenuBeanList() {
        return menuBeanList;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setMenuBeanList(List<MenuBean> menuBeanList) {
        this.menuBeanList = menuBeanList;
    }

}
