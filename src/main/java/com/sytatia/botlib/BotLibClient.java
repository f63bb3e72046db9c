/*
 * Runs one session on a single-threaded scheduled worker. The repeating task connects while not
 * connected and polls once connected, and sends are queued on the same thread, so requests,
 * visitorId changes and lastSeq updates never overlap. Every reply goes through receive, which
 * skips messages whose seq is not above the stored lastSeq, decodes the rest, stores and announces
 * them, then forwards any suggestions. An exception in the loop marks the session disconnected,
 * and the next run connects again.
 */
package com.sytatia.botlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A visitor's conversation with the customer-service chat server, over HTTP with JSON:
 * <ul>
 * <li>POST {base}connect {"visitorId", "userId"} → {"visitorId", "suggestions": [MenuItem]}: the
 * server hands out a visitor id the first time and the questions it suggests;</li>
 * <li>POST {base}send {"visitorId", "contentType", "content"} → {"messages": [...]}: the
 * server's immediate replies;</li>
 * <li>GET {base}messages?visitorId=&after=seq → {"messages": [...], "suggestions": [...]}: what
 * arrived after seq, asked every few seconds while connected.</li>
 * </ul>
 * A server message is {"seq", "sendTime" (epoch ms), "direction" (default 1, received),
 * "contentType" (Message's names, e.g. "TEXT"), "content" (the fields of the content class)}.
 * Every message, sent or received, is stored by the MessageManager of the session and then
 * handed to the message listener; pictures and voice clips are downloaded into the session's
 * files first. Listeners are called on the client's worker thread.
 */
public class BotLibClient {

    /**
     * The loop moves DISCONNECTED to CONNECTING to CONNECTED, and back to DISCONNECTED on any
     * failure.
     */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    public static final String PROVIDER_ID = "botlib";

    /**
     * A delay after each run ends, not a fixed rate, so a slow request pushes the next poll back.
     */
    private static final long POLL_INTERVAL_SECONDS = 3;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public interface ConnectionListener {
        void onConnectionStateChanged(int state);

        void onReceivedSuggestion(ArrayList<MenuItem> suggestions);
    }

    public interface MessageListener {
        void onAppendMessage(Message message);
    }

    private final String baseUrl;
    private final String userId;
    private final MessageManager messageManager;
    private final SharedPreferences prefs;
    /**
     * A request over these limits fails with an IOException, which the loop treats as a lost
     * connection.
     */
    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();
    /**
     * One thread runs polls and sends in submission order; daemon so it does not keep the JVM
     * alive.
     */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "botlib");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Volatile because they are set on the caller's thread and read on the worker.
     */
    private volatile ConnectionListener connectionListener;
    private volatile MessageListener messageListener;
    /**
     * Volatile because getState reads it from other threads while the worker writes it.
     */
    private volatile int state = STATE_DISCONNECTED;
    /**
     * Guarded by the synchronized connect and disconnect.
     */
    private boolean started;
    /**
     * Loaded from the session store at construction and replaced on the worker when the server
     * returns a different id.
     */
    private String visitorId;

    /**
     * sessionId names the local store (database and files); userId is told to the server.
     */
    public BotLibClient(Context context, String baseUrl, String sessionId, String userId) {
        // A base ending in "/api" becomes "/api/", so baseUrl + "connect" yields "/api/connect".
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.userId = userId;
        this.messageManager = new MessageManager(context, sessionId, PROVIDER_ID);
        // Per-session preferences holding lastSeq, so already received messages stay skipped after
        // a restart.
        this.prefs = context.getSharedPreferences("botlib_" + sessionId, Context.MODE_PRIVATE);
        this.visitorId = messageManager.getVisitorId();
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public MessageManager getMessageManager() {
        return messageManager;
    }

    public int getState() {
        return state;
    }

    /**
     * Connects, then keeps asking for new messages; a lost connection is retried at the same
     * pace until disconnect.
     */
    public synchronized void connect() {
        // A second call is a no-op, so one client never runs two loops.
        if (started) {
            return;
        }
        started = true;
        worker.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Everything is caught because an exception escaping a scheduleWithFixedDelay task
                // cancels all its later runs.
                try {
                    if (state != STATE_CONNECTED) {
                        doConnect();
                    } else {
                        poll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setState(STATE_DISCONNECTED);
                }
            }
        }, 0, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Stops the worker; the client cannot connect again afterwards.
     */
    public synchronized void disconnect() {
        // shutdownNow interrupts a running request and drops queued sends.
        worker.shutdownNow();
        started = false;
        // This state change reaches the listener on the calling thread, not the worker.
        setState(STATE_DISCONNECTED);
    }

    public void sendText(String text) {
        send(Message.ContentTypeText, new MessageContentText(text));
    }

    /**
     * Choosing a suggested question sends its title.
     */
    public void sendMenuItem(MenuItem item) {
        sendText(item.getTitle());
    }

    private void send(final int contentType, final MessageContent content) {
        // Queued behind any running poll, so a send can wait for that request to finish.
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Message message = new Message(Message.DirectionSend, contentType, content);
                // Stored and shown before the request, so the user's own message appears even when
                // sending fails.
                append(message);
                try {
                    JsonObject body = new JsonObject();
                    body.addProperty("visitorId", visitorId);
                    // The server gets the type's name, e.g. "TEXT", not the int constant.
                    body.addProperty("contentType", Message.contentTypeToString(contentType));
                    body.add("content", gson.toJsonTree(content));
                    JsonObject reply = post("send", body);
                    // Replies pass the same seq check as polling, so a message seen here and
                    // polled later appears once.
                    receive(reply);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure appends a local tip only; nothing goes to the server and lastSeq
                    // stays unchanged.
                    append(new Message(Message.DirectionRecv, Message.ContentTypeTip,
                            new MessageContentTip("消息发送失败，请稍后重试")));
                }
            }
        });
    }

    private void doConnect() throws IOException {
        // Announced before the request, so screens can show that connecting is under way.
        setState(STATE_CONNECTING);
        JsonObject body = new JsonObject();
        body.addProperty("visitorId", visitorId);
        body.addProperty("userId", userId);
        JsonObject reply = post("connect", body);
        String id = string(reply, "visitorId");
        // An empty or unchanged id keeps the current one; a new one is saved so later sessions
        // reuse it.
        if (!TextUtils.isEmpty(id) && !id.equals(visitorId)) {
            visitorId = id;
            messageManager.setVisitorId(id);
        }
        // CONNECTED is set before the first poll; if that poll throws, the loop marks the session
        // DISCONNECTED and reconnects next run.
        setState(STATE_CONNECTED);
        suggestions(reply);
        poll();
    }

    private void poll() throws IOException {
        // after is the highest seq stored so far, or 0 when none is stored.
        HttpUrl url = HttpUrl.get(baseUrl + "messages").newBuilder()
                .addQueryParameter("visitorId", visitorId)
                .addQueryParameter("after", Long.toString(lastSeq()))
                .build();
        receive(call(new Request.Builder().url(url).get().build()));
    }

    private void receive(JsonObject reply) {
        JsonElement messages = reply.get("messages");
        if (messages != null && messages.isJsonArray()) {
            for (JsonElement element : messages.getAsJsonArray()) {
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject item = element.getAsJsonObject();
                // A message without seq counts as 0.
                long seq = item.has("seq") ? item.get("seq").getAsLong() : 0;
                // With lastSeq 5 and seqs 5, 6, 7, seq 5 is skipped and 6 and 7 are appended; seq
                // 0 is never skipped.
                if (seq != 0 && seq <= lastSeq()) {
                    continue;
                }
                // Image and audio messages download their files here, on the worker, before being
                // appended.
                Message message = decode(item);
                if (message != null) {
                    append(message);
                }
                // lastSeq advances even when decode gave null, so an undecodable message is not
                // asked for again; apply updates the in-memory value at once, so the next check
                // sees it.
                if (seq > lastSeq()) {
                    prefs.edit().putLong("lastSeq", seq).apply();
                }
            }
        }
        // Suggestions are forwarded from every reply, both send and poll.
        suggestions(reply);
    }

    private Message decode(JsonObject item) {
        // Any type not listed in this switch ends in the default branch, and the message is
        // dropped.
        int contentType = Message.contentTypeFromString(string(item, "contentType"));
        JsonElement json = item.get("content");
        MessageContent content;
        switch (contentType) {
            case Message.ContentTypeText:
                content = gson.fromJson(json, MessageContentText.class);
                break;
            case Message.ContentTypeMenu:
                content = gson.fromJson(json, MessageContentMenu.class);
                break;
            case Message.ContentTypeImage: {
                MessageContentImage image = gson.fromJson(json, MessageContentImage.class);
                // A failed download leaves the path null, but the message is still delivered with
                // its url.
                if (image != null) {
                    image.setPath(download(image.getUrl()));
                }
                content = image;
                break;
            }
            case Message.ContentTypeRichText:
                content = gson.fromJson(json, MessageContentRichText.class);
                break;
            case Message.ContentTypeAudio: {
                MessageContentAudio audio = gson.fromJson(json, MessageContentAudio.class);
                if (audio != null) {
                    audio.setPath(download(audio.getUrl()));
                }
                content = audio;
                break;
            }
            case Message.ContentTypeTip:
                content = gson.fromJson(json, MessageContentTip.class);
                break;
            case Message.ContentTypeWorkorder:
                content = gson.fromJson(json, MessageContentWorkorder.class);
                break;
            case Message.ContentTypeEvaluate:
                content = gson.fromJson(json, MessageContentEvaluate.class);
                break;
            default:
                return null;
        }
        // With no content object, for example when the reply has no content field, the message is
        // dropped.
        if (content == null) {
            return null;
        }
        // Without a direction a message counts as received.
        int direction = item.has("direction") ? item.get("direction").getAsInt() : Message.DirectionRecv;
        Message message = new Message(direction, contentType, content);
        // sendTime is epoch milliseconds; without it the message keeps the time its constructor
        // set.
        if (item.has("sendTime")) {
            message.setSendTime(new Date(item.get("sendTime").getAsLong()));
        }
        return message;
    }

    /**
     * Saves the file at url among the session's data files under its last path segment;
     * returns its path, or null when it could not be had.
     */
    private String download(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // A relative url is resolved against the base: "files/a.png" is fetched from the base plus
        // that path and stored as "a.png".
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            httpUrl = HttpUrl.parse(baseUrl + url);
        }
        if (httpUrl == null || httpUrl.pathSegments().isEmpty()) {
            return null;
        }
        String dataId = httpUrl.pathSegments().get(httpUrl.pathSegments().size() - 1);
        try (Response response = http.newCall(new Request.Builder().url(httpUrl).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx answer or empty body gives null, not an exception.
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            try (InputStream in = body.byteStream()) {
                // The stream is closed once setMessageData returns the stored file's path.
                return messageManager.setMessageData(dataId, in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void suggestions(JsonObject reply) {
        JsonElement list = reply.get("suggestions");
        ConnectionListener listener = connectionListener;
        // With no listener set, the list is not even parsed.
        if (list == null || !list.isJsonArray() || listener == null) {
            return;
        }
        ArrayList<MenuItem> items = new ArrayList<>();
        for (JsonElement element : (JsonArray) list) {
            items.add(gson.fromJson(element, MenuItem.class));
        }
        listener.onReceivedSuggestion(items);
    }

    private void append(Message message) {
        // Stored before the listener runs, so a listener that reads the message list already sees
        // it.
        messageManager.appendMessage(message);
        MessageListener listener = messageListener;
        if (listener != null) {
            listener.onAppendMessage(message);
        }
    }

    private void setState(int newState) {
        // An unchanged state fires nothing.
        if (state == newState) {
            return;
        }
        state = newState;
        ConnectionListener listener = connectionListener;
        if (listener != null) {
            listener.onConnectionStateChanged(newState);
        }
    }

    private long lastSeq() {
        return prefs.getLong("lastSeq", 0);
    }

    private JsonObject post(String path, JsonObject body) throws IOException {
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        return call(request);
    }

    private JsonObject call(Request request) throws IOException {
        // try-with-resources closes the response even when parsing fails; the body is read fully
        // inside.
        try (Response response = http.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // Any non-2xx status becomes an IOException, which the loop treats as a lost
                // connection and send turns into a tip.
                throw new IOException("chat server answered HTTP " + response.code() + " for " + request.url());
            }
            JsonElement json = new JsonParser().parse(body.string());
            if (!json.isJsonObject()) {
                throw new IOException("chat server answered no JSON object for " + request.url());
            }
            return json.getAsJsonObject();
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // A missing key or JSON null gives null; a number comes back as its text.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
