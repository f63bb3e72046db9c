/*
 * Exercises the customer-service chat screen end to end: the test logs in, waits for the shared
 * BotKitClient to connect, then acts as the agent over HTTP against the base URL in the
 * dqty.bot.base system property, reading what the visitor sent and posting replies. The visitor id
 * is read from a file under the app's files directory. A helper forces the RecyclerView to measure
 * and lay out so that the visible message texts can be read. Each test begins and ends by
 * disconnecting the singleton, so no connection carries over from one test into the next.
 */
package com.nortalin.dqty.ui.mine.robot;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.main.MainActivity;
import com.sytatia.botkit.BotKitClient;
import com.sytatia.botlib.BotLibClient;
import com.sytatia.botlib.Message;
import com.sytatia.botlib.MessageContentText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 联系客服 against the chat stand-in (stubs/server, /bot/): the test plays the agent through the
 * relay's /bot/agent path.
 */
public class MineRobotActivityTest extends AppTest {

    /**
     * One client serves every agent call made by this test instance.
     */
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        // Disconnecting before login means the test's connection is made fresh for the user who
        // logs in here.
        BotKitClient.getInstance().disconnect();
        login();
    }

    @After
    public void tearDown() {
        BotKitClient.getInstance().disconnect();
    }

    private String visitorId() throws Exception {
        File id = new File(RuntimeEnvironment.getApplication().getFilesDir(), "U9527_botlib/id");
        // The id file may not exist yet when this is called, so the helper polls for it; trim
        // drops any trailing newline or whitespace from the stored id.
        waitUntil(id::isFile);
        return new String(Files.readAllBytes(id.toPath()), StandardCharsets.UTF_8).trim();
    }

    /** What the visitor sent, as the agent reads it. */
    private String agentInbox(String visitorId) throws Exception {
        // The query passes after=0 along with the visitor id, and the raw body is returned, so
        // callers only search it for a text; try-with-resources closes the response.
        try (Response response = http.newCall(new Request.Builder()
                .url(System.getProperty("dqty.bot.base") + "agent?after=0&visitorId=" + visitorId).build()).execute()) {
            return response.body().string();
        }
    }

    private void agentSays(String visitorId, String text) throws Exception {
        JSONObject body = new JSONObject().put("visitorId", visitorId).put("text", text);
        try (Response response = http.newCall(new Request.Builder()
                .url(System.getProperty("dqty.bot.base") + "agent")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()).execute()) {
            // A rejected post fails the test here, instead of surfacing later as a timeout in the
            // wait for the reply.
            assertTrue(response.isSuccessful());
        }
    }

    private static List<String> shownTexts(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The list's children are only bound once it has been measured and laid out, so an exact
        // 720 by 5000 pass is forced; only rows that fit within those 5000 pixels are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.tv_robot_text);
            // Rows whose text view is not visible are skipped, so only shown message texts are
            // returned.
            if (text.getVisibility() == View.VISIBLE) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void chatWithAnAgent() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MineRobotActivity.startMe(host);
        // next picks up the intent that startMe fired from the host and builds that activity.
        final MineRobotActivity robot = next(host, MineRobotActivity.class);
        waitUntil(() -> BotKitClient.getInstance().getState() == BotLibClient.STATE_CONNECTED);
        waitUntil(() -> "联系客服".contentEquals(robot.getTitle()));

        ((EditText) robot.findViewById(R.id.et_robot_input)).setText("会员怎么退款？");
        robot.findViewById(R.id.tv_robot_send).performClick();
        waitUntil(() -> shownTexts(robot).contains("会员怎么退款？"));
        // Sending clears the input field.
        assertEquals("", ((EditText) robot.findViewById(R.id.et_robot_input)).getText().toString());
        String visitor = visitorId();
        // The agent side is polled until the sent text shows up in the inbox, which proves it went
        // through the relay and not just into the local list.
        waitUntil(() -> agentInbox(visitor).contains("会员怎么退款？"));

        agentSays(visitor, "您好，退款请提供订单号");
        waitUntil(() -> shownTexts(robot).contains("您好，退款请提供订单号"));
        // Exactly two rows show, the sent message and the reply, with no extra entries.
        assertEquals(2, shownTexts(robot).size());

        // the conversation is kept: opened again it shows both, sent and received
        ArrayList<Message> stored = BotKitClient.getInstance().getMessageList(0, 50);
        // The stored order is the send first, then the receive, read as entries 0 to 50.
        assertEquals(2, stored.size());
        assertEquals(Message.DirectionSend, stored.get(0).getDirection());
        assertEquals(Message.DirectionRecv, stored.get(1).getDirection());
        assertEquals("您好，退款请提供订单号", ((MessageContentText) stored.get(1).getContent()).getText());
        // A fresh instance built straight from its class, with no extras, rebuilds the list from
        // storage and shows both messages.
        MineRobotActivity again = Robolectric.buildActivity(MineRobotActivity.class).setup().get();
        assertEquals(2, shownTexts(again).size());
    }

    @Test
    public void agentReplyIsNotifiedOnTheMinePage() throws Exception {
        ActivityController<MineRobotActivity> robot = Robolectric.buildActivity(MineRobotActivity.class).setup();
        waitUntil(() -> BotKitClient.getInstance().getState() == BotLibClient.STATE_CONNECTED);
        String visitor = visitorId();
        // Pausing and stopping the chat screen takes it out of the foreground, so the agent's
        // reply arrives while the next screen is showing.
        robot.pause().stop();

        // PAGE_OFFSET 4 opens the main screen on the page that the test's name calls the Mine
        // page.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("PAGE_OFFSET", 4);
        Robolectric.buildActivity(MainActivity.class, mine).setup();
        agentSays(visitor, "您的问题已处理");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The reply is posted as a notification asynchronously, so the test polls the shadow
        // manager until one exists.
        waitUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("客服给您回消息了！", shadowOf(notification).getContentTitle().toString());
        assertEquals("您的问题已处理", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification's intent targets MineRobotActivity, so tapping it reopens the chat.
        assertEquals(MineRobotActivity.class.getName(), open.getComponent().getClassName());
    }
}
