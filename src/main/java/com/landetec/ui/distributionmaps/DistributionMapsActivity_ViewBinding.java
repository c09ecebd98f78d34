/*
 * Binds DistributionMapsActivity's toolbar and figure RecyclerView from the inflated layout, and
 * reads the keyline_1 dimension into photoGridSpace. unbind releases the two view references.
 */
package com.landetec.ui.distributionmaps;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class DistributionMapsActivity_ViewBinding implements Unbinder {
  private DistributionMapsActivity target;

  public DistributionMapsActivity_ViewBinding(DistributionMapsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.distributionmaps_toolbar, "field 'toolbar'", Toolbar.class);
    target.photosRecyclerView = Utils.findRequiredViewAsType(source, R.id.distributionmaps_recyclerview_figures, "field 'photosRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.photoGridSpace = res.getDimensionPixelSize(R.dimen.keyline_1);
  }

  @Override
  public void unbind() {
    DistributionMapsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first. photoGridSpace is not reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.photosRecyclerView = null;
  }
}
