/*
 * Checks MessageManager's local chat store, which is keyed by a user id and a name. Ten messages
 * are appended and read back in pages from the newest. Attachment data is written and looked up by
 * file name, and names that climb out of the session directory give null. The visitor id is read
 * back through a new instance.
 */
package com.sytatia.botlib;

import android.content.Context;

import com.nortalin.dqty.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The chat's local store: the conversation is paged back from the newest, and attachment files
 * stay inside the session's directory.
 */
public class MessageManagerTest extends AppTest {

    @Test
    public void conversationPagesBackFromTheNewest() {
        Context context = RuntimeEnvironment.getApplication();
        MessageManager store = new MessageManager(context, "U1", "botlib");
        // Messages m1 to m10 are appended in order. Odd ones are sent and even ones are received,
        // so m10 is a received message.
        for (int i = 1; i <= 10; i++) {
            store.appendMessage(new Message(i % 2 == 0 ? Message.DirectionRecv : Message.DirectionSend,
                    Message.ContentTypeText, new MessageContentText("m" + i)));
        }
        // getMessageList(0, 3) returns the newest three in ascending order: m8, m9, m10. Passing
        // m8's id then gives the three before it, m5 to m7, so 0 means "from the newest" and an id
        // means "older than this". A count of 0 returns all ten.
        ArrayList<Message> newest = store.getMessageList(0, 3);
        assertEquals("m8", ((MessageContentText) newest.get(0).getContent()).getText());
        assertEquals("m10", ((MessageContentText) newest.get(2).getContent()).getText());
        assertEquals(Message.DirectionRecv, newest.get(2).getDirection());
        ArrayList<Message> older = store.getMessageList((int) newest.get(0).id, 3);
        assertEquals("m5", ((MessageContentText) older.get(0).getContent()).getText());
        assertEquals("m7", ((MessageContentText) older.get(2).getContent()).getText());
        assertEquals(10, store.getMessageList(0, 0).size());

        // another user's conversation is another store
        assertEquals(0, new MessageManager(context, "U2", "botlib").getMessageList(0, 0).size());
    }

    @Test
    public void attachmentsStayInTheSessionDirectory() {
        Context context = RuntimeEnvironment.getApplication();
        MessageManager store = new MessageManager(context, "U1", "botlib");
        // The returned path is relative to the files directory, as userId_name/file.
        // getMessageData gives the same path back for a file that exists.
        String path = store.setMessageData("pic1.jpg", new ByteArrayInputStream("jpg".getBytes(StandardCharsets.UTF_8)));
        assertEquals("U1_botlib/pic1.jpg", path);
        assertTrue(new File(context.getFilesDir(), path).isFile());
        assertEquals(path, store.getMessageData("pic1.jpg"));
        // Names with .. that lead outside the session directory give null on both write and read,
        // as does a file never written.
        assertNull(store.setMessageData("../U2_botlib/id", new ByteArrayInputStream(new byte[]{1})));
        assertNull(store.getMessageData("../../shared_prefs/token_cache.xml"));
        assertNull(store.getMessageData("nothing.jpg"));

        store.setVisitorId("visitor-7");
        // A new instance for the same user and name reads the visitor id back, so setVisitorId
        // stores it beyond the instance.
        assertEquals("visitor-7", new MessageManager(context, "U1", "botlib").getVisitorId());
    }
}
