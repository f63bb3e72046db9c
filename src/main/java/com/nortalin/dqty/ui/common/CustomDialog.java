/*
 * Builds a confirm dialog whose texts can be set before or after it is shown. The setters store
 * values in fields and call bindContent, which copies them onto the views only once onCreate has
 * found them, so values set before show() still appear. A tap on either button becomes a
 * DialogBtnAction for the listener; with no listener, a tap just dismisses.
 */
package com.nortalin.dqty.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nortalin.dqty.R;

/**
 * A confirm dialog: title, message and a left and a right button, or the right button alone.
 * A button click goes to the listener, which decides whether to dismiss.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    public enum DialogBtnAction {
        LEFTBTN, RIGHTBTN
    }

    /**
     * The listener receives the dialog itself so it can dismiss it or keep it open; once a
     * listener is set, the dialog no longer dismisses itself on a click.
     */
    public interface ButtonClickListener {
        void onButtonClick(CustomDialog dialog, DialogBtnAction action);
    }

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;
    private String title, content, leftText, rightText;
    private boolean singleButton;
    private ButtonClickListener listener;

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        tvTitle = (TextView) findViewById(R.id.dialog_custom_title);
        tvContent = (TextView) findViewById(R.id.dialog_custom_content);
        tvLeft = (TextView) findViewById(R.id.dialog_custom_left);
        tvRight = (TextView) findViewById(R.id.dialog_custom_right);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // Applies anything given to setContent or setSingleButton before the dialog was first
        // shown.
        bindContent();
    }

    /**
     * Title, message and the text of the only button.
     */
    public void setContent(String title, String content, String buttonText) {
        // A null left text hides the left button in bindContent, even when setSingleButton was
        // never called.
        setContent(title, content, null, buttonText);
    }

    public void setContent(String title, String content, String leftText, String rightText) {
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        bindContent();
    }

    /**
     * Only the right button is shown.
     */
    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        bindContent();
    }

    public void setOnButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    private void bindContent() {
        // The views exist only after onCreate; until then the values wait in the fields, and
        // onCreate binds them.
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvLeft.setText(leftText);
        // The left button is hidden in single-button mode or when it has no text, as the title is
        // when empty; the message and the right button are only given their text.
        tvLeft.setVisibility(singleButton || TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        tvRight.setText(rightText);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            dismiss();
            return;
        }
        // Any view other than tvLeft counts as the right button, since only the two buttons carry
        // this listener.
        listener.onButtonClick(this, v == tvLeft ? DialogBtnAction.LEFTBTN : DialogBtnAction.RIGHTBTN);
    }
}
