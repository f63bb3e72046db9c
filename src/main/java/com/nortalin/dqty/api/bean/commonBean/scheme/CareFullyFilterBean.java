/*
 * Models one node of a competition filter tree: a name and type, a selected flag, a flag for
 * showing children, and a list of child nodes of the same class. The bean holds state only.
 * Selecting or expanding a node does not touch its children.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

public class CareFullyFilterBean extends BaseEntity{

    @ApiModelProperty("赛事名称")
    private String name;

    @ApiModelProperty("赛事类型")
    private String type;

    @ApiModelProperty("是否显示子赛事列表")
    private boolean showSub;

    /**
     * The tree is recursive, and a leaf may have a null list. The setter keeps the given list
     * reference without copying.
     */
    @ApiModelProperty("子赛事列表")
    private List<CareFullyFilterBean> sonList;

    @ApiModelProperty("是否选中")
    private boolean choiceThis;

    /**
     * Defaults to 0 until set. No code here measures or updates it.
     */
    @ApiModelProperty("自recycleView的高度")
    private int recycleViewHeight;

    public String getName() {
        return name;
    }

    public int getRecycleViewHeight() {
        return recycleViewHeight;
    }

    public List<CareFullyFilterBean> getSonList() {
        return sonList;
    }

    public String getType() {
        return type;
    }

    public boolean isChoiceThis() {
        return choiceThis;
    }

    public boolean isShowSub() {
        return showSub;
    }

    public void setChoiceThis(boolean choiceThis) {
        this.choiceThis = choiceThis;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecycleViewHeight(int recycleViewHeight) {
        this.recycleViewHeight = recycleViewHeight;
    }

    public void setShowSub(boolean showSub) {
        this.showSub = showSub;
    }

    public void setSonList(List<CareFullyFilterBean> sonList) {
        this.sonList = sonList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
