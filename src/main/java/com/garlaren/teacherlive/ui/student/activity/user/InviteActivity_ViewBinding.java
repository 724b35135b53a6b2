/*
 * Assigns the order and register labels of an InviteActivity's layout to its fields. Taps on the
 * invite button go through a debouncing listener to onViewClicked. unbind clears the fields and
 * removes that listener.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for the invite button.
   */
  private View btnInviteView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    // The button is looked up only as a click target, so a missing id throws here even though no
    // field receives it.
    view = Utils.findRequiredView(source, R.id.btnInvite, "method 'onViewClicked'");
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvRegister = null;

    // Detaching the listener removes the captured reference from the button back to the activity.
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
  }
}
