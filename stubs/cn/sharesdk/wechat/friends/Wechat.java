// Stands in for ShareSDK's Wechat platform: only its name, which picks nothing here (the system share sheet lets the user choose).
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
