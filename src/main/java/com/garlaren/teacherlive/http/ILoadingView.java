package com.garlaren.teacherlive.http;

/**
 * Loading view that NetResponseObserver shows on subscribe and dismisses on complete.
 */
public interface ILoadingView {
    boolean isShowing();

    void show();

    void dismiss();
}
