/*
 * A lazily created singleton registers one PhoneStateListener with the telephony service in its
 * constructor. It passes each call state change on to the observers kept in localPhoneObservers,
 * and ObserverUtils handles both registration and notification. If the service is missing or
 * listen is refused, observers can still register, but nothing is delivered to them.
 */
package com.garlaren.teacherlive.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the phone's call state (TelephonyManager.CALL_STATE_*: 0 idle, 1 ringing, 2 off hook) to
 * the registered observers.
 */
public class PhoneCallStateObserver {
    private static PhoneCallStateObserver instance;
    private final List<Observer<Integer>> localPhoneObservers = new ArrayList<>();

    public static PhoneCallStateObserver getInstance() {
        if (instance == null) {
            synchronized (PhoneCallStateObserver.class) {
                if (instance == null) {
                    instance = new PhoneCallStateObserver();
                }
            }
        }
        return instance;
    }

    private PhoneCallStateObserver() {
        TelephonyManager manager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            manager.listen(new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    ObserverUtils.notifyObservers(localPhoneObservers, state);
                }
            }, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            // Without the phone state permission calls simply do not pause playback.
            Logger.d("call state not observed: " + e.getMessage());
        }
    }

    /**
     * register true adds the observer and false removes it. The list keeps a reference until
     * removal, so callers should unregister when they go away.
     */
    public void observeLocalPhoneObserver(Observer<Integer> observer, boolean register) {
        ObserverUtils.registerObservers(localPhoneObservers, observer, register);
    }
}
