/*
 * Unlike most beans here, both fields have setters, so a school can be built in code as well as
 * read from a Parcel. The same two strings serve as wheel text and as parcel content.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * School; as a wheel item its text is the name. Parcelable because UserBasicBean parcels a list
 * of them.
 */
public class SchoolBean implements Parcelable, IWheelText {

    private String s_id;
    private String s_name;

    public String getS_id() {
        return s_id;
    }

    /**
     * Setting the id does not change the wheel text, which comes only from s_name.
     */
    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    /**
     * The id is not part of the text, so two schools with the same name look alike in the wheel,
     * and only getS_id tells them apart.
     */
    @Override
    public String getText() {
        return s_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // s_id is written first, then s_name; the Parcel constructor reads them in this same
        // order.
        dest.writeString(this.s_id);
        dest.writeString(this.s_name);
    }

    public SchoolBean() {
    }

    protected SchoolBean(Parcel in) {
        this.s_id = in.readString();
        this.s_name = in.readString();
    }

    public static final Creator<SchoolBean> CREATOR = new Creator<SchoolBean>() {
        @Override
        public SchoolBean createFromParcel(Parcel source) {
            return new SchoolBean(source);
        }

        @Override
        public SchoolBean[] newArray(int size) {
            return new SchoolBean[size];
        }
    };
}
