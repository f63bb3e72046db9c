package com.sytatia.botlib;

/**
 * A line of text shown as a notice in the conversation rather than as a bubble.
 */
public class MessageContentTip extends MessageContentText {

    public MessageContentTip(String text) {
        super(text);
    }
}
