/*
 * Looks up the photo cell's square image view and stores it in
 * PublishPhotoViewHolder.photoImageview; a missing or mistyped view makes construction fail.
 */
package com.landetec.ui.publish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.SquareImageView;
import com.landetec.lepsnap.R;

public class PublishPhotosAdapter$PublishPhotoViewHolder_ViewBinding implements Unbinder {
  private PublishPhotosAdapter.PublishPhotoViewHolder target;

  public PublishPhotosAdapter$PublishPhotoViewHolder_ViewBinding(
      PublishPhotosAdapter.PublishPhotoViewHolder target, View source) {
    this.target = target;

    target.photoImageview = Utils.findRequiredViewAsType(source, R.id.publishphoto_imageview, "field 'photoImageview'", SquareImageView.class);
  }

  @Override
  public void unbind() {
    PublishPhotosAdapter.PublishPhotoViewHolder target = this.target;
    // Clearing target first makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageview = null;
  }
}
