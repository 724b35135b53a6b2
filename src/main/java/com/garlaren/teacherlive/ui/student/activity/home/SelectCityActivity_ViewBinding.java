/*
 * Connects SelectCityActivity's header text, city list and letter index fields to views under a
 * source view, and sets them back to null in unbind. The one-argument constructor uses the
 * activity window's decor view as that source.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.city.LetterListView;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view is not the given class,
    // and it names the field in that message.
    target.tvPosCity = Utils.findRequiredViewAsType(source, R.id.tvPosCity, "field 'tvPosCity'", TextView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rvCity, "field 'rvCity'", RecyclerView.class);
    target.letterView = Utils.findRequiredViewAsType(source, R.id.letterView, "field 'letterView'", LetterListView.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind a second time throws the exception
    // above.
    this.target = null;

    target.tvPosCity = null;
    target.rvCity = null;
    target.letterView = null;
  }
}
