/*
 * Assigns the title and subtitle TextViews of a FigureDetailInfoAdapter.LocationViewHolder from
 * the location row layout. unbind later nulls both fields and the stored target, and a second
 * unbind is rejected.
 */
package com.landetec.ui.figuredetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FigureDetailInfoAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private FigureDetailInfoAdapter.LocationViewHolder target;

  @UiThread
  public FigureDetailInfoAdapter$LocationViewHolder_ViewBinding(
      FigureDetailInfoAdapter.LocationViewHolder target, View source) {
    this.target = target;

    // The ids belong to the location layout, so source must be a view inflated from that layout,
    // or the lookup fails.
    target.locationTitleTextView = Utils.findRequiredViewAsType(source, R.id.figuredetaillocation_textview_locationtitle, "field 'locationTitleTextView'", TextView.class);
    target.locationSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.figuredetaillocation_textview_locationsubtitle, "field 'locationSubtitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FigureDetailInfoAdapter.LocationViewHolder target = this.target;
    // Throws on a second call, since target is nulled below on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTitleTextView = null;
    target.locationSubtitleTextView = null;
  }
}
