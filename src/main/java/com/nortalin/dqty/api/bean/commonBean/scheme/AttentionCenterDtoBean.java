/*
 * Describes one badge in an attention center: a type code, a count and a secondary count, with
 * getDesc turning type and total into a display label. desc has no setter. It is only written by
 * getDesc, which overwrites it on each call for types 0 to 3.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class AttentionCenterDtoBean extends BaseEntity {

    private String desc;


    /**
     * Not read by getDesc; only total affects the label.
     */
    @ApiModelProperty("非关键性数量")
    private int noImportTotal;
    @ApiModelProperty("数量")
    private int total;
    @ApiModelProperty("类型 0-消息条数 1-选单未开始的比赛 2-关注未开始的比赛 3-方案未结束的比赛")
    private int type;


    /**
     * 按类型生成标签文字, 数量不为0时附带数量
     */
    public String getDesc() {
        // For example, type 2 with total 5 gives 关注(5), and with total 0 gives plain 关注. Any
        // nonzero total is appended, including a negative one.
        switch (type) {
            case 0:
                if (getTotal() == 0) {
                    desc = "消息";
                } else {
                    desc = "消息(" + getTotal() + ")";
                }
                break;
            case 1:
                if (getTotal() == 0) {
                    desc = "选单";
                } else {
                    desc = "选单(" + getTotal() + ")";
                }
                break;
            case 2:
                if (getTotal() == 0) {
                    desc = "关注";
                } else {
                    desc = "关注(" + getTotal() + ")";
                }
                break;
            case 3:
                if (getTotal() == 0) {
                    desc = "方案";
                } else {
                    desc = "方案(" + getTotal() + ")";
                }
                break;
            // For a type outside 0 to 3, desc is left untouched, so the result is the last label
            // built, or null if none was.
            default:
                break;
        }
        return desc;
    }

    public int getNoImportTotal() {
        return noImportTotal;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public void setNoImportTotal(int noImportTotal) {
        this.noImportTotal = noImportTotal;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

}
