/*
 * Holds one score entry as nine nullable strings with u_, og_ and info_ prefixes, and parcels them
 * so that lists of it can nest inside GoodsDetailBean. writeToParcel and the Parcel constructor
 * walk the fields in the same fixed order. CREATOR hands that constructor to typed-list readers.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsScoreBean implements Parcelable {

    private String u_id;
    private String u_phone;
    private String og_id;
    private String og_user_id;
    /**
     * og_score and og_score_time are kept as raw text. Nothing here parses or checks them, so
     * showing or sorting them needs a parse first that handles null.
     */
    private String og_score;
    private String og_score_desc;
    private String og_score_time;
    private String info_avatar;
    private String info_nick_name;

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getU_phone() {
        return u_phone;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }

    public String getOg_id() {
        return og_id;
    }

    public void setOg_id(String og_id) {
        this.og_id = og_id;
    }

    public String getOg_user_id() {
        return og_user_id;
    }

    public void setOg_user_id(String og_user_id) {
        this.og_user_id = og_user_id;
    }

    public String getOg_score() {
        return og_score;
    }

    public void setOg_score(String og_score) {
        this.og_score = og_score;
    }

    public String getOg_score_desc() {
        return og_score_desc;
    }

    public void setOg_score_desc(String og_score_desc) {
        this.og_score_desc = og_score_desc;
    }

    public String getOg_score_time() {
        return og_score_time;
    }

    public void setOg_score_time(String og_score_time) {
        this.og_score_time = og_score_time;
    }

    public String getInfo_avatar() {
        return info_avatar;
    }

    public void setInfo_avatar(String info_avatar) {
        this.info_avatar = info_avatar;
    }

    public String getInfo_nick_name() {
        return info_nick_name;
    }

    public void setInfo_nick_name(String info_nick_name) {
        this.info_nick_name = info_nick_name;
    }

    /**
     * Leaves all nine fields null until the setters fill them.
     */
    public GoodsScoreBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine positional writes with no field names; the constructor depends on this exact order.
        // A field added here must be added at the same position there.
        dest.writeString(this.u_id);
        dest.writeString(this.u_phone);
        dest.writeString(this.og_id);
        dest.writeString(this.og_user_id);
        dest.writeString(this.og_score);
        dest.writeString(this.og_score_desc);
        dest.writeString(this.og_score_time);
        dest.writeString(this.info_avatar);
        dest.writeString(this.info_nick_name);
    }

    /**
     * Mirrors writeToParcel. A mismatch would silently assign values to the wrong fields rather
     * than fail.
     */
    protected GoodsScoreBean(Parcel in) {
        this.u_id = in.readString();
        this.u_phone = in.readString();
        this.og_id = in.readString();
        this.og_user_id = in.readString();
        this.og_score = in.readString();
        this.og_score_desc = in.readString();
        this.og_score_time = in.readString();
        this.info_avatar = in.readString();
        this.info_nick_name = in.readString();
    }

    /**
     * createTypedArrayList in GoodsDetailBean calls createFromParcel once per element, with the
     * parcel already positioned at that element.
     */
    public static final Parcelable.Creator<GoodsScoreBean> CREATOR = new Parcelable.Creator<GoodsScoreBean>() {
        @Override
        public GoodsScoreBean createFromParcel(Parcel source) {
            return new GoodsScoreBean(source);
        }

        @Override
        public GoodsScoreBean[] newArray(int size) {
            return new GoodsScoreBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
