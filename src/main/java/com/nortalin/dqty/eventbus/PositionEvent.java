/*
 * Event carrying one integer position, which defaults to 0 until set.
 */
package com.nortalin.dqty.eventbus;

public class PositionEvent {
    public int position;
}
