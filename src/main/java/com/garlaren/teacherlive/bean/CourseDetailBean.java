/*
 * Bundles two lists into one Parcelable: course_info holds CourseInfoBean items and teach_course
 * holds TeacherCourseBean items. writeToParcel writes course_info first and teach_course second.
 * The Parcel constructor reads them in that same order, each with its own type's CREATOR, and
 * swapping either side would hand each list the wrong element reader.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseDetailBean implements Parcelable {
    private List<CourseInfoBean> course_info;
    private List<TeacherCourseBean> teach_course;

    public List<CourseInfoBean> getCourse_info() {
        return course_info;
    }

    public void setCourse_info(List<CourseInfoBean> course_info) {
        this.course_info = course_info;
    }

    public List<TeacherCourseBean> getTeach_course() {
        return teach_course;
    }

    public void setTeach_course(List<TeacherCourseBean> teach_course) {
        this.teach_course = teach_course;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.course_info);
        dest.writeTypedList(this.teach_course);
    }

    public CourseDetailBean() {
    }

    /**
     * A list that was null when written comes back null, not empty, so callers of getCourse_info
     * and getTeach_course still need a null check.
     */
    protected CourseDetailBean(Parcel in) {
        this.course_info = in.createTypedArrayList(CourseInfoBean.CREATOR);
        this.teach_course = in.createTypedArrayList(TeacherCourseBean.CREATOR);
    }

    public static final Creator<CourseDetailBean> CREATOR = new Creator<CourseDetailBean>() {
        @Override
        public CourseDetailBean createFromParcel(Parcel source) {
            return new CourseDetailBean(source);
        }

        @Override
        public CourseDetailBean[] newArray(int size) {
            return new CourseDetailBean[size];
        }
    };
}
