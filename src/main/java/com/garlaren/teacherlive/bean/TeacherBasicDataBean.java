/*
 * Groups three lists, for categories, teacher labels and areas, behind plain accessors; each list
 * reference is stored and returned as given, so callers share it, and each getter returns null
 * until its setter runs.
 */
package com.garlaren.teacherlive.bean;

import java.util.List;

public class TeacherBasicDataBean {

    private List<CatBean> cat;

    private List<TeacherLabelBean> label;

    private List<TeacherCityBean> tree_area;

    public List<CatBean> getCat() {
        return cat;
    }

    public void setCat(List<CatBean> cat) {
        this.cat = cat;
    }

    public List<TeacherLabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<TeacherLabelBean> label) {
        this.label = label;
    }

    public List<TeacherCityBean> getTree_area() {
        return tree_area;
    }

    public void setTree_area(List<TeacherCityBean> tree_area) {
        this.tree_area = tree_area;
    }

}
