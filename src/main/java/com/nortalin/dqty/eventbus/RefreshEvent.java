package com.nortalin.dqty.eventbus;

/**
 * Every field defaults to false, 0 or null until set.
 */
public class RefreshEvent {
    public boolean refreshing;
    public boolean hasMore;
    public int position;
    /**
     * position 2 时要上传的头像路径
     */
    public String path;
}
