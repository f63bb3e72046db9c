/*
 * Event type holding one integer count, 0 until it is assigned.
 */
package com.nortalin.dqty.eventbus;

public class CountEvent {
    public int count;
}
