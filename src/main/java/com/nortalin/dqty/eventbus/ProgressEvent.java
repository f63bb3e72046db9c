/*
 * Event carrying a single integer progress value, 0 by default.
 */
package com.nortalin.dqty.eventbus;

public class ProgressEvent {
    public int progress;
}
