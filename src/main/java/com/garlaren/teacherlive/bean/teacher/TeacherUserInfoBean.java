/*
 * Read-only teacher profile: avatar, real and nick names, teach_label, the teaching categories and
 * features as ready-made text (the _txt fields) and the graduate school.
 */
package com.garlaren.teacherlive.bean.teacher;

/**
 * Profile of the teacher.
 */
public class TeacherUserInfoBean {

    private String avatar;
    private String real_name;
    /**
     * Kept beside real_name; the bean does not choose which of the two is shown.
     */
    private String nick_name;
    private String teach_label;
    private String teach_cat_txt;
    private String graduate_school;
    private String features_txt;

    public String getAvatar() {
        return avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTeach_label() {
        return teach_label;
    }

    public String getTeach_cat_txt() {
        return teach_cat_txt;
    }

    public String getGraduate_school() {
        return graduate_school;
    }

    public String getFeatures_txt() {
        return features_txt;
    }
}
