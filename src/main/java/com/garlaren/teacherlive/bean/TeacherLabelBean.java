/*
 * Holds one teacher label as an id and a name, parcelable in that order and exposed through
 * IWheelText by its name. getText returns label_name, so a null name gives any IWheelText caller a
 * null text.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherLabelBean implements Parcelable, IWheelText {
    public TeacherLabelBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeacherLabelBean> CREATOR = new Creator<TeacherLabelBean>() {
        @Override
        public TeacherLabelBean createFromParcel(Parcel source) {
            return new TeacherLabelBean(source);
        }

        @Override
        public TeacherLabelBean[] newArray(int size) {
            return new TeacherLabelBean[size];
        }
    };

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    /**
     * The id is written before the name, and the Parcel constructor reads them in the same order;
     * swapping only one side would exchange the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label_id);
        dest.writeString(this.label_name);
    }

    protected TeacherLabelBean(Parcel in) {
        this.label_id = in.readString();
        this.label_name = in.readString();
    }

    @Override
    public String getText() {
        return label_name;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    private String label_id;
    private String label_name;
}
