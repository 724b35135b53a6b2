/*
 * Binds SubjectSearchActivity's search box, title bar, two tag layouts and clear button to their
 * views by id, and sets them to null on unbind. The field named tabLayout is bound to
 * R.id.tabLayout as a TitleLayout. findRequiredViewAsType throws, naming the field, if a view is
 * missing or has another type. The one-argument constructor searches the activity's decor view;
 * the two-argument one searches whatever root it is given.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.TitleLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class SubjectSearchActivity_ViewBinding implements Unbinder {
    private SubjectSearchActivity target;

    public SubjectSearchActivity_ViewBinding(SubjectSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubjectSearchActivity_ViewBinding(SubjectSearchActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TitleLayout.class);
        target.flHot = Utils.findRequiredViewAsType(source, R.id.flHot, "field 'flHot'", QMUIFloatLayout.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
        target.flHistory = Utils.findRequiredViewAsType(source, R.id.flHistory, "field 'flHistory'", QMUIFloatLayout.class);
    }

    @Override
    public void unbind() {
        SubjectSearchActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields are cleared here; the clear button's listener is set by the activity's own
        // setListener, not by this binding.
        target.etSearch = null;
        target.tabLayout = null;
        target.flHot = null;
        target.tvClear = null;
        target.flHistory = null;
    }
}
