package com.garlaren.teacherlive.listener;

/**
 * 定时器监听
 */
public interface TimerCountListener {
    /**
     * 计数
     */
    void count(long time);

    /**
     * 完成
     */
    void complete();
}
