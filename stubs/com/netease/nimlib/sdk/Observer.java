// Stands in for the NetEase IM SDK's Observer: hears events the stand-in services produce.
package com.netease.nimlib.sdk;

public interface Observer<T> {

    void onEvent(T t);
}
