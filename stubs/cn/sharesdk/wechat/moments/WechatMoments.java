// Stands in for ShareSDK's WechatMoments platform: only its name, which picks nothing here (the system share sheet lets the user choose).
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
