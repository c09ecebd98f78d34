/*
 * Connects the text and tick fields of a MultipleStringItemView to their views in the inflated
 * layout, and clears them again on unbind. A lookup fails at bind time if an id is missing or the
 * view has the wrong type.
 */
package com.landetec.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class MultipleStringItemView_ViewBinding implements Unbinder {

  private MultipleStringItemView target;

  @UiThread
  public MultipleStringItemView_ViewBinding(MultipleStringItemView target, View view) {
    this.target = target;

    target.valueTextView = Utils.findRequiredViewAsType(view, R.id.fieldoption_textview_value, "field 'valueTextView'", TextView.class);
    target.tickImageView = Utils.findRequiredViewAsType(view, R.id.fieldoption_imageview_selected, "field 'tickImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleStringItemView target = this.target;
    // unbind may run only once. Clearing target first makes a repeated call throw instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the item view's fields are null, so setValue or setSelected would then fail.
    target.valueTextView = null;
    target.tickImageView = null;
  }
}
