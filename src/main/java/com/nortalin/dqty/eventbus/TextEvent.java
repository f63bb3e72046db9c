/*
 * Event type whose only constructor takes a search text string.
 */
package com.nortalin.dqty.eventbus;

public class TextEvent {


    public TextEvent(String searchText) {

    }
}
