/*
 * Connects SubjectDetailActivity's seven view fields to views by id, sends clicks on the "look at
 * all lessons" view to onViewClicked, and undoes both on unbind. findRequiredViewAsType and
 * findRequiredView throw, naming the field or method, if the layout lacks the id or the view has
 * another type. The clicked view is kept in a field of its own because the activity holds no
 * reference to it, and unbind needs it to remove the listener.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
    private SubjectDetailActivity target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View tvLookAllLessonView;

    public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubjectDetailActivity_ViewBinding(final SubjectDetailActivity target, View source) {
        this.target = target;

        View view;
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvTimeCycle = Utils.findRequiredViewAsType(source, R.id.tvTimeCycle, "field 'tvTimeCycle'", TextView.class);
        target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rvTeacher, "field 'rvTeacher'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tvLookAllLesson, "method 'onViewClicked'");
        tvLookAllLessonView = view;
        // The DebouncingOnClickListener adds its own filtering of repeated clicks on top of the
        // isFastClick check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SubjectDetailActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.tvTimeCycle = null;
        target.rvTeacher = null;
        target.webView = null;

        // Removing the listener drops the anonymous listener's reference to the activity along
        // with the view reference.
        tvLookAllLessonView.setOnClickListener(null);
        tvLookAllLessonView = null;
    }
}
