package com.garlaren.teacherlive.utils;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment, which is billing and is not rebuilt here: every payment is
 * reported as failed and none ever as paid.
 */
public class PayUtil {
    private static PayUtil payUtil;

    public static PayUtil getInstance() {
        if (payUtil == null) {
            synchronized (PayUtil.class) {
                if (payUtil == null) {
                    payUtil = new PayUtil();
                }
            }
        }
        return payUtil;
    }

    /**
     * Reports failed() on the calling (main) thread. orderInfo and flag are not used.
     */
    public void aliPay(Activity activity, String orderInfo, boolean flag, PaySuccessListener listener) {
        listener.failed();
    }

    public interface PaySuccessListener {
        void success();

        void failed();
    }
}
