/*
 * Static helpers that add observers to a caller-owned list or remove them from it, and deliver one
 * value to every observer in that list.
 */
package com.garlaren.teacherlive.receiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 观察者工具类
 */
public class ObserverUtils {

    /**
     * 注册/注销观察者
     *
     * @param list     观察者列表
     * @param observer 观察者
     * @param register true注册/false注销
     */
    public static <T> void registerObservers(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (list == null || observer == null) {
            return;
        }
        if (register) {
            list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    /**
     * 发布消息给所有观察者
     *
     * @param list 观察者列表
     * @param data 消息数据实体
     */
    public static <T> void notifyObservers(List<Observer<T>> list, T data) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Iterates over a snapshot copy, so an observer that registers or unregisters during
        // onEvent does not break the loop with a concurrent-modification error.
        List<Observer<T>> readyNotifyList = new ArrayList<>(list.size());
        readyNotifyList.addAll(list);
        for (Observer<T> observer : readyNotifyList) {
            observer.onEvent(data);
        }
    }
}
