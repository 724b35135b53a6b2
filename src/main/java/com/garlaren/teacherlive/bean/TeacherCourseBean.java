/*
 * Carries one teacher-and-course listing entry as eighteen String fields that can be filled
 * through setters or rebuilt from an Android Parcel. Parceling works by position: writeToParcel
 * writes the fields in a fixed order and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so both sequences must change together. Values are never
 * converted, so flags, prices, ages and counts stay as text for callers to interpret.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherCourseBean implements Parcelable {

    /**
     * Leaves every field null; used when building an entry field by field through setters rather
     * than from a Parcel.
     */
    public TeacherCourseBean() {
    }

    private String id;
    private String teacher;
    private String start_class;
    private String start_time;
    private String end_time;
    private String elective_id;
    private String info_avatar;
    private String info_nick_name;
    private String info_real_name;
    private String info_teach_cat_name;
    private String info_teach_age;
    private String info_course_nums;
    /**
     * Flag stored as text rather than boolean, so callers compare its string value; null is a
     * possible third state.
     */
    private String is_buy;
    private String is_same_school;
    private String info_teach_label_id;
    private String info_teach_label_name;
    /**
     * Price kept as a string, so sorting by it as text would put "10" before "9"; parse before
     * comparing.
     */
    private String course_min_price;
    private String info_graduate_school;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getStart_class() {
        return start_class;
    }

    public void setStart_class(String start_class) {
        this.start_class = start_class;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getElective_id() {
        return elective_id;
    }

    public void setElective_id(String elective_id) {
        this.elective_id = elective_id;
    }

    public String getInfo_avatar() {
        return info_avatar;
    }

    public void setInfo_avatar(String info_avatar) {
        this.info_avatar = info_avatar;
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

    public String getInfo_teach_cat_name() {
        return info_teach_cat_name;
    }

    public void setInfo_teach_cat_name(String info_teach_cat_name) {
        this.info_teach_cat_name = info_teach_cat_name;
    }

    public String getInfo_teach_age() {
        return info_teach_age;
    }

    public void setInfo_teach_age(String info_teach_age) {
        this.info_teach_age = info_teach_age;
    }

    public String getInfo_course_nums() {
        return info_course_nums;
    }

    public void setInfo_course_nums(String info_course_nums) {
        this.info_course_nums = info_course_nums;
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

    public String getInfo_teach_label_id() {
        return info_teach_label_id;
    }

    public void setInfo_teach_label_id(String info_teach_label_id) {
        this.info_teach_label_id = info_teach_label_id;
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

    public String getInfo_graduate_school() {
        return info_graduate_school;
    }

    public void setInfo_graduate_school(String info_graduate_school) {
        this.info_graduate_school = info_graduate_school;
    }

    /**
     * Returns the same shared CREATOR instance; it adds no behavior over reading the field
     * directly.
     */
    public static Creator<TeacherCourseBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Zero declares that no file descriptors are written, which holds because only strings go into
     * the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eighteen fields in declaration order as nullable strings; flags goes unused
     * because no nested Parcelable is written. Adding a field means adding its read at the same
     * position in the Parcel constructor, otherwise every later field is read one slot off, e.g. a
     * value written after teacher only here would be read into start_class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(teacher);
        dest.writeString(start_class);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(elective_id);
        dest.writeString(info_avatar);
        dest.writeString(info_nick_name);
        dest.writeString(info_real_name);
        dest.writeString(info_teach_cat_name);
        dest.writeString(info_teach_age);
        dest.writeString(info_course_nums);
        dest.writeString(is_buy);
        dest.writeString(is_same_school);
        dest.writeString(info_teach_label_id);
        dest.writeString(info_teach_label_name);
        dest.writeString(course_min_price);
        dest.writeString(info_graduate_school);
    }

    /**
     * Reads back in write order; a null written by writeString comes back as null, so a round trip
     * keeps unset fields unset.
     */
    protected TeacherCourseBean(Parcel in) {
        id = in.readString();
        teacher = in.readString();
        start_class = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        elective_id = in.readString();
        info_avatar = in.readString();
        info_nick_name = in.readString();
        info_real_name = in.readString();
        info_teach_cat_name = in.readString();
        info_teach_age = in.readString();
        info_course_nums = in.readString();
        is_buy = in.readString();
        is_same_school = in.readString();
        info_teach_label_id = in.readString();
        info_teach_label_name = in.readString();
        course_min_price = in.readString();
        info_graduate_school = in.readString();
    }

    /**
     * Rebuilds entries from a Parcel; createFromParcel delegates to the protected constructor, and
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<TeacherCourseBean> CREATOR = new Parcelable.Creator<TeacherCourseBean>() {
        @Override
        public TeacherCourseBean createFromParcel(Parcel source) {
            return new TeacherCourseBean(source);
        }

        @Override
        public TeacherCourseBean[] newArray(int size) {
            return new TeacherCourseBean[size];
        }
    };
}
