/*
 * Password-reset screen: the user enters a phone number, requests a code, then submits phone, code
 * and new password. sendSms is wired to the code field's button in init. It asks the server for a
 * code of type 3, and once the code is sent it runs a 60-step countdown that greys out and
 * disables that button until complete restores it. The commit click validates all three fields and
 * calls forgetPwd, finishing the screen on success. The countdown uses the shared RxTimerUtil
 * instance, which onDestroy cancels.
 */
package com.garlaren.teacherlive.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.listener.TimerCountListener;
import com.garlaren.teacherlive.utils.RxTimerUtil;
import com.garlaren.teacherlive.view.LoginEditView;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.llPhone)
    LoginEditView llPhone;
    @BindView(R.id.llCode)
    LoginEditView llCode;
    @BindView(R.id.llPwd)
    LoginEditView llPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        llCode.setBtnClickListener(view -> sendSms(view));
    }

    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        String phoneValue = llPhone.getValue();
        // Only an 11-character phone value passes, since just the length is checked. The checks
        // run in field order and stop at the first failure with a toast, so no request is sent.
        if (TextUtils.isEmpty(phoneValue) || phoneValue.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        String codeValue = llCode.getValue();
        if (TextUtils.isEmpty(codeValue)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        String pwdValue = llPwd.getValue();
        if (TextUtils.isEmpty(pwdValue)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // The loading dialog is handed to NetResponseObserver, and only success is overridden
        // here: a toast, then the screen closes.
        UserEngine.forgetPwd(phoneValue, pwdValue, codeValue)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object data) {
                        ToastUtils.showShort("密码修改成功");
                        ForgetPwdActivity.this.finish();
                    }
                });

    }

    /**
     * 发送验证码
     */
    private void sendSms(final Button view) {
        String phoneValue = llPhone.getValue();
        if (TextUtils.isEmpty(phoneValue) || phoneValue.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        UserEngine.getCode(phoneValue, "3")
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object data) {
                        ToastUtils.showShort("验证码发送成功");
                        // Each count tick repaints the button with the remaining value and keeps
                        // it disabled, so a second code cannot be requested until complete runs.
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

    @Override
    protected void onDestroy() {
        // Stops the shared countdown so its callbacks no longer touch this screen's button after
        // it is destroyed.
        RxTimerUtil.getInstance().cancel();
        super.onDestroy();
    }
}
