/*
 * Wraps the audience as a list of DataBean entries, each with an account, nick and shell string.
 * getData returns null when the list was never set.
 */
package com.garlaren.teacherlive.bean;

import java.util.List;

/**
 * Audience of a live lesson.
 */
public class LiveAudienceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String account;
        private String nick;
        private String shell;

        public String getAccount() {
            return account;
        }

        public String getNick() {
            return nick;
        }

        public String getShell() {
            return shell;
        }
    }
}
