/*
 * Keeps one lazily created manager, and inside it one greenDAO session over the database file
 * dqty.db, opened through DevOpenHelper on the first getDaoSession call.
 */
package com.nortalin.dqty.dao;

import com.nortalin.dqty.App;
import com.nortalin.dqty.db.mode.DaoMaster;
import com.nortalin.dqty.db.mode.DaoSession;

/**
 * Opens the app's greenDAO database on first use and hands out its session.
 */
public class DaoManager {

    private static final String DB_NAME = "dqty.db";

    private static volatile DaoManager instance;

    private DaoSession daoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized so that concurrent first calls open the database only once; every later call
     * returns the same session.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getInstance(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
