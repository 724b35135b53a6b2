/*
 * Runs the teacher's settings screen. init shows the current cache size, and one click handler
 * serves the cache, customer phone, password, address and exit views. Clearing the cache
 * recomputes the shown size. The address row opens the address screen from the student package.
 * Exit signs the user out of the app and the IM service and restarts at login.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.manager.UserManager;
import com.garlaren.teacherlive.ui.login.LoginActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserAddressActivity;
import com.garlaren.teacherlive.utils.CleanDataUtils;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class TeacherSettingActivity extends BaseActivity {


    @BindView(R.id.llClearCache)
    HCommonLinearLayout llClearCache;
    @BindView(R.id.llCustomTel)
    HCommonLinearLayout llCustomTel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The cache size arrives from CleanDataUtils as a ready-made string and goes into the
        // row's content text unchanged.
        llClearCache.setContentText(CleanDataUtils.getTotalCacheSize(getContext()));
    }

    @OnClick({R.id.llClearCache, R.id.llCustomTel, R.id.llChangePwd, R.id.llAddress, R.id.btnExit})
    public void onViewClicked(View view) {
        // Taps that come too close together are dropped here, in addition to the debouncing done
        // by the click listeners in the binding.
        if (ViewClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.llClearCache:
                // The size is read again after clearing, so the row shows what is left instead of
                // the old figure.
                CleanDataUtils.clearAllCache(getContext());
                llClearCache.setContentText(CleanDataUtils.getTotalCacheSize(getContext()));

                break;
            case R.id.llCustomTel:

                break;
            case R.id.llChangePwd:

                break;
            case R.id.llAddress:
                // The address screen lives in the student package, and this screen opens that same
                // one.
                ActivityUtils.startActivity(StudentUserAddressActivity.class);

                break;
            case R.id.btnExit:
                // The saved user is cleared first, as on the student side, so the next start
                // routes to login. All activities are finished before login opens, so back cannot
                // return to a signed-in screen; the IM session is logged out afterwards.
                UserManager.getInstance().clear();
                ActivityUtils.finishAllActivities();
                ActivityUtils.startActivity(LoginActivity.class);
                NIMClient.getService(AuthService.class).logout();

                break;
            default:
                break;
        }
    }


}
