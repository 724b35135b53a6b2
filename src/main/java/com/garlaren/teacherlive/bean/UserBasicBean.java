/*
 * Groups the school, category and label lists plus one city sort entry into a single Parcelable
 * bundle. writeToParcel writes the four members in a fixed order, and the Parcel constructor reads
 * them back in that order, each with the matching read call. CREATOR lets the platform build
 * instances and arrays.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserBasicBean implements Parcelable {

    private List<SchoolBean> school;
    private List<CatBean> cat;
    private List<TeacherLabelBean> label;
    private CitySortBean sort_area;

    public List<SchoolBean> getSchool() {
        return school;
    }

    public void setSchool(List<SchoolBean> school) {
        this.school = school;
    }

    public List<CatBean> getCat() {
        return cat;
    }

    public void setCat(List<CatBean> cat) {
        this.cat = cat;
    }

    public List<TeacherLabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<TeacherLabelBean> label) {
        this.label = label;
    }

    public CitySortBean getSort_area() {
        return sort_area;
    }

    public void setSort_area(CitySortBean sort_area) {
        this.sort_area = sort_area;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // school goes through writeList, which tags each element with its type, whereas cat and
        // label use writeTypedList and depend on the element CREATORs when they are read back.
        dest.writeList(this.school);
        dest.writeTypedList(this.cat);
        dest.writeTypedList(this.label);
        dest.writeParcelable(this.sort_area, flags);
    }

    public UserBasicBean() {
    }

    protected UserBasicBean(Parcel in) {
        // The list is created here before readList fills it, so a null school written by writeList
        // comes back as an empty list rather than null.
        in.readList(this.school = new ArrayList<>(), SchoolBean.class.getClassLoader());
        this.cat = in.createTypedArrayList(CatBean.CREATOR);
        this.label = in.createTypedArrayList(TeacherLabelBean.CREATOR);
        this.sort_area = in.readParcelable(CitySortBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserBasicBean> CREATOR = new Parcelable.Creator<UserBasicBean>() {
        @Override
        public UserBasicBean createFromParcel(Parcel source) {
            return new UserBasicBean(source);
        }

        @Override
        public UserBasicBean[] newArray(int size) {
            return new UserBasicBean[size];
        }
    };
}
