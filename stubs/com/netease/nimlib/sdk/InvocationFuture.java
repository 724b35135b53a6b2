// Stands in for the NetEase IM SDK's pending call: its outcome is known at once and reaches the callback on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {

    private final T result;
    private final int failureCode;

    private InvocationFuture(T result, int failureCode) {
        this.result = result;
        this.failureCode = failureCode;
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(result, 0);
    }

    public static <T> InvocationFuture<T> failure(int code) {
        return new InvocationFuture<>(null, code);
    }

    public void setCallback(RequestCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failureCode == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(failureCode);
            }
        });
    }
}
