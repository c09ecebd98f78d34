/*
 * Resolves the four child views of a liker row into a LikerUserViewHolder's fields and clears them
 * again on unbind. Every lookup is required, so a layout lacking any of the ids fails at bind time
 * with a message naming the field. The binding holds its holder until unbind, and a second unbind
 * throws because the target is already cleared.
 */
package com.landetec.ui.likes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.lepsnap.R;

public class LikesAdapter$LikerUserViewHolder_ViewBinding implements Unbinder {
  private LikesAdapter.LikerUserViewHolder target;

  @UiThread
  public LikesAdapter$LikerUserViewHolder_ViewBinding(LikesAdapter.LikerUserViewHolder target,
      View source) {
    this.target = target;

    // These fields must be set before the adapter attaches click listeners to the follow buttons
    // in onCreateViewHolder.
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.likeruser_imageview_userphoto, "field 'avatarImageView'", CircleAsyncImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.likeruser_textview_name, "field 'nameTextView'", TextView.class);
    target.followImageButton = Utils.findRequiredViewAsType(source, R.id.likeruser_imagebutton_follow, "field 'followImageButton'", ImageButton.class);
    target.unfollowImageButton = Utils.findRequiredViewAsType(source, R.id.likeruser_imagebutton_unfollow, "field 'unfollowImageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikesAdapter.LikerUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.avatarImageView = null;
    target.nameTextView = null;
    target.followImageButton = null;
    target.unfollowImageButton = null;
  }
}
