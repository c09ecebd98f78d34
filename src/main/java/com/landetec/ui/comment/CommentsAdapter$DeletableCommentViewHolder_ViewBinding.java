/*
 * Finds the seven views of a comment row by id under the row's root view and writes them into a
 * DeletableCommentViewHolder, then nulls them again on unbind. It looks up the same ids as the
 * CommentViewHolder binding, so both holder types can fill themselves from the same comment row
 * layout. The holder reference is dropped on unbind, which makes a second unbind throw.
 */
package com.landetec.ui.comment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;

public class CommentsAdapter$DeletableCommentViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.DeletableCommentViewHolder target;

  /**
   * A missing id, or a view of the wrong class, stops construction with an exception naming the
   * field, so every comment row handed to this holder needs all seven views.
   */
  public CommentsAdapter$DeletableCommentViewHolder_ViewBinding(
      CommentsAdapter.DeletableCommentViewHolder target, View source) {
    this.target = target;

    target.userPhotoImageView = Utils.findRequiredViewAsType(source, R.id.comment_imageview_userphoto, "field 'userPhotoImageView'", AsyncImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.comment_textview_name, "field 'nameTextView'", TextView.class);
    target.relativeDateTextView = Utils.findRequiredViewAsType(source, R.id.comment_textivew_relativedate, "field 'relativeDateTextView'", TextView.class);
    target.likeCountTextView = Utils.findRequiredViewAsType(source, R.id.comment_textivew_likecount, "field 'likeCountTextView'", TextView.class);
    target.replyTextView = Utils.findRequiredViewAsType(source, R.id.comment_textivew_reply, "field 'replyTextView'", TextView.class);
    target.likeImageButton = Utils.findRequiredViewAsType(source, R.id.comment_imagebutton_like, "field 'likeImageButton'", ImageButton.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.comment_textivew_body, "field 'bodyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is detached from this binding before its fields are cleared, so a second call
    // finds null and throws IllegalStateException.
    CommentsAdapter.DeletableCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhotoImageView = null;
    target.nameTextView = null;
    target.relativeDateTextView = null;
    target.likeCountTextView = null;
    target.replyTextView = null;
    target.likeImageButton = null;
    target.bodyTextView = null;
  }
}
