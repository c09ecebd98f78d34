/*
 * Attaches the action cell's square frame layout and logo image from the item view to
 * PublishPhotoActionViewHolder's fields. Construction fails if either id is missing or has the
 * wrong type. unbind nulls both fields and clears the target.
 */
package com.landetec.ui.publish;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.SquareFrameLayout;
import com.landetec.lepsnap.R;

public class PublishPhotosAdapter$PublishPhotoActionViewHolder_ViewBinding implements Unbinder {
  private PublishPhotosAdapter.PublishPhotoActionViewHolder target;

  public PublishPhotosAdapter$PublishPhotoActionViewHolder_ViewBinding(
      PublishPhotosAdapter.PublishPhotoActionViewHolder target, View source) {
    this.target = target;

    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.publishphotoaction_layout_action, "field 'actionLayout'", SquareFrameLayout.class);
    target.actionImageView = Utils.findRequiredViewAsType(source, R.id.publishphotoaction_imageview_actionlogo, "field 'actionImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishPhotosAdapter.PublishPhotoActionViewHolder target = this.target;
    // A null target means unbind already ran; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionLayout = null;
    target.actionImageView = null;
  }
}
