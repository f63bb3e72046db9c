package com.nortalin.dqty.eventbus;

/**
 * Every field defaults to false or 0 until set.
 */
public class RefreshEvent {
    public boolean refreshing;
    public boolean hasMore;
    public int position;
}
