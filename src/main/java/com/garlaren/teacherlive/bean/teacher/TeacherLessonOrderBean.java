/*
 * Read-only view of one order: the lesson's id, title, thumbnail and price, a person's avatar and
 * name, an order code and the creation time, all as strings.
 */
package com.garlaren.teacherlive.bean.teacher;

/**
 * Lesson order as the teacher sees it.
 */
public class TeacherLessonOrderBean {

    private String id;
    private String title;
    private String thumbnail;
    private String avatar;
    private String name;
    /**
     * Kept as a string, so formatting or summing it needs parsing by the caller.
     */
    private String price;
    private String code;
    private String create_at;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCode() {
        return code;
    }

    public String getCreate_at() {
        return create_at;
    }
}
