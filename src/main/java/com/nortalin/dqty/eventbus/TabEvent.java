/*
 * Event carrying a tab index, which is 0 unless assigned.
 */
package com.nortalin.dqty.eventbus;

public class TabEvent {
    public int index;
}
