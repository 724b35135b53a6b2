/*
 * Holds a teacher's profile as twenty-three String fields plus a list of TeacherPhotoBean entries,
 * filled by setters or rebuilt from an Android Parcel. writeToParcel writes the strings in
 * declaration order and then the photo list, and the Parcel constructor reads them in exactly that
 * order, with CREATOR as the entry point; TeacherDetailBean relies on this when it parcels its
 * teach_info. All values stay as text, so ids, scores, counts and prices are parsed, if at all, by
 * callers.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Several fields share names with TeacherCourseBean, but no code here copies values between the
 * two, so each is filled separately.
 */
public class TeacherInfoBean implements Parcelable {

    private String info_user_id;
    private String info_nick_name;
    private String info_real_name;
    private String info_avatar;
    private String info_area;
    /**
     * The school id and school name are separate strings, and nothing here keeps them consistent
     * with each other.
     */
    private String info_school_id;
    private String info_teach_age;
    private String info_teach_label_id;
    private String info_teach_cat_id;
    private String info_teach_nice;
    private String info_teach_img;
    private String info_degree_img;
    private String info_course_nums;
    /**
     * Score kept as a string; comparing scores as text orders "4.5" above "10", so parse before
     * sorting.
     */
    private String info_score;
    private String info_graduate_school;
    private String info_teach_cat_name;
    private String info_teach_label_name;
    private String course_min_price;
    /**
     * is_buy and is_same_school are flags held as text, so callers compare string values and treat
     * null as a separate case.
     */
    private String is_buy;
    private String is_same_school;
    private String info_school_name;
    private String info_features;
    private String info_yx_code;
    /**
     * The only non-string field; it is parceled as a typed list, so its elements must be
     * TeacherPhotoBean instances readable through TeacherPhotoBean.CREATOR.
     */
    private List<TeacherPhotoBean> photo;

    public String getInfo_user_id() {
        return info_user_id;
    }

    public void setInfo_user_id(String info_user_id) {
        this.info_user_id = info_user_id;
    }

    public String getInfo_nick_name() {
        return info_nick_name;
    }

    public void setInfo_nick_name(String info_nick_name) {
        this.info_nick_name = info_nick_name;
    }

    public String getInfo_real_name() {
        return info_real_name;
    }

    public void setInfo_real_name(String info_real_name) {
        this.info_real_name = info_real_name;
    }

    public String getInfo_avatar() {
        return info_avatar;
    }

    public void setInfo_avatar(String info_avatar) {
        this.info_avatar = info_avatar;
    }

    public String getInfo_area() {
        return info_area;
    }

    public void setInfo_area(String info_area) {
        this.info_area = info_area;
    }

    public String getInfo_school_id() {
        return info_school_id;
    }

    public void setInfo_school_id(String info_school_id) {
        this.info_school_id = info_school_id;
    }

    public String getInfo_teach_age() {
        return info_teach_age;
    }

    public void setInfo_teach_age(String info_teach_age) {
        this.info_teach_age = info_teach_age;
    }

    public String getInfo_teach_label_id() {
        return info_teach_label_id;
    }

    public void setInfo_teach_label_id(String info_teach_label_id) {
        this.info_teach_label_id = info_teach_label_id;
    }

    public String getInfo_teach_cat_id() {
        return info_teach_cat_id;
    }

    public void setInfo_teach_cat_id(String info_teach_cat_id) {
        this.info_teach_cat_id = info_teach_cat_id;
    }

    public String getInfo_teach_nice() {
        return info_teach_nice;
    }

    public void setInfo_teach_nice(String info_teach_nice) {
        this.info_teach_nice = info_teach_nice;
    }

    public String getInfo_teach_img() {
        return info_teach_img;
    }

    public void setInfo_teach_img(String info_teach_img) {
        this.info_teach_img = info_teach_img;
    }

    public String getInfo_degree_img() {
        return info_degree_img;
    }

    public void setInfo_degree_img(String info_degree_img) {
        this.info_degree_img = info_degree_img;
    }

    public String getInfo_course_nums() {
        return info_course_nums;
    }

    public void setInfo_course_nums(String info_course_nums) {
        this.info_course_nums = info_course_nums;
    }

    public String getInfo_score() {
        return info_score;
    }

    public void setInfo_score(String info_score) {
        this.info_score = info_score;
    }

    public String getInfo_graduate_school() {
        return info_graduate_school;
    }

    public void setInfo_graduate_school(String info_graduate_school) {
        this.info_graduate_school = info_graduate_school;
    }

    public String getInfo_teach_cat_name() {
        return info_teach_cat_name;
    }

    public void setInfo_teach_cat_name(String info_teach_cat_name) {
        this.info_teach_cat_name = info_teach_cat_name;
    }

    public String getInfo_teach_label_name() {
        return info_teach_label_name;
    }

    public void setInfo_teach_label_name(String info_teach_label_name) {
        this.info_teach_label_name = info_teach_label_name;
    }

    public String getCourse_min_price() {
        return course_min_price;
    }

    public void setCourse_min_price(String course_min_price) {
        this.course_min_price = course_min_price;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getIs_same_school() {
        return is_same_school;
    }

    public void setIs_same_school(String is_same_school) {
        this.is_same_school = is_same_school;
    }

    public String getInfo_school_name() {
        return info_school_name;
    }

    public void setInfo_school_name(String info_school_name) {
        this.info_school_name = info_school_name;
    }

    public String getInfo_features() {
        return info_features;
    }

    public void setInfo_features(String info_features) {
        this.info_features = info_features;
    }

    public String getInfo_yx_code() {
        return info_yx_code;
    }

    public void setInfo_yx_code(String info_yx_code) {
        this.info_yx_code = info_yx_code;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean's photos too.
     */
    public List<TeacherPhotoBean> getPhoto() {
        return photo;
    }

    /**
     * Keeps the caller's list reference as given; null is accepted and stays null through a parcel
     * round trip.
     */
    public void setPhoto(List<TeacherPhotoBean> photo) {
        this.photo = photo;
    }

    /**
     * Leaves all fields null, including photo, until setters fill them.
     */
    public TeacherInfoBean() {
    }

    /**
     * Zero: this bean writes no file descriptors of its own.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty-three strings, then the photo list last via writeTypedList, which stores
     * each element through its own writeToParcel without class names. Because no field tags are
     * written, the reader depends on the exact order; dropping the info_area write here alone
     * would make the reader load info_school_id's value into info_area and shift every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.info_user_id);
        dest.writeString(this.info_nick_name);
        dest.writeString(this.info_real_name);
        dest.writeString(this.info_avatar);
        dest.writeString(this.info_area);
        dest.writeString(this.info_school_id);
        dest.writeString(this.info_teach_age);
        dest.writeString(this.info_teach_label_id);
        dest.writeString(this.info_teach_cat_id);
        dest.writeString(this.info_teach_nice);
        dest.writeString(this.info_teach_img);
        dest.writeString(this.info_degree_img);
        dest.writeString(this.info_course_nums);
        dest.writeString(this.info_score);
        dest.writeString(this.info_graduate_school);
        dest.writeString(this.info_teach_cat_name);
        dest.writeString(this.info_teach_label_name);
        dest.writeString(this.course_min_price);
        dest.writeString(this.is_buy);
        dest.writeString(this.is_same_school);
        dest.writeString(this.info_school_name);
        dest.writeString(this.info_features);
        dest.writeString(this.info_yx_code);
        dest.writeTypedList(this.photo);
    }

    /**
     * Mirrors writeToParcel one call for one call; createTypedArrayList uses the element CREATOR
     * directly, so no class loader is needed, and it returns null when null was written.
     */
    protected TeacherInfoBean(Parcel in) {
        this.info_user_id = in.readString();
        this.info_nick_name = in.readString();
        this.info_real_name = in.readString();
        this.info_avatar = in.readString();
        this.info_area = in.readString();
        this.info_school_id = in.readString();
        this.info_teach_age = in.readString();
        this.info_teach_label_id = in.readString();
        this.info_teach_cat_id = in.readString();
        this.info_teach_nice = in.readString();
        this.info_teach_img = in.readString();
        this.info_degree_img = in.readString();
        this.info_course_nums = in.readString();
        this.info_score = in.readString();
        this.info_graduate_school = in.readString();
        this.info_teach_cat_name = in.readString();
        this.info_teach_label_name = in.readString();
        this.course_min_price = in.readString();
        this.is_buy = in.readString();
        this.is_same_school = in.readString();
        this.info_school_name = in.readString();
        this.info_features = in.readString();
        this.info_yx_code = in.readString();
        this.photo = in.createTypedArrayList(TeacherPhotoBean.CREATOR);
    }

    /**
     * Entry point for rebuilding instances from a Parcel; TeacherDetailBean's readParcelable
     * locates and calls it after resolving the class name, and newArray only allocates an array of
     * nulls.
     */
    public static final Creator<TeacherInfoBean> CREATOR = new Creator<TeacherInfoBean>() {
        @Override
        public TeacherInfoBean createFromParcel(Parcel source) {
            return new TeacherInfoBean(source);
        }

        @Override
        public TeacherInfoBean[] newArray(int size) {
            return new TeacherInfoBean[size];
        }
    };
}
