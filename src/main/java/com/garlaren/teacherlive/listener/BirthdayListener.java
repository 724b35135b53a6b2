package com.garlaren.teacherlive.listener;

/**
 * 选择生日的回调接口
 */
public interface BirthdayListener {
    /**
     * 获取生日
     *
     * @param date
     */
    void getDate(String date);
}
