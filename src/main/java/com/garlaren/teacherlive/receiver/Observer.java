/*
 * Single-method callback that receives one event value of type T; observers are also Serializable.
 */
package com.garlaren.teacherlive.receiver;

import java.io.Serializable;

/**
 * 观察者的接口
 */
public interface Observer<T> extends Serializable {

    void onEvent(T t);
}
