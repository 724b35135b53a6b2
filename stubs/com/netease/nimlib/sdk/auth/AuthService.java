// Stands in for the NetEase IM SDK's AuthService: a login that succeeds when account and token are given.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {

    /** Reported through onFailed when the account or the token is empty. */
    private static final int CODE_EMPTY_LOGIN = 400;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        AuthServiceObserver observer = NIMClient.getService(AuthServiceObserver.class);
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            observer.setStatus(StatusCode.PWD_ERROR);
            return InvocationFuture.failure(CODE_EMPTY_LOGIN);
        }
        observer.setStatus(StatusCode.LOGINED);
        return InvocationFuture.success(info);
    }

    public void logout() {
        NIMClient.getService(AuthServiceObserver.class).setStatus(StatusCode.UNLOGIN);
    }
}
