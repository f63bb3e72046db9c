package com.sytatia.botlib;

/**
 * A voice clip of duration seconds. url is where the server keeps it; path, relative to the
 * app's files dir, is the local copy, null until downloaded.
 */
public class MessageContentAudio extends MessageContent {
    protected String url;
    protected String path;
    protected int duration;

    public MessageContentAudio(String url, String path, int duration) {
        this.url = url;
        this.path = path;
        this.duration = duration;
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

    public int getDuration() {
        return duration;
    }
}
