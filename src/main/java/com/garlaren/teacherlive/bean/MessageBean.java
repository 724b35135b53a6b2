package com.garlaren.teacherlive.bean;

/**
 * Message of the user's message list.
 */
public class MessageBean {

    private String content;
    private String create_at;

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }
}
