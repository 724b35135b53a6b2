// Stands in for the AMap location SDK's options: how often to locate and whether to look up the address.
package com.amap.api.location;

public class AMapLocationClientOption {

    /** Accepted for the caller's sake: the stand-in asks every enabled Android provider. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    long interval = 2000;
    boolean onceLocation;
    boolean needAddress = true;

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
