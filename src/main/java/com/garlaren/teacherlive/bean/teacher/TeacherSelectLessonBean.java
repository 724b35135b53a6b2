/*
 * Read-only description of one elective: title, thumbnail, price, a day with start and end times,
 * and a lesson value, all kept as text.
 */
package com.garlaren.teacherlive.bean.teacher;

/**
 * Elective course a teacher can take on.
 */
public class TeacherSelectLessonBean {

    private String id;
    private String title;
    private String thumbnail;
    private String day;
    private String start_time;
    /**
     * Forms a time range together with start_time. Both are strings, so comparing them needs
     * parsing.
     */
    private String end_time;
    private String lesson;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDay() {
        return day;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getLesson() {
        return lesson;
    }

    public String getPrice() {
        return price;
    }
}
