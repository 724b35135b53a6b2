package com.garlaren.teacherlive.listener;

/**
 * 选择城市的回调接口
 */
public interface CityListener {
    /**
     * 获取城市
     */
    void getCity(String area);
}
