/*
 * Bundles the titles, links, image and secret string for a share action; each field is a nullable
 * String with a plain getter and setter, and toString comes from BaseEntity's JSON rendering.
 */
package com.nortalin.dqty.api.bean.commonBean;

import com.nortalin.dqty.api.bean.BaseEntity;

public class ShareBean extends BaseEntity {

    private String bigTitle;

    private String smallTitle;

    private String link;

    private String imgUrl;

    private String shareUrl;

    private String picture;

    private String secret;

    public String getBigTitle() {
        return bigTitle;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getPicture() {
        return picture;
    }

    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * shareUrl, link and imgUrl are separate fields; setting one does not fill the others.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSecret() {
        return secret;
    }

    /**
     * Stores the value as given; no encoding or masking happens in this class.
     */
    public void setSecret(String secret) {
        this.secret = secret;
    }
}
