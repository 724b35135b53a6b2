/*
 * Holds one area record with an id, a name and a parent id, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move the three strings in
 * the same order, and CREATOR rebuilds an instance from that stream through the protected
 * constructor.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProvinceBean implements Parcelable {

    private String id;
    private String area_name;
    private String parent_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay id, area_name, parent_id to match the reads in the Parcel
        // constructor; swapping two lines on one side would silently swap the values.
        dest.writeString(this.id);
        dest.writeString(this.area_name);
        dest.writeString(this.parent_id);
    }

    public ProvinceBean() {
    }

    protected ProvinceBean(Parcel in) {
        this.id = in.readString();
        this.area_name = in.readString();
        this.parent_id = in.readString();
    }

    public static final Creator<ProvinceBean> CREATOR = new Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel source) {
            return new ProvinceBean(source);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };
}
