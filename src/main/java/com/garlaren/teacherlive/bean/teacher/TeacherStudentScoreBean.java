/*
 * Pairs an overall score string with the list of individual ScoreBean entries. score is not
 * computed from list in this class.
 */
package com.garlaren.teacherlive.bean.teacher;

import com.garlaren.teacherlive.bean.ScoreBean;

import java.util.List;

/**
 * Scores a teacher received for a course.
 */
public class TeacherStudentScoreBean {

    private String score;
    private List<ScoreBean> list;

    public String getScore() {
        return score;
    }

    public List<ScoreBean> getList() {
        return list;
    }
}
