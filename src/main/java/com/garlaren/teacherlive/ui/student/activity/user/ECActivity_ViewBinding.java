/*
 * Connects an ECActivity to its layout. It finds the picture, commit button, title bar, heading
 * and demo image and assigns them to the activity's fields. The picture is the only click target,
 * and taps on it go to onViewClicked. unbind reverses both steps and may run once.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.BottomButton;
import com.garlaren.teacherlive.view.TitleLayout;

public class ECActivity_ViewBinding implements Unbinder {
  private ECActivity target;

  private View ivPicView;

  /**
   * Binds against the window's decor view, so the content view must be set first.
   */
  public ECActivity_ViewBinding(ECActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ECActivity_ViewBinding(final ECActivity target, View source) {
    this.target = target;

    View view;
    // The picture is both a bound field and a click target, so it is found once and then cast,
    // which throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.ivPic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", BottomButton.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivDemo = Utils.findRequiredViewAsType(source, R.id.ivDemo, "field 'ivDemo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ECActivity target = this.target;
    // A null target means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.btnCommit = null;
    target.titleLayout = null;
    target.tvTitle = null;
    target.ivDemo = null;

    // Removing the listener drops the last reference from the picture view back to the activity.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
  }
}
