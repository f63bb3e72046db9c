// Stand-in for Umeng share (com.umeng.socialize), written from the app's calls: only the platform enum.
package com.umeng.socialize.bean;

/**
 * Share platforms of the app's share picker: WeChat, WeChat Moments, QQ and Weibo.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
