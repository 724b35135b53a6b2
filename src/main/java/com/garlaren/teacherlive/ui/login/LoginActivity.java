/*
 * Combined login and registration screen: a two-tab TabLayout toggles which of two input panels is
 * visible. Login sends phone and password to the server. Registration first needs a code of type
 * 1, fetched by sendSms, which drives a 60-step button countdown; it then sends phone, password
 * and code. A successful server reply from either path signs the returned account into the
 * NIMClient messaging service. Only when that succeeds is the user saved through UserManager and
 * sent to the student home for type 1, or the teacher home otherwise. Clicks are throttled by
 * ViewClickUtils, and onDestroy cancels the shared countdown timer.
 */
package com.garlaren.teacherlive.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.UserBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.listener.TimerCountListener;
import com.garlaren.teacherlive.manager.UserManager;
import com.garlaren.teacherlive.ui.student.activity.StudentMainActivity;
import com.garlaren.teacherlive.ui.teacher.activity.TeacherMainActivity;
import com.garlaren.teacherlive.utils.RxTimerUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.LoginEditView;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 登录注册页面
 */
public class LoginActivity extends BaseActivity {

    /**
     * Tab labels; onTabSelected switches on these exact strings, so renaming one means changing
     * its case there too.
     */
    private static final String[] TITLE = new String[]{"登录", "注册"};
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.loginPhone)
    LoginEditView loginPhone;
    @BindView(R.id.loginPwd)
    LoginEditView loginPwd;

    @BindView(R.id.llRegister)
    LinearLayout llRegister;
    @BindView(R.id.registerPhone)
    LoginEditView registerPhone;
    @BindView(R.id.registerPwd)
    LoginEditView registerPwd;
    @BindView(R.id.registerCode)
    LoginEditView registerCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTabLayout();
    }

    @Override
    public void setListener() {
        // The registration code field's button is the one that starts sendSms; the login panel has
        // only phone and password fields.
        registerCode.setBtnClickListener(view -> sendSms(view));
    }

    @OnClick({R.id.tvForgetPwd, R.id.btnLogin, R.id.btnRegister, R.id.tvRegisterDos})
    public void onViewClicked(View view) {
        // ViewClickUtils drops a click that it judges too soon after the last one before any
        // branch runs, which keeps login or register from firing twice.
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvForgetPwd:
                ActivityUtils.startActivity(ForgetPwdActivity.class);
                break;
            case R.id.btnLogin:
                login();
                break;
            case R.id.btnRegister:
                register();
                break;
        }
    }

    /**
     * 登录注册的TabLayout
     */
    private void initTabLayout() {
        // Adds one tab per TITLE entry in order, so index 0 is login and index 1 is register.
        for (String s : TITLE) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(s);
            tab.select();
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a custom view inflated from login_tab_select that carries
                // its text; onTabUnselected removes it again, so only the selected tab shows that
                // view.
                View view = View.inflate(getContext(), R.layout.login_tab_select, null);
                TextView tvSelect = view.findViewById(R.id.tvSelect);
                tvSelect.setText(tab.getText().toString());
                tab.setCustomView(view);
                switch (tab.getText().toString()) {
                    case "登录":
                        llLogin.setVisibility(View.VISIBLE);
                        llRegister.setVisibility(View.GONE);
                        break;
                    case "注册":
                        llLogin.setVisibility(View.GONE);
                        llRegister.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first tab is selected only after the listener is attached, so any selection callback
        // this raises reaches the listener and sets up the login panel.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (null != tab) {
            tab.select();
        }
    }

    /**
     * 发送验证码
     */
    private void sendSms(final Button view) {
        String phoneValue = registerPhone.getValue();
        // Reads the registration phone field, not the login one, and accepts only a value of
        // exactly 11 characters.
        if (TextUtils.isEmpty(phoneValue) || phoneValue.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        // The code type is 1 here but 3 on the password-reset screen. After a successful send, the
        // countdown below disables the button for 60 ticks.
        UserEngine.getCode(phoneValue, "1")
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object data) {
                        ToastUtils.showShort("验证码发送成功");
                        RxTimerUtil.getInstance().timer(60, new TimerCountListener() {
                            @Override
                            public void count(long time) {
                                view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                                view.setBackgroundResource(R.mipmap.btn_get_code_gray);
                                view.setText(String.valueOf(time));
                                view.setEnabled(false);
                            }

                            @Override
                            public void complete() {
                                view.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                                view.setBackgroundResource(R.mipmap.btn_get_code_blue);
                                view.setText("获取");
                                view.setEnabled(true);
                            }
                        });
                    }
                });
    }

    /**
     * 登录
     */
    private void login() {
        String phoneValue = loginPhone.getValue();
        if (TextUtils.isEmpty(phoneValue) || phoneValue.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        String pwdValue = loginPwd.getValue();
        if (TextUtils.isEmpty(pwdValue)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        UserEngine.login(phoneValue, pwdValue)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<UserBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(UserBean data) {
                        // A successful response with no body does nothing: no toast and no NIM
                        // login.
                        if (data != null) {
                            loginNim(data);
                        }
                    }
                });
    }

    /**
     * 登录云信sdk
     *
     * @param data 用户信息
     */
    private void loginNim(UserBean data) {
        // The NIM account and token come from the server's login reply, so this runs only after
        // UserEngine.login has succeeded.
        LoginInfo info = new LoginInfo(data.getInfo_yx_code(), data.getInfo_yx_token());
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        ToastUtils.showShort("登录成功");
                        // Because the user is saved only here, a failed NIM login leaves isLogin
                        // false, and the splash screen sends the user back to login next time.
                        UserManager.getInstance().saveUser(data);
                        // Type 1 opens the student home and any other type the teacher home.
                        // SplashActivity checks for type 2 instead, so the two agree only while
                        // types are 1 or 2.
                        if (TextUtils.equals(data.getUser_type(), "1")) {
                            ActivityUtils.startActivity(StudentMainActivity.class);
                        } else {
                            ActivityUtils.startActivity(TeacherMainActivity.class);
                        }
                        // Finishing removes the login screen from the back stack once the home
                        // screen has been started.
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Shows only the numeric NIM failure code; the user stays on this screen
                        // and can retry.
                        ToastUtils.showShort("" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // An exception is only printed, so the user sees no message.
                        exception.printStackTrace();
                    }
                });
    }

    /**
     * 注册
     */
    private void register() {
        String phoneValue = registerPhone.getValue();
        // Registration checks phone, code and password in that order and stops at the first bad or
        // empty field.
        if (TextUtils.isEmpty(phoneValue) || phoneValue.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        String codeValue = registerCode.getValue();
        if (TextUtils.isEmpty(codeValue)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        String pwdValue = registerPwd.getValue();
        if (TextUtils.isEmpty(pwdValue)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        UserEngine.register(phoneValue, pwdValue, codeValue, "")
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<UserBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(UserBean data) {
                        // As with login, an empty success body ends the flow before registerNim.
                        if (data != null) {
                            registerNim(data);
                        }
                    }
                });
    }

    /**
     * 登录云信sdk
     *
     * @param data 用户信息
     */
    private void registerNim(UserBean data) {
        // Works like loginNim except for the success message. The new account logs in to NIMClient
        // right away, and it is saved and routed only on success.
        LoginInfo info = new LoginInfo(data.getInfo_yx_code(), data.getInfo_yx_token());
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        ToastUtils.showShort("注册成功");
                        UserManager.getInstance().saveUser(data);
                        if (TextUtils.equals(data.getUser_type(), "1")) {
                            ActivityUtils.startActivity(StudentMainActivity.class);
                        } else {
                            ActivityUtils.startActivity(TeacherMainActivity.class);
                        }
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Same failure handling as loginNim: the code is shown in a toast and the
                        // screen stays open.
                        ToastUtils.showShort("" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels the shared RxTimerUtil countdown so a running code timer stops updating this
        // screen's button after it is destroyed.
        RxTimerUtil.getInstance().cancel();
        super.onDestroy();
    }
}
