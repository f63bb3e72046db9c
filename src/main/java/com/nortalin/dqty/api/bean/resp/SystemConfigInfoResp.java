/*
 * Reply holding app configuration as a map from string keys to string values.
 */
package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

import java.util.Map;

/**
 * App configuration values by key.
 */
public class SystemConfigInfoResp extends BaseResp {

    /**
     * Null until set, unlike the preset lists in other replies; the getter returns the stored map
     * itself.
     */
    @ApiModelProperty("配置键值")
    private Map<String, String> appConfigValueMap;

    public Map<String, String> getAppConfigValueMap() {
        return appConfigValueMap;
    }

    public void setAppConfigValueMap(Map<String, String> appConfigValueMap) {
        this.appConfigValueMap = appConfigValueMap;
    }
}
