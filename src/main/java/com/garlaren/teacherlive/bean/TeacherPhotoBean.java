/*
 * Holds four text fields describing one photo entry and lets Android pass it between components in
 * a Parcel. writeToParcel and the Parcel constructor handle the same fields in the same order.
 * CREATOR is the hook the platform calls to rebuild an instance or allocate an array.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherPhotoBean implements Parcelable {

    /**
     * All four fields start as null and stay null until a setter or the Parcel constructor fills
     * them; a null string is written and read back as null.
     */
    private String pto_id;
    private String pto_type;
    private String pto_path;
    private String pto_screenshot;

    public String getPto_id() {
        return pto_id;
    }

    public void setPto_id(String pto_id) {
        this.pto_id = pto_id;
    }

    public String getPto_type() {
        return pto_type;
    }

    public void setPto_type(String pto_type) {
        this.pto_type = pto_type;
    }

    public String getPto_path() {
        return pto_path;
    }

    public void setPto_path(String pto_path) {
        this.pto_path = pto_path;
    }

    public String getPto_screenshot() {
        return pto_screenshot;
    }

    public void setPto_screenshot(String pto_screenshot) {
        this.pto_screenshot = pto_screenshot;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire layout, because the Parcel constructor reads by position, so any
        // reordering or added field must be mirrored there.
        dest.writeString(this.pto_id);
        dest.writeString(this.pto_type);
        dest.writeString(this.pto_path);
        dest.writeString(this.pto_screenshot);
    }

    public TeacherPhotoBean() {
    }

    protected TeacherPhotoBean(Parcel in) {
        this.pto_id = in.readString();
        this.pto_type = in.readString();
        this.pto_path = in.readString();
        this.pto_screenshot = in.readString();
    }

    public static final Parcelable.Creator<TeacherPhotoBean> CREATOR = new Parcelable.Creator<TeacherPhotoBean>() {
        @Override
        public TeacherPhotoBean createFromParcel(Parcel source) {
            return new TeacherPhotoBean(source);
        }

        @Override
        public TeacherPhotoBean[] newArray(int size) {
            return new TeacherPhotoBean[size];
        }
    };
}
