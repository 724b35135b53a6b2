// Stands in for the NetEase IM SDK's MsgService: a sent custom notification reaches this process's observers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public class MsgService {

    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        NIMClient.getService(MsgServiceObserve.class).deliver(notification);
        return InvocationFuture.success(null);
    }
}
