/*
 * Serializable base bean whose toString hands the whole object to JsonUtils.toJson for a JSON
 * rendering.
 */
package com.nortalin.dqty.api.bean;

import com.nortalin.dqty.util.JsonUtils;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
