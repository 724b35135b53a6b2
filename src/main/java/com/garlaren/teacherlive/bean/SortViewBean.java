package com.garlaren.teacherlive.bean;

/**
 * Item of a filter menu, built locally. check is the selection state.
 */
public class SortViewBean {

    private String id;
    private String name;
    private boolean check;

    public SortViewBean(String id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
