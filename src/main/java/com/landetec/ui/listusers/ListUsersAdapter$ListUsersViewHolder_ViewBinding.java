/*
 * Binds the six views of a ListUsersAdapter row holder from the inflated item view and clears them
 * again on unbind. The six are the figures strip, the follow and unfollow buttons, the name, the
 * follower count and the avatar. Each lookup throws an exception naming the field if the id is
 * missing or the view has another type, so the row layout must contain all six ids.
 */
package com.landetec.ui.listusers;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.customviews.FadingEdgeTextView;
import com.landetec.lepsnap.R;

public class ListUsersAdapter$ListUsersViewHolder_ViewBinding implements Unbinder {

  private ListUsersAdapter.ListUsersViewHolder target;

  /**
   * Lookups run in field declaration order. No click listeners are attached here, because the
   * adapter sets them itself in onCreateViewHolder.
   */
  @UiThread
  public ListUsersAdapter$ListUsersViewHolder_ViewBinding(ListUsersAdapter.ListUsersViewHolder target, View source) {
    this.target = target;

    target.listUserFiguresRecyclerView = Utils.findRequiredViewAsType(source, R.id.listuser_recyclerview_figures, "field 'listUserFiguresRecyclerView'", RecyclerView.class);

    target.listUserFollowButton = Utils.findRequiredViewAsType(source, R.id.listuser_imagebutton_follow, "field 'listUserFollowButton'", ImageButton.class);

    target.listUserUnfollowButton = Utils.findRequiredViewAsType(source, R.id.listuser_imagebutton_unfollow, "field 'listUserUnfollowButton'", ImageButton.class);

    target.listUserNameTextView = Utils.findRequiredViewAsType(source, R.id.listuser_textview_name, "field 'listUserNameTextView'", FadingEdgeTextView.class);

    target.listUserFollowerCountTextView = Utils.findRequiredViewAsType(source, R.id.listuser_textview_followercount, "field 'listUserFollowerCountTextView'", TextView.class);

    target.listUserPhotoCircleAsyncImageView = Utils.findRequiredViewAsType(source, R.id.listuser_imageview_userphoto, "field 'listUserPhotoCircleAsyncImageView'", CircleAsyncImageView.class);
  }

  /**
   * target is cleared before the fields, so a second unbind throws IllegalStateException and does
   * not touch the holder again.
   */
  @Override
  public void unbind() {
    ListUsersAdapter.ListUsersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listUserFiguresRecyclerView = null;

    target.listUserFollowButton = null;

    target.listUserUnfollowButton = null;

    target.listUserNameTextView = null;

    target.listUserFollowerCountTextView = null;

    target.listUserPhotoCircleAsyncImageView = null;
  }
}
