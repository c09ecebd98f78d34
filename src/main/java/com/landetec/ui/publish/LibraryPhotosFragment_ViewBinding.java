/*
 * Binds the fragment's recycler view by id and reads its grid spacing and column count from
 * resources when the view is bound; unbind clears only the recycler view.
 */
package com.landetec.ui.publish;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class LibraryPhotosFragment_ViewBinding implements Unbinder {
  private LibraryPhotosFragment target;

  public LibraryPhotosFragment_ViewBinding(LibraryPhotosFragment target, View source) {
    this.target = target;

    target.libraryPhotosRecyclerView = Utils.findRequiredViewAsType(source, R.id.libraryphotos_recyclerview, "field 'libraryPhotosRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Spacing is converted to whole pixels; the column count is an integer resource used by both
    // the layout manager and the spacing decoration.
    target.photoGridSpace = res.getDimensionPixelSize(R.dimen.photo_grid_space);
    target.numOfPhotosInARow = res.getInteger(R.integer.num_of_library_grid_photos_in_a_row);
  }

  @Override
  public void unbind() {
    LibraryPhotosFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.libraryPhotosRecyclerView = null;
  }
}
