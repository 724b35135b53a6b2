/*
 * Loads the user's invite figures when the screen opens and writes the two values from
 * InviteInfoBean into the order and register labels.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.InviteInfoBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

public class InviteActivity extends BaseActivity {

  @BindView(R.id.tvOrder)
  TextView tvOrder;
  @BindView(R.id.tvRegister)
  TextView tvRegister;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_invite;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // The request starts from init, so the labels show their layout defaults until the response
    // arrives.
    getInviteInfo();
  }

  private void getInviteInfo() {
    // bindToLifecycle ties the subscription to the activity's lifecycle, and a loading dialog is
    // handed to the observer for this request.
    UserEngine.getInviteInfo()
        .compose(this.bindToLifecycle())
        .subscribe(
            new NetResponseObserver<InviteInfoBean>(new CommonLoadingDialog(getContext())) {
              @Override
              public void success(InviteInfoBean inviteInfoBean) {
                // A null body leaves both labels unchanged instead of failing.
                if (inviteInfoBean != null) {
                  tvOrder.setText(inviteInfoBean.getShare_orders());
                  tvRegister.setText(inviteInfoBean.getInvite_nums());
                }
              }
            });
  }

  @OnClick(R.id.btnInvite)
  public void onViewClicked() {
  }
}
