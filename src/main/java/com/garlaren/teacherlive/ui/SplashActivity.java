/*
 * Launch screen that routes as soon as init runs. It reads the saved login state and opens the
 * teacher home for user type 2, the student home for any other logged-in type, or the login screen
 * otherwise. It then finishes itself so that pressing back does not return here.
 */
package com.garlaren.teacherlive.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.manager.UserManager;
import com.garlaren.teacherlive.ui.login.LoginActivity;
import com.garlaren.teacherlive.ui.student.activity.StudentMainActivity;
import com.garlaren.teacherlive.ui.teacher.activity.TeacherMainActivity;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Boolean login = UserManager.getInstance().isLogin();
        if (login) {
            if (TextUtils.equals(UserManager.getInstance().getUserType(), "2")) {
                ActivityUtils.startActivity(TeacherMainActivity.class);
            } else {
                ActivityUtils.startActivity(StudentMainActivity.class);
            }
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
        finish();
    }

}
