/*
 * Binds PhotoListFragment's three views from the layout through ButterKnife, reads its grid gap
 * size, and clears the views on unbind.
 */
package com.landetec.ui.categories;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class PhotoListFragment_ViewBinding implements Unbinder {

  private PhotoListFragment target;

  public PhotoListFragment_ViewBinding(PhotoListFragment target, View source) {
    this.target = target;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.photolist_layout_root, "field 'rootLayout'", CoordinatorLayout.class);
    target.photosRecyclerView = Utils.findRequiredViewAsType(source, R.id.photolist_recyclerview, "field 'photosRecyclerView'", RecyclerView.class);
    target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.photolist_loadingprogressbar, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
    // getDimensionPixelSize gives the gap in whole pixels for setFigureWidth. unbind leaves it
    // alone, since an int field cannot be nulled.
    target.photoGridSpace = source.getContext().getResources().getDimensionPixelSize(R.dimen.photo_grid_space);
  }

  @Override
  public void unbind() {
    PhotoListFragment target = this.target;
    // Unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.photosRecyclerView = null;
    target.contentLoadingProgressBar = null;
  }
}
