/*
 * Carries a rich-text message's cover path, title, digest and link url, fixed at construction,
 * plus a directShow flag that is the only value that can change later. MessageManager stores and
 * restores it as JSON through Gson, so the field names make up the stored format.
 */
package com.sytatia.botlib;

public class MessageContentRichText extends MessageContent {
    protected String coverPath;
    protected String title;
    protected String digest;
    protected String url;

    /**
     * The constructor does not take this flag, so it is false until setDirectShow is called.
     */
    protected boolean directShow;

    public MessageContentRichText(String coverPath, String title, String digest, String url) {
        this.coverPath = coverPath;
        this.title = title;
        this.digest = digest;
        this.url = url;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getDigest() {
        return digest;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDirectShow() {
        return directShow;
    }

    public void setDirectShow(boolean directShow) {
        this.directShow = directShow;
    }
}
