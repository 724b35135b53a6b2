/*
 * Built with setters and read through getData. type sits at the top level, and the nested DataBean
 * carries a numeric command and a room id. type and roomid have no getters, so they are only ever
 * written.
 */
package com.garlaren.teacherlive.bean;

/**
 * Content of the custom notifications exchanged with the teacher during a live lesson.
 */
public class YxMsgBean {

    private int type;
    private DataBean data;

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int command;
        private String roomid;

        public int getCommand() {
            return command;
        }

        public void setCommand(int command) {
            this.command = command;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }
    }
}
