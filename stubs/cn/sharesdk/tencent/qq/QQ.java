// Stands in for ShareSDK's QQ platform: only its name, which picks nothing here (the system share sheet lets the user choose).
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
