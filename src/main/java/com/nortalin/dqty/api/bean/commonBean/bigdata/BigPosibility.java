/*
 * Holds one team's possibility entry: a name, a stored desc and a customDesc; getDesc returns
 * customDesc when it is non-empty and otherwise the stored desc, which may be null.
 */
package com.nortalin.dqty.api.bean.commonBean.bigdata;

import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.util.StringUtil;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BigPosibility extends BaseEntity {
    private String desc;
    private String customDesc;
    private String name;


    public String getDesc() {
        if (!StringUtil.isEmpty(getCustomDesc())) {
            return getCustomDesc();
        }
        return desc;
    }
}
