/*
 * Gets a single location fix with the AMap client and hands it to a callback. The constructor
 * requests the location permissions, and only on grant does initConfig create the client. The
 * client is set to high accuracy, one fix, address lookup and background location with a
 * foreground notification, then started. The first result goes to the listener's location or fail
 * method, and onStop then removes the notification, stops the client and unregisters. If
 * permission is denied, only a toast appears and the listener is never called.
 */
package com.garlaren.teacherlive.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.TeacherApplication;
import com.garlaren.teacherlive.constant.MMConstant;
import com.orhanobut.logger.Logger;

public class LocationUtil implements AMapLocationListener {

    /**
     * Visible name of the notification channel used for the background-location notification.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private Context context;
    private AMapLocationClient mLocationClient;
    private NotificationManager notificationManager = null;
    /**
     * Makes the channel get created at most once for each instance, even if buildNotification runs
     * again.
     */
    private boolean isCreateChannel = false;
    /**
     * Receives the single result; it may be null on the success path, where the call is skipped.
     */
    private LocationListener locationListener;

    public LocationUtil(Context mContext, LocationListener locationListener) {
        this.context = mContext;
        this.locationListener = locationListener;
        PermissionUtils.permission(MMConstant.locationPermissionList)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        initConfig();    //开始定位
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("请给予权限");
                    }
                }).request();

    }

    /**
     * 初始化定位配置
     */
    private void initConfig() {
        // The client is created only after permission is granted, so mLocationClient stays null on
        // denial.
        mLocationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        /*设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。*/
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /*设置定位间隔,单位毫秒。*/
        option.setInterval(2000);
        /**设置是否单次定位*/
        option.setOnceLocation(true);
        /**设置是否返回地址信息*/
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        // 开启后台定位，需要一个通知
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        // 开始定位
        mLocationClient.startLocation();
    }

    /**
     * 创建后台定位用的通知
     */
    private Notification buildNotification() {
        Notification.Builder builder = null;
        Notification notification = null;
        // From Android O, a notification must name an existing channel, so the channel is created
        // before the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android O及以上需要通知渠道
            if (null == notificationManager) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // The package name serves as the channel id, so the channel is stable across launches.
            String channelId = AppUtils.getAppPackageName();
            if(!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启指示灯
                notificationChannel.setLightColor(Color.BLUE);//指示灯颜色
                notificationChannel.setShowBadge(true); //显示桌面角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            // The application context builds the notification, so it does not depend on the
            // context passed in.
            builder = new Notification.Builder(TeacherApplication.getApplication(), channelId);
        } else {
            builder = new Notification.Builder(TeacherApplication.getApplication());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(AppUtils.getAppName())
                .setContentText("正在进行定位")
                .setWhen(System.currentTimeMillis());
        notification = builder.build();
        return notification;
    }


    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result calls no listener but still stops the client below.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (locationListener != null) {
                    locationListener.location(aMapLocation);
                }
            } else {
                locationListener.fail();
                //错误码信息，aMapLocation.getErrorInfo()
                Logger.d("location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        // Stopping after the first callback is what makes this a one-shot request together with
        // setOnceLocation.
        onStop();
    }

    /**
     * 停止定位
     */
    private void onStop() {
        // Nothing to stop when permission was never granted and the client was not created.
        if (null == mLocationClient) {
            return;
        }
        /*移除后台定位服务和通知栏*/
        mLocationClient.disableBackgroundLocation(true);
        // 停止定位
        mLocationClient.stopLocation();
        //注销定位监听
        mLocationClient.unRegisterLocationListener(this);
    }

    /**
     * location receives results whose error code is 0, and fail is called for any non-zero error
     * code.
     */
    public interface LocationListener {
        void location(AMapLocation aMapLocation);

        void fail();
    }
}
