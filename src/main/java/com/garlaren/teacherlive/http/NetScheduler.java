package com.garlaren.teacherlive.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and their results arrive on the main thread.
 */
public class NetScheduler {
    public static <T> ObservableTransformer<T, T> compose() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
