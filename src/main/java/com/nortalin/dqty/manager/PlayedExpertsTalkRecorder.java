/*
 * Keeps local greenDAO records of which expert-talk voice items the current user has played,
 * tagging each row with UserManage's getUserId2 and the time of saving. saveRecord adds a row,
 * isRecorded looks rows up by talk id and hasRecord by the content column, both only for the
 * current user. Records from other users never count as played.
 */
package com.nortalin.dqty.manager;

import com.nortalin.dqty.dao.DaoManager;
import com.nortalin.dqty.db.mode.PlayedExpertsTalk;
import com.nortalin.dqty.db.mode.PlayedExpertsTalkDao;

import java.util.Date;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

public class PlayedExpertsTalkRecorder {
    public static void saveRecord(String talkId, String url, String content) {
        // The id is passed as null, and each call inserts a new row with no duplicate check, so
        // replaying the same item adds more rows; the lookups only test whether any row exists.
        PlayedExpertsTalk record = new PlayedExpertsTalk(null,
                talkId,
                url,
                content,
                UserManage.getInstance().getUserId2(),
                new Date());
        DaoManager.getInstance().getDaoSession().getPlayedExpertsTalkDao().insert(record);
    }

    /**
     * 是不是当前用户播放过这个话题的语音
     */
    public static boolean isRecorded(String talkId
    ) {
        QueryBuilder<PlayedExpertsTalk> builder = DaoManager.getInstance().getDaoSession().getPlayedExpertsTalkDao().queryBuilder();
        // greenDAO joins several where conditions with AND, so a row counts only when both the
        // talk id and the current user match.
        builder.where(PlayedExpertsTalkDao.Properties.TalkId.eq(talkId),
                PlayedExpertsTalkDao.Properties.UserId.eq(UserManage.getInstance().getUserId2()));
        // Loads all matching rows only to test for emptiness; hasRecord gets the same answer from
        // a count query.
        List<PlayedExpertsTalk> voice = builder.build().list();
        boolean readed;
        if (!voice.isEmpty()) {
            readed = true;
        } else {
            readed = false;
        }
        return readed;
    }

    /**
     * 当前用户是否播放过这条语音。voiceUrl 是 saveRecord 存为 content 的值。
     */
    public static boolean hasRecord(String voiceUrl) {
        QueryBuilder<PlayedExpertsTalk> builder = DaoManager.getInstance().getDaoSession().getPlayedExpertsTalkDao().queryBuilder();
        builder.where(PlayedExpertsTalkDao.Properties.Content.eq(voiceUrl),
                PlayedExpertsTalkDao.Properties.UserId.eq(UserManage.getInstance().getUserId2()));
        // count() runs in the database without loading entities; any count above zero means
        // played.
        return builder.count() > 0;
    }
}
