// Stands in for the NetEase IM SDK's MsgServiceObserve: hands custom notifications to their observers.
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {

    private final List<Observer<CustomNotification>> observers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    /**
     * Sent notifications loop back here; the SDK routes them through its server to the target
     * account.
     */
    void deliver(CustomNotification notification) {
        mainHandler.post(() -> {
            for (Observer<CustomNotification> observer : new ArrayList<>(observers)) {
                observer.onEvent(notification);
            }
        });
    }
}
