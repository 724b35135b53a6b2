package com.garlaren.teacherlive.bean.teacher;

/**
 * Teaching feature. None of its fields is read.
 */
public class TeacherFeatureBean {
}
