/*
 * Checks that played-voice records and analysed-match records in the app's database are kept apart
 * by user. The helper sets the current user on the UserManage singleton. The recorder's
 * saveRecord, isRecorded and hasRecord calls are then checked against that user, and the same rows
 * are read straight from the DAOs to check the stored columns. The tear-down clears the login so
 * later tests start logged out.
 */
package com.nortalin.dqty.dao;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.db.mode.MatchAnalyzedDao;
import com.nortalin.dqty.db.mode.MatchAnalyzedRecord;
import com.nortalin.dqty.db.mode.PlayedExpertsTalk;
import com.nortalin.dqty.db.mode.PlayedExpertsTalkDao;
import com.nortalin.dqty.manager.PlayedExpertsTalkRecorder;
import com.nortalin.dqty.manager.UserManage;

import org.junit.After;
import org.junit.Test;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's greenDAO database: played voices and analysed matches are stored per user and found
 * again.
 */
public class DaoManagerTest extends AppTest {

    /**
     * Builds a login response with only an id and a token, the token made from the id. No login
     * type is set, so this only sets the current user id.
     */
    private static void actAs(String userId) {
        UserLoginResp user = new UserLoginResp();
        user.setUserId(userId);
        user.setToken("tk-" + userId);
        UserManage.getInstance().setLoginResp(user);
    }

    @After
    public void tearDown() {
        // Clears the singleton's login so the user set here does not carry into the next test.
        UserManage.getInstance().setLoginResp(null);
    }

    @Test
    public void recordsAreStoredAndFoundPerUser() {
        actAs("U1");
        // Saved under U1. The second argument is what the row's url column holds, as checked
        // below, and hasRecord is asked with the third.
        PlayedExpertsTalkRecorder.saveRecord("M1001", "V1", "{{base}}/voice/talk1.wav");
        assertTrue(PlayedExpertsTalkRecorder.isRecorded("M1001"));
        assertTrue(PlayedExpertsTalkRecorder.hasRecord("{{base}}/voice/talk1.wav"));
        assertFalse(PlayedExpertsTalkRecorder.isRecorded("M1002"));
        // Reads the table directly by UserId to check that exactly one row was written for U1.
        List<PlayedExpertsTalk> stored = DaoManager.getInstance().getDaoSession().getPlayedExpertsTalkDao()
                .queryBuilder().where(PlayedExpertsTalkDao.Properties.UserId.eq("U1")).list();
        assertEquals(1, stored.size());
        assertEquals("U1", stored.get(0).getUserId());
        assertEquals("V1", stored.get(0).getUrl());

        // After the switch, U1's record must be hidden, so both lookups are scoped to the current
        // user.
        actAs("U2");
        assertFalse(PlayedExpertsTalkRecorder.isRecorded("M1001"));
        assertFalse(PlayedExpertsTalkRecorder.hasRecord("{{base}}/voice/talk1.wav"));

        MatchAnalyzedDao analyzed = DaoManager.getInstance().getDaoSession().getMatchAnalyzedDao();
        // The null first argument leaves the key for the database to assign on insert.
        analyzed.insert(new MatchAnalyzedRecord(null, "M1001", "U2", new Date()));
        // Filtered on both match and user, so the same match counts 1 for U2 and 0 for U1.
        assertEquals(1, analyzed.queryBuilder().where(MatchAnalyzedDao.Properties.MatchId.eq("M1001"),
                MatchAnalyzedDao.Properties.UserId.eq("U2")).count());
        assertEquals(0, analyzed.queryBuilder().where(MatchAnalyzedDao.Properties.MatchId.eq("M1001"),
                MatchAnalyzedDao.Properties.UserId.eq("U1")).count());
    }
}
