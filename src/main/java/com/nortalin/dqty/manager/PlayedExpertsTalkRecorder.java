package com.nortalin.dqty.manager;

import com.nortalin.dqty.dao.DaoManager;
import com.nortalin.dqty.db.mode.PlayedExpertsTalk;
import com.nortalin.dqty.db.mode.PlayedExpertsTalkDao;

import java.util.Date;
import java.util.List;

public class PlayedExpertsTalkRecorder {
    /**
     * Stores a record of talkId, url and content for the current user, stamped with the current
     * time.
     */
    public static void saveRecord(String talkId, String url, String content) {
        PlayedExpertsTalk record = new PlayedExpertsTalk(null,
                talkId,
                url,
                content,
                UserManage.getInstance().getUserId2(),
                new Date());
        DaoManager.getInstance().getDaoSession().getPlayedExpertsTalkDao().b(record);
    }

    /**
     * 是不是当前用户播放过这个话题的语音
     */
    public static boolean isRecorded(String talkId
    ) {
        // True when any stored record matches both talkId and the current user id, so saving the
        // same talk again does not change the result.
        org.greenrobot.greendao.i.f<PlayedExpertsTalk> builder = DaoManager.getInstance().getDaoSession().getPlayedExpertsTalkDao().e();
        builder.a(PlayedExpertsTalkDao.Properties.TalkId.a(talkId),
                PlayedExpertsTalkDao.Properties.UserId.a(UserManage.getInstance().getUserId2()));
        List<PlayedExpertsTalk> voice = builder.a().b();
        boolean readed;
        if (!voice.isEmpty()) {
            readed = true;
        } else {
            readed = false;
        }
        return readed;
    }
}
