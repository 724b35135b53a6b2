/*
 * Callback that delivers a chosen province, city and area as three separate strings.
 */
package com.garlaren.teacherlive.listener;

public interface ProvinceCityAreaListener {

    /**
     * 获取城市
     */
    void getProvinceCityArea(String Province, String city, String area);
}
