// Stands in for the NetEase IM SDK's AuthServiceObserver: tells observers the status the stand-in login sets.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

public class AuthServiceObserver {

    private final List<Observer<StatusCode>> observers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    /**
     * Only AuthService login and logout set the status here; the SDK gets it from its server
     * connection.
     */
    void setStatus(StatusCode status) {
        mainHandler.post(() -> {
            for (Observer<StatusCode> observer : new ArrayList<>(observers)) {
                observer.onEvent(status);
            }
        });
    }
}
