/*
 * Carries a category's id, name and background icon through a Parcel. writeToParcel and the Parcel
 * constructor must handle the three strings in the same order, because a Parcel is read back by
 * position.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Course category, parcelled inside the home and shop data.
 */
public class CatBean implements Parcelable {

    private String cat_id;
    private String cat_name;
    private String cat_bg_icon;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_bg_icon() {
        return cat_bg_icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order cat_id, cat_name, cat_bg_icon must match the reads in the Parcel constructor,
        // so a new field has to be added in the same place on both sides.
        dest.writeString(this.cat_id);
        dest.writeString(this.cat_name);
        dest.writeString(this.cat_bg_icon);
    }

    public CatBean() {
    }

    protected CatBean(Parcel in) {
        this.cat_id = in.readString();
        this.cat_name = in.readString();
        this.cat_bg_icon = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild single instances and arrays.
     */
    public static final Creator<CatBean> CREATOR = new Creator<CatBean>() {
        @Override
        public CatBean createFromParcel(Parcel source) {
            return new CatBean(source);
        }

        @Override
        public CatBean[] newArray(int size) {
            return new CatBean[size];
        }
    };
}
