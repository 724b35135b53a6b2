package com.garlaren.teacherlive.utils;

import com.garlaren.teacherlive.listener.TimerCountListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * One countdown at a time, ticking once a second on the main thread.
 */
public class RxTimerUtil {
    private static RxTimerUtil rxTimerUtil;
    private Disposable disposable;

    public static RxTimerUtil getInstance() {
        if (rxTimerUtil == null) {
            synchronized (RxTimerUtil.class) {
                if (rxTimerUtil == null) {
                    rxTimerUtil = new RxTimerUtil();
                }
            }
        }
        return rxTimerUtil;
    }

    /**
     * Counts down from count: count(count) now, then count(count - 1) … count(1) a second apart,
     * and complete() a second after the last tick. A new timer replaces a running one.
     */
    public void timer(long count, TimerCountListener listener) {
        cancel();
        // The last tick, count seconds in, only marks the end.
        disposable = Observable.intervalRange(0, count + 1, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .filter(tick -> tick < count)
                .subscribe(tick -> listener.count(count - tick), Throwable::printStackTrace, listener::complete);
    }

    /**
     * Stops the running countdown, without complete(). Does nothing when none runs.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
