/*
 * Plain text content of a message; MessageContentTip reuses it for notices.
 */
package com.sytatia.botlib;

public class MessageContentText extends MessageContent {
    protected String text;

    public MessageContentText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
