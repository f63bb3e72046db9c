/*
 * Event carrying an int type, an Umeng SHARE_MEDIA target and content text.
 */
package com.nortalin.dqty.eventbus;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareEvent {
    public int type;
    public SHARE_MEDIA media;
    public String content;
}
