package com.nortalin.dqty.eventbus;

/**
 * Types shared by the events.
 */
public interface IEvent {

    /**
     * Which channel produced a pay result; only the Alipay callbacks in PayManager set ali.
     */
    public enum PayType {
        wechat,
        ali
    }
}
