// Stands in for the NetEase IM SDK entry point: starts nothing and hands out the in-process stand-in services.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    private NIMClient() {
    }

    /** No server to reach, so there is nothing to start and no saved login to resume. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            if (clazz == AuthService.class) {
                service = new AuthService();
            } else if (clazz == AuthServiceObserver.class) {
                service = new AuthServiceObserver();
            } else if (clazz == MsgService.class) {
                service = new MsgService();
            } else if (clazz == MsgServiceObserve.class) {
                service = new MsgServiceObserve();
            } else {
                throw new IllegalArgumentException("no such service: " + clazz.getName());
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }
}
