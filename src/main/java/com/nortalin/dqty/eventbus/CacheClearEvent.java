/*
 * Constructing an instance calls CacheUtils.clearAll with the App instance.
 */
package com.nortalin.dqty.eventbus;

import com.nortalin.dqty.App;
import com.nortalin.dqty.util.CacheUtils;

public class CacheClearEvent {
    public CacheClearEvent() {
        CacheUtils.clearAll(App.getInstance());
    }
}
