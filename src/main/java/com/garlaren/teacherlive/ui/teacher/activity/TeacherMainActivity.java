/*
 * Hosts the teacher's main screen, where a bottom radio group switches four tabs inside the flMain
 * container. Each tab's fragment is created and added on its first selection, then kept and only
 * hidden or shown on later switches, so each fragment keeps its state. An EventBus message with
 * request code 100 jumps to the income tab, and two back presses within two seconds end the app.
 */
package com.garlaren.teacherlive.ui.teacher.activity;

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
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.ui.student.fragment.StudentShopFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.TeacherHomeFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.TeacherIncomeFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.TeacherUserInfoFragment;

public class TeacherMainActivity extends BaseActivity {
    @BindView(R.id.bottomNavigation)
    RadioGroup bottomNavigation;

    /**
     * Each stays null until its tab is first selected; hideFragment and selectFragment treat null
     * as not yet added.
     */
    private TeacherHomeFragment teacherHomeFragment;
    private StudentShopFragment teacherShopFragment;
    private TeacherIncomeFragment teacherIncomeFragment;
    private TeacherUserInfoFragment teacherUserInfoFragment;
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTab();
    }

    /**
     * @return EventBus是否开启
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    private void initTab() {
        fragmentManager = getSupportFragmentManager();
        // The listener is set before the first check, so checking the home tab below runs
        // selectFragment and adds the home fragment.
        bottomNavigation.setOnCheckedChangeListener((radioGroup, checkId) -> selectFragment(checkId));
        bottomNavigation.check(R.id.navigation_home);
    }

    private void selectFragment(int checkId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every added fragment first leaves only the chosen one visible after commit.
        hideFragment(transaction);
        switch (checkId) {
            case R.id.navigation_home:
                if (teacherHomeFragment == null) {
                    teacherHomeFragment = new TeacherHomeFragment();
                    transaction.add(R.id.flMain, teacherHomeFragment);
                } else {
                    transaction.show(teacherHomeFragment);
                }
                break;
            case R.id.navigation_shop:
                if (teacherShopFragment == null) {
                    teacherShopFragment = new StudentShopFragment();
                    transaction.add(R.id.flMain, teacherShopFragment);
                } else {
                    transaction.show(teacherShopFragment);
                }
                break;
            case R.id.navigation_income:
                if (teacherIncomeFragment == null) {
                    teacherIncomeFragment = new TeacherIncomeFragment();
                    transaction.add(R.id.flMain, teacherIncomeFragment);
                } else {
                    transaction.show(teacherIncomeFragment);
                }
                break;
            case R.id.navigation_mine:
                if (teacherUserInfoFragment == null) {
                    teacherUserInfoFragment = new TeacherUserInfoFragment();
                    transaction.add(R.id.flMain, teacherUserInfoFragment);
                } else {
                    transaction.show(teacherUserInfoFragment);
                }
                break;
        }
        // Commits even after state has been saved, accepting that this tab change may be lost if
        // the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (teacherHomeFragment != null) {
            transaction.hide(teacherHomeFragment);
        }
        if (teacherShopFragment != null) {
            transaction.hide(teacherShopFragment);
        }
        if (teacherIncomeFragment != null) {
            transaction.hide(teacherIncomeFragment);
        }
        if (teacherUserInfoFragment != null) {
            transaction.hide(teacherUserInfoFragment);
        }
    }

    @Override
    public void eventMain(MessageEvent messageEvent) {
        // Any other request code is ignored.
        if (messageEvent.requestCode == 100) {
            bottomNavigation.check(R.id.navigation_income);
            // If the income tab was already checked, check raises no change callback, so this call
            // still shows it; otherwise it repeats the switch the listener just made.
            selectFragment(R.id.navigation_income);
        }
    }

    /**
     * Starts at zero so the first back press always lands in the toast branch.
     */
    private long currentTimeMillis = 0;//记录用户按下返回键时间

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the last recorded one only restarts the window; e.g.
            // presses at 5000 then 6500 exit, while 5000 then 7500 show the toast again.
            if (System.currentTimeMillis() - currentTimeMillis > 2000) {
                currentTimeMillis = System.currentTimeMillis();
                ToastUtils.showShort("再按一次退出程序！");
            } else {
                // Finishes every activity and then ends the process.
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }
            // Consuming the back key stops the default handling from closing only this activity.
            return true;
        }
        return false;
    }
}
