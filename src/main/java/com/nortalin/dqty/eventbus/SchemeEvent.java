/*
 * Scheme payment-result event that adds a schemeId to the PayBaseEvent status fields.
 */
package com.nortalin.dqty.eventbus;

public class SchemeEvent extends PayBaseEvent {

    private String schemeId;

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getSchemeId() {
        return schemeId;
    }
}
