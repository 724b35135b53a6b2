package com.garlaren.teacherlive.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.ui.login.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

import org.json.JSONException;

/**
 * Base observer for HttpResult responses. It shows the loading view on subscribe, sends code "200"
 * to success, logs out on "20014", and passes every other code to onFailure.
 */
public abstract class NetResponseObserver<T> implements Observer<HttpResult<T>> {
    private ILoadingView view;

    protected NetResponseObserver() {
    }

    public NetResponseObserver(ILoadingView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (view != null && !view.isShowing()) {
            view.show();
        }
    }

    @Override
    public void onNext(HttpResult<T> value) {
        // A null result is reported with the local code "-5", so success never receives null here.
        if (value == null) {
            onFailure("-5", "数据异常，result为空");
            return;
        }
        if (TextUtils.equals(value.code, "200")) {
            success(value.data);
        } else if (TextUtils.equals(value.code, "20014")) {
            // Session expired: clear stored data and go back to login
            SPUtils.getInstance("mm_mutually_sp").clear();
            // Finishing all activities before starting LoginActivity leaves the login screen as
            // the only one open; its singleTask launch mode keeps a second request that ends the
            // same session from opening a second login screen.
            ActivityUtils.finishAllActivities();
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            onFailure(value.code, value.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Negative local codes ("-1" to "-4") keep client-side errors apart from the server's
        // codes.
        if (e instanceof SocketTimeoutException) {
            onFailure("-1", "连接超时，请重试");
        } else if (e instanceof SSLException) {
            onFailure("-2", "证书错误");
        } else if (e instanceof JSONException) {
            onFailure("-3", "解析异常");
        } else {
            e.printStackTrace();
            onFailure("-4", e.getMessage());
        }
    }

    /**
     * onComplete only dismisses the loading view, so calling it here hides the view on error paths
     * too.
     */
    public void onFailure(String errorCode, String msg) {
        ToastUtils.showShort(msg);
        onComplete();
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.dismiss();
        }
    }

    public abstract void success(T t);
}
