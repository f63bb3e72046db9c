package com.nortalin.dqty.api.exception;

/**
 * A reply the server answered with an error: its errCode (e.g. "2967", "db_1993") and errMsg,
 * the text shown to the user. Api delivers it to the subscriber's onError.
 */
public class ServerError extends RuntimeException {

    private final String errorCode;
    private final String msg;

    public ServerError(String errorCode, String msg) {
        super(errorCode + ": " + msg);
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
