/*
 * Holds one score record that ties together teacher, elective and student values, five separate
 * score values, a creation time, and the student's phone, nickname and avatar. Every field is a
 * String set and read through plain accessors, with no validation or defaults and no Parcelable
 * support, so instances stay in memory and each field is null until set.
 */
package com.garlaren.teacherlive.bean;

public class ScoreBean {

    /**
     * teacher, elective and student are kept as plain strings, not nested objects; only the
     * student's display fields below come with the record.
     */
    private String id;
    private String teacher;
    private String elective;
    private String student;
    /**
     * The five *_score fields are text, so averaging them needs parsing first: "4", "5", "3", "5",
     * "4" give a sum of 21 and a mean of 4.2, while a null or non-numeric value makes that parse
     * fail.
     */
    private String kid_like_score;
    private String parent_like_score;
    private String smile_score;
    private String talk_score;
    private String major_score;
    /**
     * create_at has no format enforced here, so ordering records by it needs parsing by the
     * caller.
     */
    private String create_at;
    private String student_phone;
    private String student_nick_name;
    private String student_avatar;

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

    public String getElective() {
        return elective;
    }

    public void setElective(String elective) {
        this.elective = elective;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

    public String getKid_like_score() {
        return kid_like_score;
    }

    public void setKid_like_score(String kid_like_score) {
        this.kid_like_score = kid_like_score;
    }

    public String getParent_like_score() {
        return parent_like_score;
    }

    public void setParent_like_score(String parent_like_score) {
        this.parent_like_score = parent_like_score;
    }

    public String getSmile_score() {
        return smile_score;
    }

    public void setSmile_score(String smile_score) {
        this.smile_score = smile_score;
    }

    public String getTalk_score() {
        return talk_score;
    }

    public void setTalk_score(String talk_score) {
        this.talk_score = talk_score;
    }

    public String getMajor_score() {
        return major_score;
    }

    public void setMajor_score(String major_score) {
        this.major_score = major_score;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getStudent_phone() {
        return student_phone;
    }

    public void setStudent_phone(String student_phone) {
        this.student_phone = student_phone;
    }

    public String getStudent_nick_name() {
        return student_nick_name;
    }

    public void setStudent_nick_name(String student_nick_name) {
        this.student_nick_name = student_nick_name;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
    }
}
