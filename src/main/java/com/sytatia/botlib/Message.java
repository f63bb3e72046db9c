/*
 * Holds one chat message: its direction, a content type code, the content object, the send time, a
 * database id and optional feedback fields. Type codes map to and from wire strings through
 * contentTypeFromString and contentTypeToString, which are inverses for codes 1 to 9. Unknown or
 * null strings become ContentTypeNull, while ContentTypeNull and unlisted codes become null. The
 * protected fields are also read and written directly by MessageManager in the same package, which
 * sets id when a message is stored.
 */
package com.sytatia.botlib;

import java.util.Date;

public class Message {

    /**
     * Code 0 stands for a missing or unrecognised type, and MessageManager restores no content
     * object for it.
     */
    public static final int ContentTypeNull = 0;
    public static final int ContentTypeText = 1;
    public static final int ContentTypeMenu = 2;
    public static final int ContentTypeImage = 3;
    public static final int ContentTypeRichText = 4;
    public static final int ContentTypeAudio = 5;
    public static final int ContentTypeVideo = 6;
    public static final int ContentTypeTip = 7;
    public static final int ContentTypeWorkorder = 8;
    public static final int ContentTypeEvaluate = 9;

    public static final int DirectionSend = 0;
    public static final int DirectionRecv = 1;

    /**
     * Row id from the database; it stays 0 for a message built with the short constructor until
     * MessageManager.appendMessage assigns it.
     */
    protected long id;

    protected Date sendTime;
    protected int direction;
    protected int contentType;
    protected MessageContent content;
    /**
     * Neither constructor sets these, and appendMessage does not store them, so they survive only
     * on the in-memory object; feedbackResult is boxed and stays null until set.
     */
    protected String feedbackId;
    protected Boolean feedbackResult;

    /**
     * Used when rebuilding stored rows, with the id and send time read from the database.
     */
    public Message(long id, Date sendTime, int direction, int contentType, MessageContent content) {
        this.id = id;
        this.sendTime = sendTime;
        this.direction = direction;
        this.contentType = contentType;
        this.content = content;
    }

    /**
     * For new messages: sendTime is the moment of construction and id is 0 until the message is
     * appended.
     */
    public Message(int direction, int contentType, MessageContent content) {
        this.direction = direction;
        this.contentType = contentType;
        this.content = content;
        this.sendTime = new Date();
    }

    public static int contentTypeFromString(String contentType) {
        // Switching on a null String throws NullPointerException, so null has to be handled first.
        if(contentType == null) return Message.ContentTypeNull;

        // Matching is case-sensitive, so "text" falls to the default and yields ContentTypeNull.
        switch (contentType)
        {
            case "TEXT": return Message.ContentTypeText;
            case "MENU": return Message.ContentTypeMenu;
            case "IMAGE": return Message.ContentTypeImage;
            case "RICH_TEXT": return Message.ContentTypeRichText;
            case "AUDIO": return Message.ContentTypeAudio;
            case "VIDEO": return Message.ContentTypeVideo;
            case "TIP": return Message.ContentTypeTip;
            case "WORKORDER": return Message.ContentTypeWorkorder;
            case "EVALUATE": return Message.ContentTypeEvaluate;
            default: return Message.ContentTypeNull;
        }
    }

    /**
     * ContentTypeNull and any unlisted code, for example 42, give null.
     */
    public static String contentTypeToString(int contentType) {
        switch (contentType)
        {
            case ContentTypeText: return "TEXT";
            case ContentTypeMenu: return "MENU";
            case ContentTypeImage: return "IMAGE";
            case ContentTypeRichText: return "RICH_TEXT";
            case ContentTypeAudio: return "AUDIO";
            case ContentTypeVideo: return "VIDEO";
            case ContentTypeTip: return "TIP";
            case ContentTypeWorkorder: return "WORKORDER";
            case ContentTypeEvaluate: return "EVALUATE";
            default: return null;
        }
    }

    public MessageContent getContent(){
        return content;
    }

    public int getContentType(){
        return contentType;
    }

    public int getDirection(){
        return direction;
    }

    public String getFeedbackId() { return feedbackId; }

    public Boolean getFeedbackResult() { return feedbackResult; }

    public Date getSendTime() {
        return sendTime;
    }

    public void setContent(MessageContent content){
        this.content = content;
    }

    public void setContentType(int contentType){
        this.contentType = contentType;
    }

    public void setDirection(int direction){
        this.direction = direction;
    }

    public void setFeedbackId(String id) {
        this.feedbackId = id;
    }

    public void setFeedbackResult(Boolean result) {
        this.feedbackResult = result;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }
}
