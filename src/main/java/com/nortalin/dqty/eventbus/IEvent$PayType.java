package com.nortalin.dqty.eventbus;

/**
 * Which channel produced a pay result; only the Alipay callbacks in PayManager set ali.
 */
public enum IEvent$PayType {
    wechat,
    ali
}
