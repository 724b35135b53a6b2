package com.garlaren.teacherlive.bean.teacher;

import java.util.List;

/**
 * List wrapper whose items sit in list.
 */
public class TeacherListResult<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
