package com.sytatia.botlib;

/**
 * A picture. url is where the server keeps it; path, relative to the app's files dir, is the
 * local copy (MessageManager.setMessageData), null until downloaded.
 */
public class MessageContentImage extends MessageContent {
    protected String url;
    protected String path;

    public MessageContentImage(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
