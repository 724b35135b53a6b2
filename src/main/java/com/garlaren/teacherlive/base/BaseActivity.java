/*
 * Base for the app's activities, layered on BasePhotoActivity's photo flow. onCreate sets
 * orientation, inflates getLayoutId, binds ButterKnife views, registers with EventBus when
 * isUseEventBus is true, styles the status bar, then calls init and setListener in that order.
 * onDestroy undoes the binding and registration. Subclasses tune the setup by overriding the
 * boolean hooks, and may register one listener that receives activity results after the photo
 * handling in the superclass.
 */
package com.garlaren.teacherlive.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.listener.ActivityResultListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BasePhotoActivity {
    private Unbinder unbinder;
    private ActivityResultListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isPortraitMode()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The content view must be set before ButterKnife.bind, because binding looks up the
        // annotated views in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (isNeedSettingStatusBar()){
            QMUIStatusBarHelper.translucent(this);
        }
        if (isStatusBarLightMode()){
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        // init runs after views are bound and EventBus is registered, so subclasses can use both.
        // setListener runs after init.
        init(savedInstanceState);
        setListener();
    }

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        // Checks the same hook as onCreate, so the hook must return the same value for the whole
        // life of the activity.
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMain(MessageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventBackground(MessageEvent event) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventStickyMain(MessageEvent event) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void eventStickyBackground(MessageEvent event) {
    }

    public boolean isPortraitMode() {
        return true;
    }

    protected abstract int getLayoutId();

    public boolean isUseEventBus() {
        return false;
    }

    public boolean isNeedSettingStatusBar(){return true;}

    public boolean isStatusBarLightMode(){return true;}

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setActivityResultListener(ActivityResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass runs first, so photo results are handled before the listener sees them.
        // The listener gets the request code and data but not the result code.
        super.onActivityResult(requestCode, resultCode, data);
        if (listener != null) {
            listener.result(requestCode, data);
        }
    }

    public Activity getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    public void setListener(){};
}
