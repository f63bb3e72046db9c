package com.sytatia.botlib;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of one session/provider pair, with its table "message" as MessageManager reads
 * and writes it: content types and directions as Message's codes, sendTime in epoch
 * milliseconds, the content as JSON.
 */
public class MessageDatabaseHelper extends SQLiteOpenHelper {

    private static final int VERSION = 1;

    public MessageDatabaseHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS message ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "sendTime INTEGER NOT NULL, "
                + "direction INTEGER NOT NULL, "
                + "contentType INTEGER NOT NULL, "
                + "contentData TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS message_sendTime ON message (sendTime)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
