/*
 * Connects SelectCatInfoActivity's subject list and commit button to the views with matching ids,
 * and clears them on unbind. Lookup uses the window's decor view unless a root view is passed.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.BottomButton;

public class SelectCatInfoActivity_ViewBinding implements Unbinder {
  private SelectCatInfoActivity target;

  @UiThread
  public SelectCatInfoActivity_ViewBinding(SelectCatInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCatInfoActivity_ViewBinding(SelectCatInfoActivity target, View source) {
    this.target = target;

    target.rvCat = Utils.findRequiredViewAsType(source, R.id.rvCat, "field 'rvCat'", RecyclerView.class);
    // Throws when a view is missing or has another type, naming the field.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", BottomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCatInfoActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCat = null;
    target.btnCommit = null;
  }
}
