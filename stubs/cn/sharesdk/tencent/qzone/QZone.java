// Stands in for ShareSDK's QZone platform: only its name, which picks nothing here (the system share sheet lets the user choose).
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
