/*
 * Bundles a teacher's info, a collection flag, a course list and a score list, and parcels each
 * with a call matched to its type: writeParcelable for teach_info, writeTypedList for course_list
 * and writeList for score_list. The Parcel constructor reads them back in the same order with the
 * matching calls, so changing one side requires changing the other.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailBean implements Parcelable {

    public TeacherDetailBean() {
    }

    private TeacherInfoBean teach_info;
    private String is_collect;
    private List<TeacherDetailCourseBean> course_list;
    private List<ScoreBean> score_list;

    public TeacherInfoBean getTeach_info() {
        return teach_info;
    }

    public void setTeach_info(TeacherInfoBean teach_info) {
        this.teach_info = teach_info;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public List<TeacherDetailCourseBean> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<TeacherDetailCourseBean> course_list) {
        this.course_list = course_list;
    }

    public List<ScoreBean> getScore_list() {
        return score_list;
    }

    public void setScore_list(List<ScoreBean> score_list) {
        this.score_list = score_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name, which is why the read side supplies
        // TeacherInfoBean's class loader.
        dest.writeParcelable(this.teach_info, flags);
        dest.writeString(this.is_collect);
        dest.writeTypedList(this.course_list);
        dest.writeList(this.score_list);
    }


    protected TeacherDetailBean(Parcel in) {
        this.teach_info = in.readParcelable(TeacherInfoBean.class.getClassLoader());
        this.is_collect = in.readString();
        this.course_list = in.createTypedArrayList(TeacherDetailCourseBean.CREATOR);
        // A fresh list is created before readList fills it, so score_list is a new ArrayList, not
        // null, once the constructor returns.
        this.score_list = new ArrayList<ScoreBean>();
        in.readList(this.score_list, ScoreBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TeacherDetailBean> CREATOR = new Parcelable.Creator<TeacherDetailBean>() {
        @Override
        public TeacherDetailBean createFromParcel(Parcel source) {
            return new TeacherDetailBean(source);
        }

        @Override
        public TeacherDetailBean[] newArray(int size) {
            return new TeacherDetailBean[size];
        }
    };
}
