/*
 * Base for the app's fragments. onCreateView inflates getLayoutId, binds views and optionally
 * registers with EventBus. onActivityCreated then runs init, visibleInitData if the fragment is
 * already marked visible, and setListener. setUserVisibleHint records visibility and, once the
 * activity exists, calls visibleInitData again. onDestroyView undoes the binding and registration
 * done for that view. Photo picking is handed to the host activity when it is a BasePhotoActivity.
 */
package com.garlaren.teacherlive.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlaren.teacherlive.event.MessageEvent;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment {
    /**
     * Set by setUserVisibleHint. It can arrive before onActivityCreated, so it is kept until then.
     */
    private boolean isVisible = false;

    private View contentView;

    /**
     * Guards visibleInitData from running before init has been called.
     */
    private boolean isActivityCreated = false;

    private Unbinder unbinder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        init(savedInstanceState);
        // Covers the case where the visibility hint arrived before the activity existed.
        if (isVisible) visibleInitData();
        setListener();
    }

    protected abstract void init(Bundle savedInstanceState);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Once created, visibleInitData runs on every hint change, whether the fragment becomes
        // visible or hidden.
        if (isActivityCreated) {
            visibleInitData();
        }
    }

    public void visibleInitData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, contentView);
        if (isUseEventBus()) {
            // Registered here and unregistered in onDestroyView, so each created view is paired
            // with one registration.
            EventBus.getDefault().register(this);
        }
        initView(contentView);
        return contentView;
    }

    public void initView(View contentView) {
    }

    protected abstract int getLayoutId();
    /**
     * Sets the given view to full width and to the status bar's height, so it can stand in for the
     * bar's space.
     */
    protected void initViewStub(View emptyView){
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        LinearLayoutCompat.LayoutParams layoutParams=new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
        emptyView.setLayoutParams(layoutParams);
    }
    public boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // The order matches onCreateView in reverse: unbind the views, then unregister.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (contentView != null) {
            contentView = null;
        }
        super.onDestroyView();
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

    @Override
    public Activity getContext() {
        return getActivity();
    }

    public void showDefaultPhotoDialog(BasePhotoActivity.OnPhotoFileListener onPhotoFileListener) {
        Activity activity = getContext();
        // Does nothing when the host activity is not a BasePhotoActivity or the fragment is
        // detached.
        if (activity instanceof BasePhotoActivity) {
            ((BasePhotoActivity) activity).showDefaultPhotoDialog(onPhotoFileListener);
        }
    }
    public void setListener(){};
}
