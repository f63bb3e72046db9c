/*
 * Event carrying a single name string in a public field, null until assigned.
 */
package com.nortalin.dqty.eventbus;

public class NameEvent {
    public String name;

}
