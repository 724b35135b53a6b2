/*
 * Holds a city name and its initials letter, and can be sent through a Parcel. Both strings are
 * written and read by position.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * City of the sorted city list, grouped by its initials letter.
 */
public class CityBean implements Parcelable {

    private String area_name;
    private String initials;

    public String getArea_name() {
        return area_name;
    }

    public String getInitials() {
        return initials;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as area_name then initials, so the Parcel constructor must read them in that
        // order, or the values swap.
        dest.writeString(this.area_name);
        dest.writeString(this.initials);
    }

    public CityBean() {
    }

    /**
     * Mirrors writeToParcel: each readString takes the next string in the Parcel.
     */
    protected CityBean(Parcel in) {
        this.area_name = in.readString();
        this.initials = in.readString();
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
