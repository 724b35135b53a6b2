// Stands in for the Mob SDK entry point: gives the application context to share calls.
package com.mob;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class MobSDK {

    private MobSDK() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }
}
