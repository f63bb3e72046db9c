/*
 * Empty class without fields or methods, so instances hold no data.
 */
package com.nortalin.dqty.eventbus;

public class ReservedEventB {}
