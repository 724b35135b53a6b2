/*
 * Pairs a category id and name with a check flag. Only check has a setter, so selection can change
 * while the id and name stay fixed.
 */
package com.garlaren.teacherlive.bean;

/**
 * Course category. check is the local selection state.
 */
public class CourseCatBean {

    private String cat_id;
    private String cat_name;
    private boolean check;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
