/*
 * Holds one course as seven strings, price and sign_up included, so any arithmetic on them needs
 * parsing by the caller. It can be passed through a Parcel, where every field is written and read
 * by position.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Course a teacher offers, parcelled inside TeacherDetailBean. course is the course id.
 */
public class TeacherDetailCourseBean implements Parcelable {

    private String course;
    private String elective_id;
    private String title;
    private String thumbnail;
    private String price;
    private String fday;
    private String sign_up;

    public String getCourse() {
        return course;
    }

    public String getElective_id() {
        return elective_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getFday() {
        return fday;
    }

    public String getSign_up() {
        return sign_up;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven strings are written in declaration order, and the Parcel constructor reads
        // them in the same order. Reordering or inserting a field on one side only shifts every
        // later value into the wrong field.
        dest.writeString(this.course);
        dest.writeString(this.elective_id);
        dest.writeString(this.title);
        dest.writeString(this.thumbnail);
        dest.writeString(this.price);
        dest.writeString(this.fday);
        dest.writeString(this.sign_up);
    }

    public TeacherDetailCourseBean() {
    }

    /**
     * Mirrors writeToParcel: each readString takes the next value, so this sequence must stay
     * aligned with the writes.
     */
    protected TeacherDetailCourseBean(Parcel in) {
        this.course = in.readString();
        this.elective_id = in.readString();
        this.title = in.readString();
        this.thumbnail = in.readString();
        this.price = in.readString();
        this.fday = in.readString();
        this.sign_up = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR. newArray only allocates the array;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<TeacherDetailCourseBean> CREATOR = new Creator<TeacherDetailCourseBean>() {
        @Override
        public TeacherDetailCourseBean createFromParcel(Parcel source) {
            return new TeacherDetailCourseBean(source);
        }

        @Override
        public TeacherDetailCourseBean[] newArray(int size) {
            return new TeacherDetailCourseBean[size];
        }
    };
}
