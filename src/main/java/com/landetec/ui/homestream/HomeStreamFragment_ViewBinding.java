/*
 * Binds the fragment's refresh layout and recycler view and reads the grid gap and column count
 * from resources; unbind clears the two views and fails if called a second time.
 */
package com.landetec.ui.homestream;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class HomeStreamFragment_ViewBinding implements Unbinder {
  private HomeStreamFragment target;

  public HomeStreamFragment_ViewBinding(HomeStreamFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homestream_swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.photosRecyclerView = Utils.findRequiredViewAsType(source, R.id.homestream_recyclerview_photos, "field 'photosRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels, so photoGridSpace is ready for
    // the pixel arithmetic in the grid decoration and the cell width.
    target.photoGridSpace = res.getDimensionPixelSize(R.dimen.keyline_1);
    target.numOfPhotosInARow = res.getInteger(R.integer.num_of_home_grid_photos_in_a_row);
  }

  @Override
  public void unbind() {
    HomeStreamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two int fields are left as they are, since they hold no view references.
    target.swipeRefreshLayout = null;
    target.photosRecyclerView = null;
  }
}
