package com.sytatia.botlib;

/**
 * Asks the visitor to rate the service. score stays null until the visitor rated it.
 */
public class MessageContentEvaluate extends MessageContent {
    protected String message;
    protected Integer score;

    public MessageContentEvaluate(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
