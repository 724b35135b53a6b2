/*
 * Plain holder for one lesson record of twenty-three nullable strings, read and written only
 * through getters and setters. It declares no constructor, so Java supplies a public no-argument
 * one, and every field starts null. It does not implement Parcelable, unlike the beans beside it,
 * so it cannot be put into a Parcel directly. The getters come in a different order from the
 * fields, which has no effect because nothing here depends on position.
 */
package com.garlaren.teacherlive.bean;

public class MyLessonBean {

    /**
     * id, sign_id and elective_id are three independent strings; nothing here ties one to another
     * or checks that any of them is set.
     */
    private String id;
    private String sign_id;
    /**
     * elective_id is also a String field of CourseNotesBean, so values from the two beans can be
     * compared with equals.
     */
    private String elective_id;
    private String remark;
    private String content;
    /**
     * cat and cat_name are stored separately, and setting one does not update the other.
     */
    private String cat;
    private String fday;
    private String teacher;
    private String thumbnail;
    private String title;
    private String lesson;
    private String start_class;
    private String day;
    /**
     * price, lesson, day and similar values are text here, so callers must parse them and handle
     * null before any arithmetic.
     */
    private String price;
    private String cat_name;
    private String info_real_name;
    private String info_nick_name;
    private String info_avatar;
    private String info_teach_cat_name;
    /**
     * info_teach_age and info_course_nums are stored as text rather than numbers. Sorting them as
     * strings therefore puts "10" before "9" unless they are parsed first.
     */
    private String info_teach_age;
    private String info_course_nums;
    private String info_school_name;
    private String info_graduate_school;

    public String getElective_id() {
        return elective_id;
    }

    public void setElective_id(String elective_id) {
        this.elective_id = elective_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public String getStart_class() {
        return start_class;
    }

    public void setStart_class(String start_class) {
        this.start_class = start_class;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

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

    public String getSign_id() {
        return sign_id;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getFday() {
        return fday;
    }

    public void setFday(String fday) {
        this.fday = fday;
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

    public String getInfo_school_name() {
        return info_school_name;
    }

    public void setInfo_school_name(String info_school_name) {
        this.info_school_name = info_school_name;
    }

    public String getInfo_graduate_school() {
        return info_graduate_school;
    }

    public void setInfo_graduate_school(String info_graduate_school) {
        this.info_graduate_school = info_graduate_school;
    }
}
