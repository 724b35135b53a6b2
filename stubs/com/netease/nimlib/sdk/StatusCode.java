// Stands in for the NetEase IM SDK's online status: the states the stand-in login produces.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED,
    /** A login with an empty account or token; the session can't go on by itself. */
    PWD_ERROR;

    public boolean wontAutoLogin() {
        return this == PWD_ERROR;
    }
}
