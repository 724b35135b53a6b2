/*
 * Carries one advertisement record of seven string fields and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed sequence. The Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two must be
 * changed together. No field is parsed or checked, and every value stays text.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdsBean implements Parcelable {

    private String ad_id;
    private String ad_type;
    private String ad_img;
    private String ad_url;
    private String ad_content;
    private String ad_course_id;
    private String ad_goods_id;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getAd_content() {
        return ad_content;
    }

    public void setAd_content(String ad_content) {
        this.ad_content = ad_content;
    }

    public String getAd_course_id() {
        return ad_course_id;
    }

    public void setAd_course_id(String ad_course_id) {
        this.ad_course_id = ad_course_id;
    }

    public String getAd_goods_id() {
        return ad_goods_id;
    }

    public void setAd_goods_id(String ad_goods_id) {
        this.ad_goods_id = ad_goods_id;
    }

    /**
     * Returns 0 because the object holds only strings and reports no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ad_id);
        dest.writeString(this.ad_type);
        dest.writeString(this.ad_img);
        dest.writeString(this.ad_url);
        dest.writeString(this.ad_content);
        dest.writeString(this.ad_course_id);
        dest.writeString(this.ad_goods_id);
    }

    public AdsBean() {
    }

    protected AdsBean(Parcel in) {
        this.ad_id = in.readString();
        this.ad_type = in.readString();
        this.ad_img = in.readString();
        this.ad_url = in.readString();
        this.ad_content = in.readString();
        this.ad_course_id = in.readString();
        this.ad_goods_id = in.readString();
    }

    public static final Creator<AdsBean> CREATOR = new Creator<AdsBean>() {
        @Override
        public AdsBean createFromParcel(Parcel source) {
            return new AdsBean(source);
        }

        @Override
        public AdsBean[] newArray(int size) {
            return new AdsBean[size];
        }
    };
}
