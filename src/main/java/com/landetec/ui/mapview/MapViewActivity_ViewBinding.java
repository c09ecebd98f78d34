/*
 * Wires a MapViewActivity to its layout. The constructor finds the toolbar and the figures
 * RecyclerView in the source view, stores them in the activity's fields, and reads a pixel spacing
 * from resources. unbind clears the view references and works only once per binding; a second call
 * throws.
 */
package com.landetec.ui.mapview;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intercom.android.sdk.R;

public class MapViewActivity_ViewBinding implements Unbinder {
  private MapViewActivity target;

  public MapViewActivity_ViewBinding(MapViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photosRecyclerView = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.mapview_recyclerview_figures, "field 'photosRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The keyline_1 dimension becomes whole pixels for the current display density, and unbind
    // leaves this int in place.
    target.photoGridSpace = res.getDimensionPixelSize(com.landetec.lepsnap.R.dimen.keyline_1);
  }

  @Override
  public void unbind() {
    MapViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.photosRecyclerView = null;
  }
}
