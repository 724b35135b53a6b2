// Stands in for ShareSDK's Platform: the share target handed to PlatformActionListener (here the system share sheet).
package cn.sharesdk.framework;

public class Platform {
}
