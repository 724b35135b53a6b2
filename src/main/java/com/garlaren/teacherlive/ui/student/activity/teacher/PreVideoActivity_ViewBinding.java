/*
 * Assigns PreVideoActivity's video player field from a root view by id and nulls it in unbind; a
 * second unbind throws IllegalStateException.
 */
package com.garlaren.teacherlive.ui.student.activity.teacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.garlaren.teacherlive.R;

public class PreVideoActivity_ViewBinding implements Unbinder {
  private PreVideoActivity target;

  /**
   * Without an explicit root, the window's decor view is searched.
   */
  public PreVideoActivity_ViewBinding(PreVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreVideoActivity_ViewBinding(PreVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    PreVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
