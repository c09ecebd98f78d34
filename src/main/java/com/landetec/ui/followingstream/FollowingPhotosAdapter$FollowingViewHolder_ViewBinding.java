/*
 * Binds and releases the view fields of a following-stream row holder. The constructor looks up
 * each required child view of the inflated row by its resource id and stores it, typed, into the
 * matching holder field; Utils.findRequiredViewAsType fails with a message naming the field if a
 * view is absent or has another type. unbind then clears the holder reference first and nulls
 * every field, so the calls must come in order: construct once, unbind once.
 */
package com.landetec.ui.followingstream;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;

public class FollowingPhotosAdapter$FollowingViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set by the constructor and cleared by unbind, which is how a second
   * unbind call is detected.
   */
  private FollowingPhotosAdapter.FollowingViewHolder target;

  /**
   * Runs on the UI thread because it walks the view tree of source, the row view; every id below
   * must exist in it with the listed type or binding throws.
   */
  @UiThread
  public FollowingPhotosAdapter$FollowingViewHolder_ViewBinding(FollowingPhotosAdapter.FollowingViewHolder target,
      View source) {
    this.target = target;

    // The quoted description is only used in the exception message when the lookup fails, so it
    // names the holder field rather than the view.
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.following_layout_user, "field 'userLayout'", LinearLayout.class);
    target.followingNameTextView = Utils.findRequiredViewAsType(source, R.id.following_textview_name, "field 'followingNameTextView'", TextView.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.following_imageview_userphoto, "field 'userPhoto'", AsyncImageView.class);
    target.deleteRecommendedUserButton = Utils.findRequiredViewAsType(source, R.id.following_imagebutton_delete, "field 'deleteRecommendedUserButton'", ImageButton.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.following_button_follow, "field 'followButton'", Button.class);
    target.unfollowButton = Utils.findRequiredViewAsType(source, R.id.following_button_unfollow, "field 'unfollowButton'", Button.class);
    target.followingPhoto = Utils.findRequiredViewAsType(source, R.id.following_imageview_followingphoto, "field 'followingPhoto'", AsyncImageView.class);
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.following_layout_category, "field 'categoryLayout'", LinearLayout.class);
    target.followingItemTitle = Utils.findRequiredViewAsType(source, R.id.following_textview_title, "field 'followingItemTitle'", TextView.class);
    target.followingItemSubtitle = Utils.findRequiredViewAsType(source, R.id.following_textview_subtitle, "field 'followingItemSubtitle'", TextView.class);
    target.captionContainer = Utils.findRequiredViewAsType(source, R.id.following_linearlayout_caption, "field 'captionContainer'", LinearLayout.class);
    target.captionTextView = Utils.findRequiredViewAsType(source, R.id.following_textview_caption, "field 'captionTextView'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.following_linearlayout_like, "field 'likeLayout'", LinearLayout.class);
    target.likeImageView = Utils.findRequiredViewAsType(source, R.id.following_imageview_like, "field 'likeImageView'", ImageView.class);
    target.likeCountTextView = Utils.findRequiredViewAsType(source, R.id.following_textview_likecount, "field 'likeCountTextView'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.following_linearlayout_comment, "field 'commentLayout'", LinearLayout.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.following_imageview_comment, "field 'commentButton'", ImageView.class);
    target.commentCountTextView = Utils.findRequiredViewAsType(source, R.id.following_textview_commentcount, "field 'commentCountTextView'", TextView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.following_imageview_share, "field 'shareButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingPhotosAdapter.FollowingViewHolder target = this.target;
    // Calling unbind a second time is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared so this binding no longer keeps the
    // holder reachable.
    this.target = null;

    // Nulling every field lets the holder release its views; the holder must not use these fields
    // after unbind.
    target.userLayout = null;
    target.followingNameTextView = null;
    target.userPhoto = null;
    target.deleteRecommendedUserButton = null;
    target.followButton = null;
    target.unfollowButton = null;
    target.followingPhoto = null;
    target.categoryLayout = null;
    target.followingItemTitle = null;
    target.followingItemSubtitle = null;
    target.captionContainer = null;
    target.captionTextView = null;
    target.likeLayout = null;
    target.likeImageView = null;
    target.likeCountTextView = null;
    target.commentLayout = null;
    target.commentButton = null;
    target.commentCountTextView = null;
    target.shareButton = null;
  }
}
