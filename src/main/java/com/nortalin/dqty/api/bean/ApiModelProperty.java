/*
 * Annotation holding a field description in value, which defaults to empty.
 */
package com.nortalin.dqty.api.bean;

public @interface ApiModelProperty {
    /**
     * 属性注释
     */
    String value() default "";

    
}
