/*
 * Assigns the single timestamp TextView of a FigureDetailInfoAdapter.TimestampViewHolder from the
 * timestamp row layout, and clears it again once in unbind.
 */
package com.landetec.ui.figuredetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FigureDetailInfoAdapter$TimestampViewHolder_ViewBinding implements Unbinder {
  private FigureDetailInfoAdapter.TimestampViewHolder target;

  @UiThread
  public FigureDetailInfoAdapter$TimestampViewHolder_ViewBinding(
      FigureDetailInfoAdapter.TimestampViewHolder target, View source) {
    this.target = target;

    // Fails, naming timestampTextView, if source lacks that id or holds a view of another class.
    target.timestampTextView = Utils.findRequiredViewAsType(source, R.id.timestamp_textview, "field 'timestampTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FigureDetailInfoAdapter.TimestampViewHolder target = this.target;
    // target is null after the first unbind, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timestampTextView = null;
  }
}
