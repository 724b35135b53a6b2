// Stands in for the AMap location SDK's client: locates through Android's LocationManager and Geocoder.
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * startLocation() reports the newest last known fix at once in single-shot mode, otherwise the
 * first update from any enabled provider. The address (its city) is looked up on
 * a background thread; every result reaches the listener on the main thread.
 */
public class AMapLocationClient {

    /**
     * The codes 1 to 3 mean what the constants below say only in this stub; the AMap SDK gives
     * these numbers meanings of its own, so a caller that checks codes against the SDK's list will
     * read them differently.
     */
    private static final int ERROR_NO_PROVIDER = 1;
    private static final int ERROR_NO_PERMISSION = 2;
    private static final int ERROR_NO_ADDRESS = 3;
    private static Geocoder geocoder;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::onFix;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private int notificationId;

    public AMapLocationClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Shows the notification while locating; there is no background service to keep alive. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        notificationManager().notify(notificationId, notification);
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && notificationId != 0) {
            notificationManager().cancel(notificationId);
            notificationId = 0;
        }
    }

    public void startLocation() {
        started = true;
        locationManager.removeUpdates(updates);
        try {
            if (option.onceLocation) {
                Location last = lastKnownLocation();
                if (last != null) {
                    onFix(last);
                    return;
                }
            }
            List<String> providers = new ArrayList<>(locationManager.getProviders(true));
            providers.remove(LocationManager.PASSIVE_PROVIDER);
            if (providers.isEmpty()) {
                deliver(new AMapLocation(ERROR_NO_PROVIDER, "no location provider is enabled"));
                return;
            }
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            deliver(new AMapLocation(ERROR_NO_PERMISSION, "no location permission: " + e.getMessage()));
        }
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(updates);
    }

    private Location lastKnownLocation() {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    private void onFix(Location location) {
        if (option.onceLocation) {
            locationManager.removeUpdates(updates);
        }
        if (!option.needAddress) {
            deliver(new AMapLocation(location, null));
            return;
        }
        new Thread(() -> {
            AMapLocation result;
            try {
                List<Address> addresses = geocoder(context)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses == null || addresses.isEmpty()) {
                    result = new AMapLocation(ERROR_NO_ADDRESS, "no address found for this location");
                } else {
                    Address address = addresses.get(0);
                    result = new AMapLocation(location, address.getLocality());
                }
            } catch (IOException | IllegalArgumentException e) {
                result = new AMapLocation(ERROR_NO_ADDRESS, "address lookup failed: " + e.getMessage());
            }
            deliver(result);
        }).start();
    }

    private void deliver(AMapLocation location) {
        mainHandler.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    /** The one Geocoder all clients ask, so that a test can feed it (Robolectric's ShadowGeocoder). */
    public static synchronized Geocoder geocoder(Context context) {
        if (geocoder == null) {
            geocoder = new Geocoder(context.getApplicationContext());
        }
        return geocoder;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
