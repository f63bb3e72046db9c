/*
 * Event carrying a success flag and a message string, false and null initially.
 */
package com.nortalin.dqty.eventbus;

public class ResultEvent {
    public boolean success;
    public String message;
}
