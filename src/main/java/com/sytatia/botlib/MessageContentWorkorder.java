package com.sytatia.botlib;

/**
 * News about a work order (a question handed to the service staff): its text and the order's
 * id, which the "click here" link opens.
 */
public class MessageContentWorkorder extends MessageContent {
    protected String workorderId;
    protected String message;

    public MessageContentWorkorder(String workorderId, String message) {
        this.workorderId = workorderId;
        this.message = message;
    }

    public String getWorkorderId() {
        return workorderId;
    }

    public String getMessage() {
        return message;
    }
}
