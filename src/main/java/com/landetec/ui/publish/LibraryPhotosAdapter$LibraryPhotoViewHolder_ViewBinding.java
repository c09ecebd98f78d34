/*
 * Fills a library photo holder's image view and selection overlay from its item view when the
 * holder is built, and clears both on unbind.
 */
package com.landetec.ui.publish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.SquareImageView;
import com.landetec.lepsnap.R;

public class LibraryPhotosAdapter$LibraryPhotoViewHolder_ViewBinding implements Unbinder {
  private LibraryPhotosAdapter.LibraryPhotoViewHolder target;

  public LibraryPhotosAdapter$LibraryPhotoViewHolder_ViewBinding(
      LibraryPhotosAdapter.LibraryPhotoViewHolder target, View source) {
    this.target = target;

    // Both views must exist in the item layout, and the image view is cast to SquareImageView.
    target.libraryPhotoImageView = Utils.findRequiredViewAsType(source, R.id.libraryphoto_imageview, "field 'libraryPhotoImageView'", SquareImageView.class);
    target.selectedView = Utils.findRequiredView(source, R.id.libraryphoto_view_selected, "field 'selectedView'");
  }

  @Override
  public void unbind() {
    LibraryPhotosAdapter.LibraryPhotoViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.libraryPhotoImageView = null;
    target.selectedView = null;
  }
}
