// Stand-in for Tencent XG push (com.tencent.android.tpush), written from the app's calls. It is a plain
// local stand-in: there is no push server; registering makes and keeps a local token.
package com.tencent.android.tpush;

/**
 * A notification the app raises itself. type 1 is a notification; action_type 1 opens the
 * activity named by its full class name; date is yyyyMMdd; ring is a raw sound resource of the
 * app (any other non-zero value rings the default sound, 0 is silent).
 */
public class XGLocalMessage {

    private int type = 1;
    private String title = "";
    private String content = "";
    private String date;
    private int action_type = 1;
    private String activity;
    private int style_id;
    private int ring = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public int getRing() {
        return ring;
    }

    public void setRing(int ring) {
        this.ring = ring;
    }
}
