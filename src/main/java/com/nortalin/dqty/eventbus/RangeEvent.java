/*
 * Event carrying start and end integers; both default to 0.
 */
package com.nortalin.dqty.eventbus;

public class RangeEvent {
    public int start;
    public int end;
}
