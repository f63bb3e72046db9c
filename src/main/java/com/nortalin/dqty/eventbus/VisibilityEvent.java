package com.nortalin.dqty.eventbus;

/**
 * 可见性
 */
public class VisibilityEvent {
    /**
     * Defaults to false until the sender sets it.
     */
    public boolean visible;
}
