/*
 * Generic two-level wrapper: getList().getData() reaches the items, and either step returns null
 * when that level is missing.
 */
package com.garlaren.teacherlive.bean.teacher;

import java.util.List;

/**
 * List wrapper whose items sit in list.data.
 */
public class TeacherListBean<T> {

    private ListBean<T> list;

    public ListBean<T> getList() {
        return list;
    }

    public static class ListBean<T> {
        private List<T> data;

        public List<T> getData() {
            return data;
        }
    }
}
