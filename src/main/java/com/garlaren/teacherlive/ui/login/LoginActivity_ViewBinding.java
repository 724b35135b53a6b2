/*
 * Connects a LoginActivity to its layout. The constructor looks up eight views and stores them in
 * the activity's fields. It then wires four clickable views so that every click goes to the
 * activity's single onViewClicked handler, which must tell them apart by view id. Those click
 * views are also kept here so that unbind can detach their listeners. unbind undoes what the
 * constructor set up and may run only once per binding; a second call throws.
 */
package com.garlaren.teacherlive.ui.login;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.LoginEditView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the activity has no field for this
   * view.
   */
  private View tvForgetPwd;

  private View btnLogin;

  private View btnRegister;

  private View tvRegisterDos;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so the field is never silently left null.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.loginPhone, "field 'loginPhone'", LoginEditView.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.loginPwd, "field 'loginPwd'", LoginEditView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.registerPhone, "field 'registerPhone'", LoginEditView.class);
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.registerCode, "field 'registerCode'", LoginEditView.class);
    target.registerPwd = Utils.findRequiredViewAsType(source, R.id.registerPwd, "field 'registerPwd'", LoginEditView.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.llRegister, "field 'llRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onViewClicked'");
    tvForgetPwd = view;
    // DebouncingOnClickListener ignores further clicks until the main loop has handled the current
    // one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    btnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onViewClicked'");
    btnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegisterDos, "method 'onViewClicked'");
    tvRegisterDos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any second unbind throw. The activity fields are then nulled and
    // the listeners removed, so the views stop calling back into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.loginPhone = null;
    target.loginPwd = null;
    target.llLogin = null;
    target.registerPhone = null;
    target.registerCode = null;
    target.registerPwd = null;
    target.llRegister = null;

    tvForgetPwd.setOnClickListener(null);
    tvForgetPwd = null;
    btnLogin.setOnClickListener(null);
    btnLogin = null;
    btnRegister.setOnClickListener(null);
    btnRegister = null;
    tvRegisterDos.setOnClickListener(null);
    tvRegisterDos = null;
  }
}
