package com.garlaren.teacherlive.http;

import java.util.List;

/**
 * Paged list wrapper whose items sit in "data".
 */
public class TeacherListDataResult<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
