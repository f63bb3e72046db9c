/*
 * Payment-result state shared by the pay events: a success flag, a message for display and the
 * PayType. Subclasses add their own purchase identifiers.
 */
package com.nortalin.dqty.eventbus;

import com.nortalin.dqty.util.JsonUtils;

public class PayBaseEvent {

    private boolean success;
    private String message;
    private IEvent.PayType payType;

    public void setPayType(IEvent.PayType payType) {
        this.payType = payType;
    }

    public IEvent.PayType getPayType() {
        return payType;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Delegates to JsonUtils, so the string form of the event is its JSON.
     */
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
