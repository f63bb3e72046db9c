/*
 * Serializable holder for a push message id, an object id and a link with its type. Because it
 * does not extend BaseEntity, it keeps Object's default toString.
 */
package com.nortalin.dqty.api.bean.commonBean;

import java.io.Serializable;

public class PushBean implements Serializable {
    private String messageId;

    private String objId;

    private String href;

    /**
     * Primitive int, so an unset link type reads 0 rather than null.
     */
    private int hrefType;

    
    public String getMessageId() {
        return messageId;
    }

    
    public String getObjId() {
        return objId;
    }

    
    public String getHref() {
        return href;
    }

    
    public int getHrefType() {
        return hrefType;
    }

    
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    
    public void setObjId(String objId) {
        this.objId = objId;
    }

    
    public void setHref(String href) {
        this.href = href;
    }

    
    public void setHrefType(int hrefType) {
        this.hrefType = hrefType;
    }
}
