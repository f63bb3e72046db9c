/*
 * Event carrying a position to change, a title and an int code.
 */
package com.nortalin.dqty.eventbus;

public class UpdateEvent {
    private static final int UN_CHANGE = -1;
    /**
     * 要改变的position,默认-1
     */
    public int position = UN_CHANGE;
    public String title;

    public int code;
}
