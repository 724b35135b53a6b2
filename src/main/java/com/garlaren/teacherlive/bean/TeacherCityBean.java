package com.garlaren.teacherlive.bean;

import java.util.List;

/**
 * Area of the teacher filter; a province holds its cities in sub_menu. check is the selection
 * state.
 */
public class TeacherCityBean {

    private String area_name;
    private List<TeacherCityBean> sub_menu;
    private boolean check;

    public String getArea_name() {
        return area_name;
    }

    public List<TeacherCityBean> getSub_menu() {
        return sub_menu;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
