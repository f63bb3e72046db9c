package com.sytatia.botlib;

/**
 * A question the bot offers to answer; choosing it sends its title.
 */
public class MenuItem {
    protected String id;
    protected String title;

    public MenuItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
