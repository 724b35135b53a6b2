/*
 * Connects a TeacherUserDataActivity to its views. The constructor looks up the head image and six
 * HCommonLinearLayout rows by id and writes them into the activity's fields. It then gives each of
 * seven rows (those six plus llUserHead) a debouncing click listener that forwards to
 * target.onViewClicked. The constructor must run after the activity's layout is set, or the
 * required lookups throw. unbind must then run once to drop the fields and the listeners that
 * capture the activity.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Binds the user-data activity's views and sends clicks on seven rows to target.onViewClicked;
 * unbind removes both the fields and the listeners.
 */
public class TeacherUserDataActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it to tell whether unbinding has already happened.
     */
    private TeacherUserDataActivity target;

    /**
     * Kept only so unbind can remove the listeners; llUserHead has no field on the activity, so
     * viewUserHead is its only reference here.
     */
    private View viewNickName;
    private View viewUserHead;
    private View viewName;
    private View viewTitle;
    private View viewLesson;
    private View viewSchool;
    private View viewExpress;

    @UiThread
    public TeacherUserDataActivity_ViewBinding(TeacherUserDataActivity target) {
        // Searches from the window's decor view, so any view in the activity's content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherUserDataActivity_ViewBinding(final TeacherUserDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // QMUIRadiusImageView; the quoted text names the field in that error.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", QMUIRadiusImageView.class);
        // Found once and reused for both the field cast and the listener, so the field and the
        // click source are the same view.
        view = Utils.findRequiredView(source, R.id.llNickName, "field 'llNickName' and method 'onViewClicked'");
        target.llNickName = Utils.castView(view, R.id.llNickName, "field 'llNickName'", HCommonLinearLayout.class);
        viewNickName = view;
        // DebouncingOnClickListener drops a click that comes before the main thread has run the
        // re-enable it posts after a click, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven rows share one handler, so onViewClicked must tell them apart by p0's
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llName, "field 'llName' and method 'onViewClicked'");
        target.llName = Utils.castView(view, R.id.llName, "field 'llName'", HCommonLinearLayout.class);
        viewName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llTitle, "field 'llTitle' and method 'onViewClicked'");
        target.llTitle = Utils.castView(view, R.id.llTitle, "field 'llTitle'", HCommonLinearLayout.class);
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llLesson, "field 'llLesson' and method 'onViewClicked'");
        target.llLesson = Utils.castView(view, R.id.llLesson, "field 'llLesson'", HCommonLinearLayout.class);
        viewLesson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSchool, "field 'llSchool' and method 'onViewClicked'");
        target.llSchool = Utils.castView(view, R.id.llSchool, "field 'llSchool'", HCommonLinearLayout.class);
        viewSchool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llExpress, "field 'llExpress' and method 'onViewClicked'");
        target.llExpress = Utils.castView(view, R.id.llExpress, "field 'llExpress'", HCommonLinearLayout.class);
        viewExpress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up only for its click; no activity field is assigned, so after this it is
        // reachable only through viewUserHead.
        view = Utils.findRequiredView(source, R.id.llUserHead, "method 'onViewClicked'");
        viewUserHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherUserDataActivity target = this.target;
        // A second unbind throws here, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserHead = null;
        target.llNickName = null;
        target.llName = null;
        target.llTitle = null;
        target.llLesson = null;
        target.llSchool = null;
        target.llExpress = null;

        // The anonymous listeners hold target, so removing them stops the views from keeping the
        // activity reachable after unbind.
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewName.setOnClickListener(null);
        viewName = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewLesson.setOnClickListener(null);
        viewLesson = null;
        viewSchool.setOnClickListener(null);
        viewSchool = null;
        viewExpress.setOnClickListener(null);
        viewExpress = null;
        viewUserHead.setOnClickListener(null);
        viewUserHead = null;
    }
}
