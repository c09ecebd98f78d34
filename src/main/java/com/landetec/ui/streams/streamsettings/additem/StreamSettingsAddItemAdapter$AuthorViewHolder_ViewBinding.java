/*
 * Fills an author row holder's four view fields from the row layout. Each lookup is required and
 * type-checked, throwing if the view is missing or has another type. unbind nulls them and may run
 * only once.
 */
package com.landetec.ui.streams.streamsettings.additem;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.customviews.FadingEdgeTextView;
import com.landetec.lepsnap.R;

public class StreamSettingsAddItemAdapter$AuthorViewHolder_ViewBinding implements Unbinder {
  private StreamSettingsAddItemAdapter.AuthorViewHolder target;

  public StreamSettingsAddItemAdapter$AuthorViewHolder_ViewBinding(
      StreamSettingsAddItemAdapter.AuthorViewHolder target, View source) {
    this.target = target;

    // The adapter toggles visibility on both buttons for every bind, so both must exist in the row
    // layout.
    target.userPhotoImageView = Utils.findRequiredViewAsType(source, R.id.adduser_imageview_photo, "field 'userPhotoImageView'", CircleAsyncImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.adduser_textview_username, "field 'userNameTextView'", FadingEdgeTextView.class);
    target.addUserImageButton = Utils.findRequiredViewAsType(source, R.id.adduser_imagebutton_add, "field 'addUserImageButton'", ImageButton.class);
    target.removeUserImageButton = Utils.findRequiredViewAsType(source, R.id.adduser_imagebutton_remove, "field 'removeUserImageButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    StreamSettingsAddItemAdapter.AuthorViewHolder target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhotoImageView = null;
    target.userNameTextView = null;
    target.addUserImageButton = null;
    target.removeUserImageButton = null;
  }
}
