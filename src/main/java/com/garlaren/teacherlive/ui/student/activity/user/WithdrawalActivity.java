/*
 * Collects a name, an account and an amount and submits them as a withdrawal request through
 * UserEngine.addDraw. Each field is checked in order, and the first empty one shows a prompt and
 * stops the submit. On success the form closes and the withdrawal record screen opens; the title
 * bar's right text opens that same screen at any time.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.BottomButton;
import com.garlaren.teacherlive.view.TitleLayout;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.etName)
    AppCompatEditText etName;
    @BindView(R.id.etAccount)
    AppCompatEditText etAccount;
    @BindView(R.id.etMoney)
    AppCompatEditText etMoney;
    @BindView(R.id.btnCommit)
    BottomButton btnCommit;

    @Override
    protected void init(Bundle savedInstanceState) {
        // isFastClick drops rapid repeat taps so only one record screen is opened.
        titleLayout.setRightTv("提现记录", view -> {
            if (!ViewClickUtils.isFastClick()) {
                ActivityUtils.startActivity(WithdrawalRecordActivity.class);
            }
        });
    }

    @Override
    public void setListener() {
        btnCommit.setOnClickListener(v -> {
            // Input is trimmed, so a field holding only spaces counts as empty and gets the
            // prompt.
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入姓名");
                return;
            }
            String account = etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShort("请输入帐号");
                return;
            }
            String money = etMoney.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                ToastUtils.showShort("请输入提现金额");
                return;
            }
            // All three values go to the server as the trimmed text, with no number conversion
            // here.
            commit(name, account, money);
        });
    }

    private void commit(String name, String account, String money) {
        UserEngine.addDraw(name, account, money)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object o) {
                        ToastUtils.showShort("提交成功");
                        // The form is finished before the record screen starts, so pressing back
                        // on the record screen does not return to the submitted form.
                        finish();
                        ActivityUtils.startActivity(WithdrawalRecordActivity.class);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }
}
