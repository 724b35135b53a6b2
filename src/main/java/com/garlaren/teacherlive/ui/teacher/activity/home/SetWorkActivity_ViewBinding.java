/*
 * Binds the homework screen's title field, photo view and next button, and routes clicks on the
 * photo and the button to onViewClicked, which tells them apart by view id. The clickable views
 * are kept so unbind can remove their listeners as well as null the fields.
 */
package com.garlaren.teacherlive.ui.teacher.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SetWorkActivity_ViewBinding implements Unbinder {
    private SetWorkActivity target;
    /**
     * Held only so unbind can detach the click listeners.
     */
    private View ivPicClickView;
    private View btnNextClickView;

    public SetWorkActivity_ViewBinding(SetWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetWorkActivity_ViewBinding(SetWorkActivity target, View source) {
        this.target = target;

        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", AppCompatEditText.class);
        View view;
        // One lookup serves both the field and the click listener, so the error text names both.
        view = Utils.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'onViewClicked'");
        target.ivPic = Utils.castView(view, R.id.ivPic, "field 'ivPic'", ImageView.class);
        ivPicClickView = view;
        // The debouncing listener filters out rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", QMUIRoundButton.class);
        btnNextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetWorkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.ivPic = null;
        target.btnNext = null;

        // Removing the listeners stops these views from calling into the activity after unbind.
        ivPicClickView.setOnClickListener(null);
        ivPicClickView = null;
        btnNextClickView.setOnClickListener(null);
        btnNextClickView = null;
    }
}
