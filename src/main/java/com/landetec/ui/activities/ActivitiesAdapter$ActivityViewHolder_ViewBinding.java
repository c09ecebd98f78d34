/*
 * Fills the thirteen view fields of an ActivitiesAdapter.ActivityViewHolder from a row's view
 * tree, and later clears them. The constructor looks up each view by id under the given source
 * view, checks its type, and writes it straight into the holder's package-private fields. unbind()
 * nulls the same fields and drops the holder reference, so it can run only once per binding.
 */
package com.landetec.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.AsyncImageView;
import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.lepsnap.R;

public class ActivitiesAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind() sets it to null, and it then serves as the "already cleared"
   * marker.
   */
  private ActivitiesAdapter.ActivityViewHolder target;

  public ActivitiesAdapter$ActivityViewHolder_ViewBinding(ActivitiesAdapter.ActivityViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type. The quoted field
    // text is used only to name the field in that failure message.
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.activity_imageview_userphoto, "field 'avatarImageView'", CircleAsyncImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.activity_textview_name, "field 'nameTextView'", TextView.class);
    target.relativeDateTextView = Utils.findRequiredViewAsType(source, R.id.activity_textview_relativedate, "field 'relativeDateTextView'", TextView.class);
    target.actionInfoTextView = Utils.findRequiredViewAsType(source, R.id.activity_textview_action, "field 'actionInfoTextView'", TextView.class);
    target.commentBodyTextView = Utils.findRequiredViewAsType(source, R.id.activity_textview_commentbody, "field 'commentBodyTextView'", TextView.class);
    target.categoryPhotoImageView = Utils.findRequiredViewAsType(source, R.id.activity_imageview_categoryphoto, "field 'categoryPhotoImageView'", AsyncImageView.class);
    target.categoryTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_textview_categorytype, "field 'categoryTypeTextView'", TextView.class);
    target.spectificTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_textview_specifictype, "field 'spectificTypeTextView'", TextView.class);
    target.figureImageView = Utils.findRequiredViewAsType(source, R.id.activity_imageview_figure, "field 'figureImageView'", AsyncImageView.class);
    target.followedAvatarImageView = Utils.findRequiredViewAsType(source, R.id.activity_imageview_followedavatar, "field 'followedAvatarImageView'", CircleAsyncImageView.class);
    target.idSuggestionUpdateFieldLayout = Utils.findRequiredViewAsType(source, R.id.activity_layout_updatefield, "field 'idSuggestionUpdateFieldLayout'", LinearLayout.class);
    target.acceptSuggestionButton = Utils.findRequiredViewAsType(source, R.id.activity_button_acceptsuggestion, "field 'acceptSuggestionButton'", Button.class);
    target.appliedTextView = Utils.findRequiredViewAsType(source, R.id.activity_textview_applied, "field 'appliedTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivitiesAdapter.ActivityViewHolder target = this.target;
    // A second unbind() on the same binding lands here and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the holder from holding on to the row's views after unbinding.
    target.avatarImageView = null;
    target.nameTextView = null;
    target.relativeDateTextView = null;
    target.actionInfoTextView = null;
    target.commentBodyTextView = null;
    target.categoryPhotoImageView = null;
    target.categoryTypeTextView = null;
    target.spectificTypeTextView = null;
    target.figureImageView = null;
    target.followedAvatarImageView = null;
    target.idSuggestionUpdateFieldLayout = null;
    target.acceptSuggestionButton = null;
    target.appliedTextView = null;
  }
}
