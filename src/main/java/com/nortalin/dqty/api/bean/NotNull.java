/*
 * Element-less marker annotation; applying it records presence and nothing else.
 */
package com.nortalin.dqty.api.bean;

public @interface NotNull {
    
}
