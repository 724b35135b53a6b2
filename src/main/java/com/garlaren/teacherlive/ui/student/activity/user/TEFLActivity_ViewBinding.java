/*
 * Finds the image and commit-button views by id and assigns them to the activity's fields. It also
 * attaches a debouncing click listener to the image that calls onViewClicked. unbind clears the
 * fields and removes that listener, and throws IllegalStateException if called a second time.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.BottomButton;

public class TEFLActivity_ViewBinding implements Unbinder {
    private TEFLActivity target;

    private View ivPicView;

    public TEFLActivity_ViewBinding(TEFLActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TEFLActivity_ViewBinding(TEFLActivity target, View source) {
        this.target = target;

        View view;
        // The image view is needed both as a field and as a click target, so it is looked up once
        // and kept in ivPicView for unbind.
        view = Utils.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'onViewClicked'");
        target.ivPic = Utils.castView(view, R.id.ivPic, "field 'ivPic'", ImageView.class);
        ivPicView = view;
        // DebouncingOnClickListener ignores clicks that come right after one it has just handled,
        // so rapid taps open the photo dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", BottomButton.class);
    }

    @Override
    public void unbind() {
        TEFLActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.btnCommit = null;

        // The listener refers to the target, so it is removed here to drop that reference along
        // with the fields.
        ivPicView.setOnClickListener(null);
        ivPicView = null;
    }
}
