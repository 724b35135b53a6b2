/*
 * Holds a fuller profile for one user: names, avatar, area, school, teaching details, counters and
 * a list of photo entries of the nested PhotoBean type. Unlike the other beans it does not
 * implement Parcelable and has no Parcel support. It is a plain holder whose getters and setters
 * store and return references without checks or copies.
 */
package com.garlaren.teacherlive.bean;

import java.util.List;

public class UserInfoBean {

    /**
     * Every field here is a String, including those named as ages, counts, a score and a status;
     * no method parses or range-checks them.
     */
    private String info_nick_name;
    private String info_real_name;
    private String info_avatar;
    private String info_area;
    /**
     * School id and school name are separate fields that nothing keeps in step, so setting one
     * leaves the other unchanged; the teach label and teach category id and name pairs below work
     * the same way.
     */
    private String info_school_id;
    private String info_school_name;
    private String info_student_age;
    private String info_teach_age;
    private String info_teach_img;
    private String info_degree_img;
    private String info_graduate_school;
    private String info_teach_label_id;
    private String info_teach_label_name;
    private String info_teach_cat_id;
    private String info_teach_cat_name;
    private String info_course_nums;
    private String info_score;
    private String info_teach_status;
    /**
     * Stays null until setPhoto runs, so callers iterating it should handle null as well as an
     * empty list.
     */
    private List<PhotoBean> photo;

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

    public String getInfo_school_name() {
        return info_school_name;
    }

    public void setInfo_school_name(String info_school_name) {
        this.info_school_name = info_school_name;
    }

    public String getInfo_student_age() {
        return info_student_age;
    }

    public void setInfo_student_age(String info_student_age) {
        this.info_student_age = info_student_age;
    }

    public String getInfo_teach_age() {
        return info_teach_age;
    }

    public void setInfo_teach_age(String info_teach_age) {
        this.info_teach_age = info_teach_age;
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

    public String getInfo_graduate_school() {
        return info_graduate_school;
    }

    public void setInfo_graduate_school(String info_graduate_school) {
        this.info_graduate_school = info_graduate_school;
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

    public String getInfo_teach_cat_id() {
        return info_teach_cat_id;
    }

    public void setInfo_teach_cat_id(String info_teach_cat_id) {
        this.info_teach_cat_id = info_teach_cat_id;
    }

    public String getInfo_teach_cat_name() {
        return info_teach_cat_name;
    }

    public void setInfo_teach_cat_name(String info_teach_cat_name) {
        this.info_teach_cat_name = info_teach_cat_name;
    }

    /**
     * Returned as text; a caller needing a number must parse it and handle null or non-numeric
     * values itself.
     */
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

    /**
     * Returns the status text exactly as stored; interpreting its values is left to the caller.
     */
    public String getInfo_teach_status() {
        return info_teach_status;
    }

    public void setInfo_teach_status(String info_teach_status) {
        this.info_teach_status = info_teach_status;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean.
     */
    public List<PhotoBean> getPhoto() {
        return photo;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setPhoto(List<PhotoBean> photo) {
        this.photo = photo;
    }

    /**
     * Mirrors the four fields of TeacherPhotoBean but has no Parcel support, so converting between
     * the two means copying each field by hand.
     */
    public static class PhotoBean {

        /**
         * All four values start null and no setter checks its argument, so a PhotoBean can hold
         * any mix of set and unset fields.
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
    }
}
