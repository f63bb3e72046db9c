/*
 * Recharge payment-result event; its status, message and pay type come from PayBaseEvent.
 */
package com.nortalin.dqty.eventbus;

public class RechargeEvent extends PayBaseEvent {
    public void setRechargeOptionId(String id) {
    }
}
