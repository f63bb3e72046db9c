/*
 * Keeps the chat history for one session and provider pair in an SQLite database named after the
 * pair, and keeps attached data files and a visitor id in a matching directory under the app's
 * files dir. Each message's content is stored as Gson JSON and restored by choosing the class from
 * the stored content type code. The database methods are synchronized and each opens and closes
 * its own handle. Data file methods pass ids through resolveDataFile and return paths relative to
 * the files dir, or null on failure.
 */
package com.sytatia.botlib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class MessageManager {
    /**
     * Queries here rely on the columns id, sendTime, direction, contentType and contentData.
     */
    private static final String TableName = "message";

    private Context context;
    private MessageDatabaseHelper databaseHelper;
    private Gson gson = new Gson();
    /**
     * Ends in a slash so that workingPath plus a name is a path inside this directory.
     */
    private String workingPath;

    public MessageManager(Context context, String sessionId, String providerId) {
        this.context = context;

        this.workingPath = sessionId + "_" + providerId + "/";

        File path = new File(context.getFilesDir(), workingPath);
        if(!path.exists() || !path.isDirectory())
            path.mkdir();

        // Session "s1" and provider "p2" give the database "s1_p2.db" next to the directory
        // "s1_p2/".
        String dbName = sessionId + "_" + providerId + ".db";
        databaseHelper = new MessageDatabaseHelper(context, dbName);
    }

    public synchronized void appendMessage(Message message) {
        ContentValues cv = new ContentValues();

        // Stored as epoch milliseconds and turned back into a Date in getMessageList.
        cv.put("sendTime", message.sendTime.getTime());
        cv.put("direction", message.direction);
        cv.put("contentType", message.contentType);
        cv.put("contentData", EncodeMessageContent(message.content));

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // insert returns the new row id, or -1 on error, and either is written into the message.
        long id = db.insert(TableName, null, cv);
        message.id = id;
        db.close();
    }

    /**
     * Video and unknown codes yield null content; the class has to be chosen here because the JSON
     * does not record it.
     */
    private MessageContent DecodeMessageContent(int contentType, String json) {
        switch (contentType)
        {
            case Message.ContentTypeText: return gson.fromJson(json, MessageContentText.class);
            case Message.ContentTypeMenu: return gson.fromJson(json, MessageContentMenu.class);
            case Message.ContentTypeImage: return gson.fromJson(json, MessageContentImage.class);
            case Message.ContentTypeRichText: return gson.fromJson(json, MessageContentRichText.class);
            case Message.ContentTypeAudio: return gson.fromJson(json, MessageContentAudio.class);
            case Message.ContentTypeVideo: return null;
            case Message.ContentTypeTip: return gson.fromJson(json, MessageContentTip.class);
            case Message.ContentTypeWorkorder: return gson.fromJson(json, MessageContentWorkorder.class);
            case Message.ContentTypeEvaluate: return gson.fromJson(json, MessageContentEvaluate.class);
            default: return null;
        }
    }

    public String EncodeMessageContent(MessageContent content) {
        return gson.toJson(content);
    }

    /**
     * Returns the relative path, not the File, and null when the id points outside the working
     * directory or no file exists.
     */
    public String getMessageData(String dataId) {
        String path = workingPath + dataId;
        File file = resolveDataFile(dataId);
        if(file == null || !file.exists())
            return null;
        return path;
    }

    private File resolveDataFile(String dataId) {
        File base = new File(context.getFilesDir(), workingPath);
        File file = new File(base, dataId);
        try {
            // Canonical paths resolve ".." and symlinks, and the trailing separator stops a
            // sibling such as "s1_p2x" from matching base "s1_p2"; for example, "../other/x"
            // resolves outside the directory and gives null.
            String basePath = base.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(basePath))
                return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pages backwards through the history: with ids 1..100, beginId 51 and maxCount 20, rows 50
     * down to 31 are read newest first and then reversed to 31..50; beginId or maxCount of 0 or
     * below removes that bound.
     */
    public synchronized ArrayList<Message> getMessageList(int beginId, int maxCount) {
        ArrayList<Message> array = new ArrayList<Message>();
        String[] columns = {"id", "sendTime", "direction", "contentType", "contentData"};
        String selection = null;
        String[] selectionArgs = null;

        if(beginId>0){
            selection = "id<?";
            selectionArgs = new String[] {Integer.toString(beginId)};
        }

        String limit = null;
        if(maxCount>0) {
            limit = Integer.toString(maxCount);
        }

        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        Cursor cursor = db.query(TableName, columns, selection, selectionArgs, null, null, "id DESC", limit);
        while(cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Date sendTime = new Date(cursor.getLong(1));
            int direction = cursor.getInt(2);
            int contentType = cursor.getInt(3);

            String bodyJson = cursor.getString(4);
            MessageContent content = DecodeMessageContent(contentType, bodyJson);
            Message message = new Message(id, sendTime, direction, contentType, content);

            array.add(message);
        }

        cursor.close();
        db.close();

        Collections.reverse(array);

        return array;
    }

    /**
     * Reads the first line of the "id" file written by setVisitorId; a missing file or any read
     * error gives null.
     */
    public String getVisitorId() {
        File idFile = new File(context.getFilesDir(), workingPath + "id");

        String id = null;
        FileInputStream input = null;

        try {
            if (idFile.exists()) {
                input = new FileInputStream(idFile);
                InputStreamReader reader = new InputStreamReader(input);
                BufferedReader buffer = new BufferedReader(reader);

                String line = buffer.readLine();

                buffer.close();
                reader.close();
                input.close();

                id = line;
            }
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) try { input.close(); } catch (IOException e) { }
        }

        return id;
    }

    public synchronized void removeAllMessages() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete(TableName, null, null);
        db.close();
    }

    /**
     * Deletes every message sent strictly before the given time, not only the one sent at it.
     */
    public synchronized void removeMessage(Date sendTime) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        String selection = "sendTime<?";
        String[] selectionArgs = {Long.toString(sendTime.getTime())};
        db.delete(TableName, selection, selectionArgs);
        db.close();
    }

    /**
     * msg.id must come from appendMessage or getMessageList for a row to match.
     */
    public synchronized void removeMessage(Message msg)
    {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        String selection = "id=?";
        String[] selectionArgs = {Long.toString(msg.id)};
        db.delete(TableName, selection, selectionArgs);
        db.close();
    }

    /**
     * Copies the stream into the data file without closing the stream, which stays the caller's to
     * close.
     */
    public String setMessageData(String dataId, InputStream stream) {
        String path = workingPath + dataId;
        File file = resolveDataFile(dataId);
        if (file == null)
            return null;

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[4096];

            int len = 0;
            while ((len = stream.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception ex) {
            // null tells the caller the copy failed; a partly written file may remain.
            path = null;
            ex.printStackTrace();
        } finally {
            if (fos != null) try { fos.close(); } catch (IOException e) { }
        }
        return path;
    }

    /**
     * renameTo moves rather than copies, so on success src no longer exists; on failure null is
     * returned and src stays in place.
     */
    public String setMessageData(String dataId, File src) {
        String path = workingPath + dataId;
        File file = resolveDataFile(dataId);
        if (file == null)
            return null;

        if (!src.renameTo(file))
            return null;

        return path;
    }

    /**
     * Overwrites the "id" file in the working directory, the same file a data id of "id" would
     * name; exceptions are discarded, so the caller cannot tell whether the write succeeded.
     */
    public void setVisitorId(String id) {
        File idFile = new File(context.getFilesDir(), workingPath + "id");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(idFile);
            OutputStreamWriter writer = new OutputStreamWriter(fos);

            writer.write(id);

            writer.close();
            fos.close();
        }catch (Exception e) {
        } finally {
            if (fos != null) try { fos.close(); } catch (IOException e) { }
        }
    }
}
