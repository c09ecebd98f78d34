/*
 * Assigns the title and description TextViews of a FigureDetailInfoAdapter.InfoFieldViewHolder
 * from its row layout by resource id, and nulls them again in unbind. That happens once per
 * instance.
 */
package com.landetec.ui.figuredetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FigureDetailInfoAdapter$InfoFieldViewHolder_ViewBinding implements Unbinder {
  private FigureDetailInfoAdapter.InfoFieldViewHolder target;

  @UiThread
  public FigureDetailInfoAdapter$InfoFieldViewHolder_ViewBinding(
      FigureDetailInfoAdapter.InfoFieldViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.figuredetail_textview_infotitle, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.figuredetail_textview_infodescription, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FigureDetailInfoAdapter.InfoFieldViewHolder target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
