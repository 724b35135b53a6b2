/*
 * Student home screen that switches between five tab fragments from a bottom RadioGroup. Each
 * fragment is added the first time its tab is chosen and is afterwards only hidden and shown. The
 * mine tab is guarded: without a logged-in user it reverts to the home tab and opens login
 * instead. On start the screen refreshes the stored user info and watches the IM online status,
 * sending the user to login when the SDK will not log in again by itself. Bus events can force the
 * home tab or refetch user info, and the back key needs two presses within two seconds to quit the
 * process.
 */
package com.garlaren.teacherlive.ui.student.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.UserInfoBean;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.manager.UserManager;
import com.garlaren.teacherlive.ui.login.LoginActivity;
import com.garlaren.teacherlive.ui.student.fragment.StudentCurriculumFragment;
import com.garlaren.teacherlive.ui.student.fragment.StudentHomeFragment;
import com.garlaren.teacherlive.ui.student.fragment.StudentShopFragment;
import com.garlaren.teacherlive.ui.student.fragment.StudentTeacherFragment;
import com.garlaren.teacherlive.ui.student.fragment.StudentUserFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * 学生 首页
 */

public class StudentMainActivity extends BaseActivity {

    @BindView(R.id.bottomNavigation)
    RadioGroup bottomNavigation;

    /**
     * Each tab fragment stays null until its tab is first picked; once added it is kept and
     * reused. hideFragment relies on null meaning not yet added.
     */
    private StudentHomeFragment studentHomeFragment;
    private StudentTeacherFragment studentTeacherFragment;
    private StudentShopFragment studentShopFragment;
    private StudentCurriculumFragment curriculumFragment;
    private StudentUserFragment studentUserFragment;
    private FragmentManager fragmentManager;
    /**
     * The IM status observer registered in init; onDestroy unregisters it, as it holds this screen.
     */
    private Observer<StatusCode> onlineStatusObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getUserDetail();
        initTab();

        // Registered here with true and removed in onDestroy with false using the same instance,
        // so the field must hold exactly this observer.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                // When the status says the SDK will not reconnect by itself, every activity is
                // closed and login is started on a fresh stack.
                if (statusCode.wontAutoLogin()) {
                    ActivityUtils.finishAllActivities();
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
        super.onDestroy();
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }


    private void initTab() {
        fragmentManager = getSupportFragmentManager();
        // The listener is set before the check call, so checking home fires selectFragment and the
        // first fragment appears.
        bottomNavigation.setOnCheckedChangeListener((group, checkedId) -> selectFragment(checkedId));
        bottomNavigation.check(R.id.navigation_home);
    }

    private void selectFragment(int checkedId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every fragment already added is hidden first, so after the switch only the chosen one is
        // visible.
        hideFragment(transaction);
        switch (checkedId) {
            case R.id.navigation_home:
                if (studentHomeFragment == null) {
                    studentHomeFragment = new StudentHomeFragment();
                    transaction.add(R.id.flMain, studentHomeFragment);
                } else {
                    transaction.show(studentHomeFragment);
                }

                break;
            case R.id.navigation_teacher:
                if (studentTeacherFragment == null) {
                    studentTeacherFragment = new StudentTeacherFragment();
                    transaction.add(R.id.flMain, studentTeacherFragment);
                } else {
                    transaction.show(studentTeacherFragment);
                }

                break;
            case R.id.navigation_shop:
                if (studentShopFragment == null) {
                    studentShopFragment = new StudentShopFragment();
                    transaction.add(R.id.flMain, studentShopFragment);
                } else {
                    transaction.show(studentShopFragment);
                }

                break;
            case R.id.navigation_curriculum:
                if (curriculumFragment == null) {
                    curriculumFragment = new StudentCurriculumFragment();
                    transaction.add(R.id.flMain, curriculumFragment);
                } else {
                    transaction.show(curriculumFragment);
                }

                break;
            case R.id.navigation_mine:
                // Without login, the home tab is checked again, which runs selectFragment for home
                // in its own transaction. The return then leaves this transaction uncommitted, so
                // its hides never apply.
                if (UserManager.getInstance().isLogin()) {
                    if (studentUserFragment == null) {
                        studentUserFragment = new StudentUserFragment();
                        transaction.add(R.id.flMain, studentUserFragment);
                    } else {
                        transaction.show(studentUserFragment);
                    }
                } else {
                    bottomNavigation.check(R.id.navigation_home);
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }

                break;
        }
        // Allows the commit after state has been saved, since tab changes can also come from bus
        // events or the login round trip. Such a change can be lost if the activity is later
        // restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (studentHomeFragment != null) {
            fragmentTransaction.hide(studentHomeFragment);
        }
        if (studentTeacherFragment != null) {
            fragmentTransaction.hide(studentTeacherFragment);
        }
        if (studentShopFragment != null) {
            fragmentTransaction.hide(studentShopFragment);
        }
        if (curriculumFragment != null) {
            fragmentTransaction.hide(curriculumFragment);
        }
        if (studentUserFragment != null) {
            fragmentTransaction.hide(studentUserFragment);
        }
    }

    /**
     * Only runs for a logged-in user. A successful reply replaces the stored user info, failures
     * are ignored, and the request is tied to this activity's lifecycle.
     */
    private void getUserDetail() {
        if (UserManager.getInstance().isLogin()) {
            UserEngine.getInfo()
                    .compose(bindToLifecycle())
                    .subscribe(new NetResponseObserver<UserInfoBean>() {
                        @Override
                        public void success(UserInfoBean data) {
                            UserManager.getInstance().saveUserInfo(data);
                        }

                        @Override
                        public void onFailure(String code, String message) {

                        }
                    });
        }
    }

    @Override
    public void eventMain(MessageEvent event) {
        // Code 5 returns to the home tab, code 4 refetches user info, and other codes are ignored.
        if (event.requestCode == 5) {
            //回到首页
            if (bottomNavigation != null) {
                bottomNavigation.check(R.id.navigation_home);
                // RadioGroup.check does nothing when home is already checked, so selectFragment is
                // also called directly. If the tab did change, home is selected twice, and the
                // second pass just hides and shows it again.
                selectFragment(R.id.navigation_home);
            }
        } else if (event.requestCode == 4) {
            getUserDetail();
        }
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means there has been none yet.
     */
    private long currentTimeMillis = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t=10000 ms is more than 2000 ms after 0, so it records 10000 and
            // shows the hint. A second press at t=11500 is only 1500 ms later and quits.
            if (System.currentTimeMillis() - currentTimeMillis > 2000) {
                currentTimeMillis = System.currentTimeMillis();
                ToastUtils.showShort("再按一次退出程序！");
            } else {
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }
            // Back is always consumed here, so the default back handling never runs; other keys
            // return false.
            return true;
        }
        return false;

    }
}
