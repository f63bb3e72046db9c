/*
 * A greenDAO entity for one played talk. It stores the talk's id, its voice url and text, the
 * user, and when it was played, under a generated key.
 */
package com.nortalin.dqty.db.mode;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * An expert talk whose voice a user has played.
 */
@Entity
public class PlayedExpertsTalk {

    /**
     * Null on a new record; greenDAO assigns the key on insert and writes it back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * The talk's own id, kept apart from the local row key.
     */
    private String talkId;
    private String url;
    private String content;
    private String userId;
    private Date playTime;

    /**
     * Takes every column in order; a null id asks insert to assign one.
     */
    public PlayedExpertsTalk(Long id, String talkId, String url, String content, String userId, Date playTime) {
        this.id = id;
        this.talkId = talkId;
        this.url = url;
        this.content = content;
        this.userId = userId;
        this.playTime = playTime;
    }

    public PlayedExpertsTalk() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTalkId() {
        return this.talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getPlayTime() {
        return this.playTime;
    }

    public void setPlayTime(Date playTime) {
        this.playTime = playTime;
    }
}
