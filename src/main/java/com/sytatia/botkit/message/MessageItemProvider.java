package com.sytatia.botkit.message;

import android.content.Context;
import android.view.View;

import com.sytatia.botlib.Message;

/**
 * Draws the content of one content type in the conversation: creates its view once, then
 * binds each message of that type to it. Registered per type with BotKitClient.
 */
public abstract class MessageItemProvider {

    public abstract View createContentView(Context context);

    public abstract void bindContentView(View contentView, Message message);
}
