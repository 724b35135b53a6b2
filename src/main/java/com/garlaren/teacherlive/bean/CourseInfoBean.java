/*
 * Holds one course record as seventeen string fields and makes it Parcelable so it can travel
 * inside CourseDetailBean lists. Price, sales counts, lesson and day figures, and start and end
 * times are all kept exactly as text, and nothing here parses or checks them. writeToParcel writes
 * all seventeen strings in declaration order. The Parcel constructor, reached through CREATOR,
 * reads them back in the same order, and that shared order is the only link between the two sides.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseInfoBean implements Parcelable {

    /**
     * elective_id is first in both the write order and the read order, ahead of c_id. A new field
     * needs to go at the same position on each side, not at different places.
     */
    private String elective_id;
    private String c_id;
    private String c_title;
    /**
     * c_price and the sales counts are strings, so comparing them as text orders them lexically,
     * and "100" sorts before "20". Convert them before sorting or summing.
     */
    private String c_price;
    private String c_thumbnail;
    private String c_sales_f_num;
    private String c_sales_t_num;
    private String c_remark;
    private String c_content;
    private String c_lesson;
    private String c_day;
    /**
     * Start and end times are stored in whatever text format they arrive in. No ordering between
     * c_start_time and c_end_time is enforced.
     */
    private String c_start_time;
    private String c_end_time;
    private String c_sales_all_num;
    private String c_fday;
    private String start_class;
    private String status;

    public String getElective_id() {
        return elective_id;
    }

    public void setElective_id(String elective_id) {
        this.elective_id = elective_id;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getC_title() {
        return c_title;
    }

    public void setC_title(String c_title) {
        this.c_title = c_title;
    }

    public String getC_price() {
        return c_price;
    }

    public void setC_price(String c_price) {
        this.c_price = c_price;
    }

    public String getC_thumbnail() {
        return c_thumbnail;
    }

    public void setC_thumbnail(String c_thumbnail) {
        this.c_thumbnail = c_thumbnail;
    }

    public String getC_sales_f_num() {
        return c_sales_f_num;
    }

    public void setC_sales_f_num(String c_sales_f_num) {
        this.c_sales_f_num = c_sales_f_num;
    }

    public String getC_sales_t_num() {
        return c_sales_t_num;
    }

    public void setC_sales_t_num(String c_sales_t_num) {
        this.c_sales_t_num = c_sales_t_num;
    }

    public String getC_remark() {
        return c_remark;
    }

    public void setC_remark(String c_remark) {
        this.c_remark = c_remark;
    }

    public String getC_content() {
        return c_content;
    }

    public void setC_content(String c_content) {
        this.c_content = c_content;
    }

    public String getC_lesson() {
        return c_lesson;
    }

    public void setC_lesson(String c_lesson) {
        this.c_lesson = c_lesson;
    }

    public String getC_day() {
        return c_day;
    }

    public void setC_day(String c_day) {
        this.c_day = c_day;
    }

    public String getC_start_time() {
        return c_start_time;
    }

    public void setC_start_time(String c_start_time) {
        this.c_start_time = c_start_time;
    }

    public String getC_end_time() {
        return c_end_time;
    }

    public void setC_end_time(String c_end_time) {
        this.c_end_time = c_end_time;
    }

    public String getC_sales_all_num() {
        return c_sales_all_num;
    }

    public void setC_sales_all_num(String c_sales_all_num) {
        this.c_sales_all_num = c_sales_all_num;
    }

    public String getC_fday() {
        return c_fday;
    }

    public void setC_fday(String c_fday) {
        this.c_fday = c_fday;
    }

    public String getStart_class() {
        return start_class;
    }

    public void setStart_class(String start_class) {
        this.start_class = start_class;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns 0 because the object holds only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.elective_id);
        dest.writeString(this.c_id);
        dest.writeString(this.c_title);
        dest.writeString(this.c_price);
        dest.writeString(this.c_thumbnail);
        dest.writeString(this.c_sales_f_num);
        dest.writeString(this.c_sales_t_num);
        dest.writeString(this.c_remark);
        dest.writeString(this.c_content);
        dest.writeString(this.c_lesson);
        dest.writeString(this.c_day);
        dest.writeString(this.c_start_time);
        dest.writeString(this.c_end_time);
        dest.writeString(this.c_sales_all_num);
        dest.writeString(this.c_fday);
        dest.writeString(this.start_class);
        dest.writeString(this.status);
    }

    public CourseInfoBean() {
    }

    /**
     * Each readString consumes the next string in the parcel. Reading one field too many or too
     * few shifts every later field. For example, dropping the c_title read would put the title
     * into c_price and the price into c_thumbnail.
     */
    protected CourseInfoBean(Parcel in) {
        this.elective_id = in.readString();
        this.c_id = in.readString();
        this.c_title = in.readString();
        this.c_price = in.readString();
        this.c_thumbnail = in.readString();
        this.c_sales_f_num = in.readString();
        this.c_sales_t_num = in.readString();
        this.c_remark = in.readString();
        this.c_content = in.readString();
        this.c_lesson = in.readString();
        this.c_day = in.readString();
        this.c_start_time = in.readString();
        this.c_end_time = in.readString();
        this.c_sales_all_num = in.readString();
        this.c_fday = in.readString();
        this.start_class = in.readString();
        this.status = in.readString();
    }

    /**
     * CourseDetailBean passes this CREATOR to createTypedArrayList to rebuild each element of
     * course_info.
     */
    public static final Creator<CourseInfoBean> CREATOR = new Creator<CourseInfoBean>() {
        @Override
        public CourseInfoBean createFromParcel(Parcel source) {
            return new CourseInfoBean(source);
        }

        @Override
        public CourseInfoBean[] newArray(int size) {
            return new CourseInfoBean[size];
        }
    };
}
