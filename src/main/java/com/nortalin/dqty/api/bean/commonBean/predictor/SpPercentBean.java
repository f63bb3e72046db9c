/*
 * Pairs a key with a percentage held as text. Both are plain strings with no parsing, format check
 * or link between them.
 */
package com.nortalin.dqty.api.bean.commonBean.predictor;

import com.nortalin.dqty.api.bean.BaseEntity;

public class SpPercentBean extends BaseEntity {
    private String key;
    private String percent;


    public String getKey() {
        return key;
    }

    public String getPercent() {
        return percent;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
