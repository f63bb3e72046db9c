package com.sytatia.botlib;

import java.util.ArrayList;

/**
 * A title with the questions the bot offers under it.
 */
public class MessageContentMenu extends MessageContent {
    protected String title;
    protected ArrayList<MenuItem> items;

    public MessageContentMenu(String title, ArrayList<MenuItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<MenuItem> getItems() {
        return items;
    }
}
