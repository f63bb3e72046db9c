/*
 * Chat screen for the customer-service bot, built on the shared BotKitClient. onCreate wires the
 * send button, registers a work-order renderer, creates the adapter and connects as the current
 * user. onResume takes the client's listeners, reloads the stored history and syncs the title;
 * onPause hands the listeners back without disconnecting. New messages are appended live, and
 * bindMessage draws each row, preferring a registered item provider over the built-in content
 * types.
 */
package com.nortalin.dqty.ui.mine.robot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.manager.AudioPlayer;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.sytatia.botkit.BotKitClient;
import com.sytatia.botkit.message.MessageItemProvider;
import com.sytatia.botkit.message.WorkorderMessageItemProvider;
import com.sytatia.botlib.BotLibClient;
import com.sytatia.botlib.MenuItem;
import com.sytatia.botlib.Message;
import com.sytatia.botlib.MessageContentAudio;
import com.sytatia.botlib.MessageContentEvaluate;
import com.sytatia.botlib.MessageContentImage;
import com.sytatia.botlib.MessageContentMenu;
import com.sytatia.botlib.MessageContentRichText;
import com.sytatia.botlib.MessageContentText;
import com.sytatia.botlib.MessageContentWorkorder;

import java.io.File;
import java.util.ArrayList;

/**
 * 联系客服: the conversation with the customer-service bot and agents. The screen opens the
 * BotKitClient conversation of the user and leaves it open when closed, so the "我的" page keeps
 * being told of replies; it holds the client's listeners while it is in front.
 */
public class MineRobotActivity extends BaseActivity implements BotLibClient.ConnectionListener, BotLibClient.MessageListener {

    /**
     * Passed as the count to getMessageList on every resume, so the list on screen is rebuilt from
     * at most this many stored messages.
     */
    private static final int HISTORY_COUNT = 50;

    private RecyclerView recyclerView;
    private EditText etInput;
    private LinearLayout llSuggestions;
    private BaseQuickAdapter<Message, BaseViewHolder> adapter;

    /**
     * Starting from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK, or the
     * platform refuses the start.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, MineRobotActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_robot);
        setTitle("联系客服");
        initBackBtn();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        etInput = (EditText) findViewById(R.id.et_robot_input);
        llSuggestions = (LinearLayout) findViewById(R.id.ll_robot_suggestions);
        findViewById(R.id.tv_robot_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only text is neither sent nor cleared.
                String text = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    BotKitClient.getInstance().sendText(text);
                    // The field is cleared only after a send, so empty input stays as typed.
                    etInput.setText("");
                }
            }
        });

        // "Click here" on work-order news asks the service about that order.
        BotKitClient.getInstance().registerMessageItemProvider(Message.ContentTypeWorkorder,
                new WorkorderMessageItemProvider(new WorkorderMessageItemProvider.OnContentClickListener() {
                    @Override
                    public void onClick(MessageContentWorkorder content) {
                        BotKitClient.getInstance().sendText("查询工单进度：" + content.getWorkorderId());
                    }
                }));
        // The adapter starts empty; onResume fills it from the client's store.
        adapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.item_robot_message) {
            @Override
            protected void convert(BaseViewHolder holder, Message message) {
                bindMessage(holder, message);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Listeners are set only in onResume, so events during connecting are not delivered here;
        // the history reload and state sync in onResume catch up.
        BotKitClient.getInstance().connect(this, UserManage.getInstance().getUserId2());
    }

    /**
     * In front the screen takes the client's listeners and shows the stored conversation, which
     * includes what arrived while it was behind.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BotKitClient.getInstance().setConnectionListener(this);
        BotKitClient.getInstance().setMessageListener(this);
        // Replaces the whole list, so messages stored while the screen was behind appear once and
        // not twice.
        adapter.setNewData(BotKitClient.getInstance().getMessageList(0, HISTORY_COUNT));
        scrollToEnd();
        // Any state change that happened while paused was missed, so the title is set from the
        // current state.
        onConnectionStateChanged(BotKitClient.getInstance().getState());
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so no callback reaches this adapter while the screen is
        // behind; the connection stays open.
        BotKitClient.getInstance().setConnectionListener(null);
        BotKitClient.getInstance().setMessageListener(null);
        super.onPause();
    }

    @Override
    public void onConnectionStateChanged(int state) {
        // Any state other than connected or connecting shows the not-connected title.
        if (state == BotLibClient.STATE_CONNECTED) {
            setTitle("联系客服");
        } else if (state == BotLibClient.STATE_CONNECTING) {
            setTitle("联系客服(连接中...)");
        } else {
            setTitle("联系客服(未连接)");
        }
    }

    @Override
    public void onReceivedSuggestion(ArrayList<MenuItem> suggestions) {
        // Each call replaces the previous chips; an empty list leaves no suggestions.
        llSuggestions.removeAllViews();
        for (final MenuItem item : suggestions) {
            TextView chip = new TextView(this);
            chip.setText(item.getTitle());
            chip.setTextColor(Color.parseColor("#0296F8"));
            // Padding values are raw pixels, not dp.
            chip.setPadding(24, 12, 24, 12);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BotKitClient.getInstance().sendMenuItem(item);
                }
            });
            llSuggestions.addView(chip);
        }
    }

    /**
     * Text messages are also handed to the feedback record, as the "我的" page does.
     */
    @Override
    public void onAppendMessage(Message message) {
        // Appended to the end, so the list may grow past HISTORY_COUNT until the next resume
        // reloads it.
        adapter.addData(message);
        scrollToEnd();
        // Only plain text messages are passed on, with their direction and text.
        if (message.getContentType() == Message.ContentTypeText) {
            UserManage.getInstance().submitSuggestion(message.getDirection(), ((MessageContentText) message.getContent()).getText());
        }
    }

    private void scrollToEnd() {
        // Avoids scrolling to position -1 when the list is empty.
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Rows are recycled, so every per-type part (listeners, menu lines, custom view, image) is
     * reset before the content is drawn.
     */
    private void bindMessage(BaseViewHolder holder, Message message) {
        boolean tip = message.getContentType() == Message.ContentTypeTip;
        // A tip shows only its centered line and hides the bubble.
        holder.setGone(R.id.tv_robot_tip, tip).setGone(R.id.ll_robot_bubble, !tip);
        if (tip) {
            // Tip messages must carry text content, or this cast throws.
            holder.setText(R.id.tv_robot_tip, ((MessageContentText) message.getContent()).getText());
            return;
        }
        boolean sent = message.getDirection() == Message.DirectionSend;
        LinearLayout bubble = holder.getView(R.id.ll_robot_bubble);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bubble.getLayoutParams();
        // Sent messages sit at the end with blue background and white text; received ones sit at
        // the start, white with dark text.
        params.gravity = sent ? Gravity.END : Gravity.START;
        bubble.setLayoutParams(params);
        bubble.setBackgroundColor(sent ? Color.parseColor("#0296F8") : Color.WHITE);
        TextView tvText = holder.getView(R.id.tv_robot_text);
        tvText.setTextColor(sent ? Color.WHITE : Color.parseColor("#333333"));
        // Cleared because a recycled row may still hold a rich-text or audio listener from its
        // previous message.
        tvText.setOnClickListener(null);
        ImageView ivImage = holder.getView(R.id.iv_robot_image);
        LinearLayout llMenu = holder.getView(R.id.ll_robot_menu);
        FrameLayout flCustom = holder.getView(R.id.fl_robot_custom);
        llMenu.removeAllViews();
        flCustom.removeAllViews();
        ivImage.setVisibility(View.GONE);
        String text = null;

        // A registered provider takes precedence, as with the work-order provider registered in
        // onCreate. text stays null, so the text line is hidden and only the provider's view
        // shows.
        MessageItemProvider provider = BotKitClient.getInstance().getMessageItemProvider(message.getContentType());
        if (provider != null) {
            // A new content view is created on each bind, not reused.
            View contentView = provider.createContentView(this);
            provider.bindContentView(contentView, message);
            flCustom.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (message.getContent() instanceof MessageContentText) {
            text = ((MessageContentText) message.getContent()).getText();
        } else if (message.getContent() instanceof MessageContentMenu) {
            MessageContentMenu menu = (MessageContentMenu) message.getContent();
            text = menu.getTitle();
            if (menu.getItems() != null) {
                for (final MenuItem item : menu.getItems()) {
                    TextView line = new TextView(this);
                    line.setText(item.getTitle());
                    line.setTextColor(Color.parseColor("#0296F8"));
                    line.setPadding(0, 8, 0, 8);
                    line.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BotKitClient.getInstance().sendMenuItem(item);
                        }
                    });
                    llMenu.addView(line);
                }
            }
        } else if (message.getContent() instanceof MessageContentImage) {
            String path = ((MessageContentImage) message.getContent()).getPath();
            ivImage.setVisibility(View.VISIBLE);
            // The stored path is relative to the app's files directory; a null path passes null to
            // Glide.
            Glide.with(this).load(path == null ? null : new File(getFilesDir(), path)).into(ivImage);
        } else if (message.getContent() instanceof MessageContentRichText) {
            final MessageContentRichText rich = (MessageContentRichText) message.getContent();
            // Shown as title and digest on two lines; tapping opens the URL in the in-app web
            // view.
            text = rich.getTitle() + "\n" + rich.getDigest();
            tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.start(MineRobotActivity.this, rich.getUrl());
                }
            });
        } else if (message.getContent() instanceof MessageContentAudio) {
            final MessageContentAudio audio = (MessageContentAudio) message.getContent();
            // Example: a duration of 12 shows as [语音] 12".
            text = "[语音] " + audio.getDuration() + "\"";
            tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no stored path, a tap does nothing; otherwise the shared player toggles
                    // playback of that file.
                    if (audio.getPath() != null) {
                        AudioPlayer.getInstance().togglePlay(new File(getFilesDir(), audio.getPath()).getAbsolutePath());
                    }
                }
            });
        } else if (message.getContent() instanceof MessageContentEvaluate) {
            text = ((MessageContentEvaluate) message.getContent()).getMessage();
        }
        tvText.setText(text);
        // Content that matches no branch leaves text null, so the text line is hidden inside an
        // otherwise empty bubble.
        tvText.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
