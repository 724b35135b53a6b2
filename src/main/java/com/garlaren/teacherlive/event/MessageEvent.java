package com.garlaren.teacherlive.event;

/**
 * EventBus event: requestCode tells subscribers what happened, data carries an optional value.
 */
public class MessageEvent<T> {
    public int requestCode;
    public T data;

    public MessageEvent(int requestCode) {
        this.requestCode = requestCode;
    }

    public MessageEvent(int requestCode, T data) {
        this.requestCode = requestCode;
        this.data = data;
    }
}
