/*
 * Keeps at most one BotLibClient open, keyed by a session name derived from the user id. Each
 * BotLibClient callback is re-posted to the main thread and passed to whichever screen listener is
 * set when it runs. Synchronized methods guard the client and session, so connect, disconnect and
 * sends do not interleave. It also keeps a per-content-type registry of MessageItemProviders for
 * drawing messages.
 */
package com.sytatia.botkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.sytatia.botkit.message.MessageItemProvider;
import com.sytatia.botkit.util.ImageUtil;
import com.sytatia.botlib.BotLibClient;
import com.sytatia.botlib.MenuItem;
import com.sytatia.botlib.Message;

import java.util.ArrayList;

/**
 * The chat for screens: one conversation at a time, per user, with the chat server whose base
 * URL is the string resource botlib_base_url (or the system property dqty.bot.base). Listeners
 * are called on the main thread; one of each kind is held, the last set.
 */
public class BotKitClient {

    /**
     * Volatile for the double-checked creation in getInstance.
     */
    private static volatile BotKitClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<MessageItemProvider> providers = new SparseArray<>();
    /**
     * Volatile because screens set these on the main thread while callbacks read them in posted
     * runnables.
     */
    private volatile BotLibClient.ConnectionListener connectionListener;
    private volatile BotLibClient.MessageListener messageListener;
    /**
     * Null between disconnect and the next connect; only touched inside synchronized methods.
     */
    private BotLibClient client;
    private String sessionId;

    private BotKitClient() {
    }

    public static BotKitClient getInstance() {
        if (instance == null) {
            synchronized (BotKitClient.class) {
                if (instance == null) {
                    instance = new BotKitClient();
                }
            }
        }
        return instance;
    }

    public void setConnectionListener(BotLibClient.ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    public void setMessageListener(BotLibClient.MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * Opens the conversation of userId (a visitor's when empty), closing another user's first.
     */
    public synchronized void connect(Context context, String userId) {
        // Characters outside letters, digits, underscore and hyphen become underscores, so "a.b@c"
        // gives the session "a_b_c" and an empty id gives "guest".
        String session = TextUtils.isEmpty(userId) ? "guest" : userId.replaceAll("[^A-Za-z0-9_-]", "_");
        // The same user asking again keeps the open conversation and its polling running.
        if (client != null && session.equals(sessionId)) {
            return;
        }
        // Stops the previous client's worker before a new one starts, so two sessions never poll
        // at once.
        disconnect();
        // The long-lived client keeps the application context rather than the calling screen's.
        Context app = context.getApplicationContext();
        ImageUtil.init(app);
        sessionId = session;
        // The sanitised session names the local store, while the raw userId is what the server
        // receives.
        client = new BotLibClient(app, baseUrl(app), session, userId);
        client.setConnectionListener(new BotLibClient.ConnectionListener() {
            @Override
            public void onConnectionStateChanged(final int state) {
                // BotLibClient calls this from its own threads; posting moves delivery to the main
                // thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when the runnable runs, so a listener set or cleared
                        // in between is respected; with none, the event is dropped.
                        BotLibClient.ConnectionListener listener = connectionListener;
                        if (listener != null) {
                            listener.onConnectionStateChanged(state);
                        }
                    }
                });
            }

            @Override
            public void onReceivedSuggestion(final ArrayList<MenuItem> suggestions) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BotLibClient.ConnectionListener listener = connectionListener;
                        if (listener != null) {
                            listener.onReceivedSuggestion(suggestions);
                        }
                    }
                });
            }
        });
        client.setMessageListener(new BotLibClient.MessageListener() {
            @Override
            public void onAppendMessage(final Message message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BotLibClient.MessageListener listener = messageListener;
                        if (listener != null) {
                            listener.onAppendMessage(message);
                        }
                    }
                });
            }
        });
        // Returns at once; connecting and polling happen on the client's worker.
        client.connect();
    }

    public synchronized void disconnect() {
        if (client != null) {
            client.disconnect();
            client = null;
            // Cleared so that a later connect with the same user builds a new client.
            sessionId = null;
        }
    }

    public synchronized int getState() {
        // Without a client this reports STATE_DISCONNECTED rather than failing.
        return client == null ? BotLibClient.STATE_DISCONNECTED : client.getState();
    }

    public synchronized void sendText(String text) {
        // Without an open conversation or with empty text, nothing is sent and no message appears.
        if (client != null && !TextUtils.isEmpty(text)) {
            client.sendText(text);
        }
    }

    public synchronized void sendMenuItem(MenuItem item) {
        if (client != null && item != null) {
            client.sendMenuItem(item);
        }
    }

    /**
     * Stored messages of the open conversation, oldest first: up to maxCount older than
     * message id beginId (0: the newest).
     */
    public synchronized ArrayList<Message> getMessageList(int beginId, int maxCount) {
        if (client == null) {
            // Without an open conversation, an empty list, never null.
            return new ArrayList<>();
        }
        return client.getMessageManager().getMessageList(beginId, maxCount);
    }

    public void registerMessageItemProvider(int contentType, MessageItemProvider provider) {
        // A later registration for the same content type replaces the earlier one.
        providers.put(contentType, provider);
    }

    public MessageItemProvider getMessageItemProvider(int contentType) {
        return providers.get(contentType);
    }

    private static String baseUrl(Context context) {
        // A non-empty dqty.bot.base system property overrides the resource, pointing the chat at
        // another server without rebuilding.
        String url = System.getProperty("dqty.bot.base");
        if (TextUtils.isEmpty(url)) {
            url = context.getString(R.string.botlib_base_url);
        }
        return url;
    }
}
