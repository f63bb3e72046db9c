/*
 * A greenDAO entity holding a matchId, a userId and the time of analysis, stored under a generated
 * key.
 */
package com.nortalin.dqty.db.mode;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * A match whose big-data analysis a user has opened, so it reloads without asking again.
 */
@Entity
public class MatchAnalyzedRecord {

    /**
     * Left null on a new record so that greenDAO assigns the next key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String matchId;
    private String userId;
    private Date analyzedTime;

    /**
     * Takes every column, including the key; passing null as id lets insert assign one.
     */
    public MatchAnalyzedRecord(Long id, String matchId, String userId, Date analyzedTime) {
        this.id = id;
        this.matchId = matchId;
        this.userId = userId;
        this.analyzedTime = analyzedTime;
    }

    /**
     * Empty constructor for building a record field by field through the setters.
     */
    public MatchAnalyzedRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMatchId() {
        return this.matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getAnalyzedTime() {
        return this.analyzedTime;
    }

    public void setAnalyzedTime(Date analyzedTime) {
        this.analyzedTime = analyzedTime;
    }
}
