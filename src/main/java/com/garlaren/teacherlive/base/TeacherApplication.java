/*
 * Application entry point that sets up shared services once per process. onCreate stores the
 * static instance first, then initialises the utility library, points Retrofit at the API root,
 * adds a custom Glide loader for string addresses, styles toasts and starts the NIM SDK. The order
 * matters: initToast reads the static instance set just before, and initNIM takes login details
 * from the saved user, if there is one.
 */
package com.garlaren.teacherlive.base;

import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.UserBean;
import com.garlaren.teacherlive.http.RetrofitManager;
import com.garlaren.teacherlive.manager.UserManager;
import com.garlaren.teacherlive.utils.ServerUrlLoader;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.InputStream;

public class TeacherApplication extends MultiDexApplication {

    private static TeacherApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Utils.init(this);
        // Every Retrofit call made through RetrofitManager resolves against this API root.
        RetrofitManager.getInstance().init("https://lesson-server.example/api/");
        // Every picture that Glide loads from a string address passes through RetrofitManager.url.
        Glide.get(this).getRegistry().prepend(String.class, InputStream.class, new ServerUrlLoader.Factory());
        initToast();
        initNIM();
    }

    private void initNIM() {
        // The login info from loginInfo may be null; the third argument, also null, passes no SDK
        // options.
        NIMClient.init(this, loginInfo(), null);
    }

    private void initToast() {
        // Centered with zero offsets, white 13-size text on the app's toast background.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.getDefaultMaker().setTextColor(ContextCompat.getColor(getApplication(), R.color.white));
        ToastUtils.getDefaultMaker().setTextSize(13);
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.bg_toast);
    }

    /**
     * Null until onCreate has run.
     */
    public static TeacherApplication getApplication() {
        return application;
    }


    // 没有已登录用户时返回 null
    private LoginInfo loginInfo() {
        UserBean user = UserManager.getInstance().getUser();
        if (user != null) {
            return new LoginInfo(user.getInfo_yx_code(), user.getInfo_yx_token());
        }
        return null;
    }
}
