// Stands in for the NetEase IM SDK's CustomNotification: a command sent to one account.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class CustomNotification {

    private String sessionId;
    private SessionTypeEnum sessionType;
    private String content;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    /** Always null: the stand-in has no server that stamps the sender. */
    public String getFromAccount() {
        return null;
    }
}
