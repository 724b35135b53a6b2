/*
 * Holds one course node's record as fifteen nullable strings with plain getters and setters, and
 * makes it Parcelable so it can be passed across Android components. writeToParcel emits the
 * fields in declaration order, and the Parcel constructor reads them back in that same order.
 * CREATOR is what the framework calls to rebuild single instances or arrays. The write sequence
 * and the read sequence are the only link between the two sides, so they must always change
 * together.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseNotesBean implements Parcelable {

    /**
     * Every field is a String, including is_task and status, so flag-like and state values arrive
     * as text and must be compared with equals on that text. Each field starts null on a fresh
     * instance.
     */
    private String class_id;
    private String elective_id;
    private String node_id;
    private String is_task;
    private String title;
    private String time;
    private String status;
    /**
     * The live_* and chat_* values are carried as opaque strings; nothing here checks that the
     * URLs are well formed or that the room ids are present.
     */
    private String live_roomid;
    private String live_thumbnail;
    private String live_push_url;
    private String live_pull_url;
    private String live_replay_url;
    private String chat_roomid;
    private String chat_room_name;
    private String info_yx_code;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getElective_id() {
        return elective_id;
    }

    public void setElective_id(String elective_id) {
        this.elective_id = elective_id;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getIs_task() {
        return is_task;
    }

    public void setIs_task(String is_task) {
        this.is_task = is_task;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLive_roomid() {
        return live_roomid;
    }

    public void setLive_roomid(String live_roomid) {
        this.live_roomid = live_roomid;
    }

    public String getLive_thumbnail() {
        return live_thumbnail;
    }

    public void setLive_thumbnail(String live_thumbnail) {
        this.live_thumbnail = live_thumbnail;
    }

    public String getLive_push_url() {
        return live_push_url;
    }

    public void setLive_push_url(String live_push_url) {
        this.live_push_url = live_push_url;
    }

    public String getLive_pull_url() {
        return live_pull_url;
    }

    public void setLive_pull_url(String live_pull_url) {
        this.live_pull_url = live_pull_url;
    }

    public String getLive_replay_url() {
        return live_replay_url;
    }

    public void setLive_replay_url(String live_replay_url) {
        this.live_replay_url = live_replay_url;
    }

    public String getChat_roomid() {
        return chat_roomid;
    }

    public void setChat_roomid(String chat_roomid) {
        this.chat_roomid = chat_roomid;
    }

    public String getChat_room_name() {
        return chat_room_name;
    }

    public void setChat_room_name(String chat_room_name) {
        this.chat_room_name = chat_room_name;
    }

    public String getInfo_yx_code() {
        return info_yx_code;
    }

    public void setInfo_yx_code(String info_yx_code) {
        this.info_yx_code = info_yx_code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out one after another with no names or tags, so the position of each call is
        // the only key. A null field is written as null, and readString returns it as null.
        dest.writeString(this.class_id);
        dest.writeString(this.elective_id);
        dest.writeString(this.node_id);
        dest.writeString(this.is_task);
        dest.writeString(this.title);
        dest.writeString(this.time);
        dest.writeString(this.status);
        dest.writeString(this.live_roomid);
        dest.writeString(this.live_thumbnail);
        dest.writeString(this.live_push_url);
        dest.writeString(this.live_pull_url);
        dest.writeString(this.live_replay_url);
        dest.writeString(this.chat_roomid);
        dest.writeString(this.chat_room_name);
        dest.writeString(this.info_yx_code);
    }

    /**
     * Lets callers build an empty bean, with every field null, and fill it through the setters;
     * the Parcel constructor does not replace it.
     */
    public CourseNotesBean() {
    }

    /**
     * Reads exactly the same fifteen strings in exactly the order writeToParcel wrote them.
     * Example: if time and status were swapped here only, a bean written with time "a" and status
     * "b" would come back with time "b" and status "a", and nothing would report the mix-up.
     */
    protected CourseNotesBean(Parcel in) {
        this.class_id = in.readString();
        this.elective_id = in.readString();
        this.node_id = in.readString();
        this.is_task = in.readString();
        this.title = in.readString();
        this.time = in.readString();
        this.status = in.readString();
        this.live_roomid = in.readString();
        this.live_thumbnail = in.readString();
        this.live_push_url = in.readString();
        this.live_pull_url = in.readString();
        this.live_replay_url = in.readString();
        this.chat_roomid = in.readString();
        this.chat_room_name = in.readString();
        this.info_yx_code = in.readString();
    }

    /**
     * The framework finds this public static field by its name when unparceling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<CourseNotesBean> CREATOR = new Parcelable.Creator<CourseNotesBean>() {
        @Override
        public CourseNotesBean createFromParcel(Parcel source) {
            return new CourseNotesBean(source);
        }

        @Override
        public CourseNotesBean[] newArray(int size) {
            // Returns an array of nulls of the requested size; the Parcel fills the slots itself
            // when reading typed arrays.
            return new CourseNotesBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
