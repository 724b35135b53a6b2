/*
 * Connects CommitWorkActivity's two bound fields to views in its layout and sends ivSelectPic
 * clicks to onViewClicked; unbind undoes both and may run only once.
 */
package com.garlaren.teacherlive.ui.student.activity.lesson;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.BottomButton;

public class CommitWorkActivity_ViewBinding implements Unbinder {
  private CommitWorkActivity target;

  /**
   * Kept only so unbind can detach the click listener from ivSelectPic.
   */
  private View view7f090111;

  /**
   * Uses the window's decor view as the root searched for the ids.
   */
  public CommitWorkActivity_ViewBinding(CommitWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitWorkActivity_ViewBinding(final CommitWorkActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.ivSelectPic, "field 'ivSelectPic' and method 'onViewClicked'");
    target.ivSelectPic = Utils.castView(view, R.id.ivSelectPic, "field 'ivSelectPic'", ImageView.class);
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", BottomButton.class);
  }

  @Override
  public void unbind() {
    CommitWorkActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectPic = null;
    target.btnCommit = null;

    view7f090111.setOnClickListener(null);
    view7f090111 = null;
  }
}
