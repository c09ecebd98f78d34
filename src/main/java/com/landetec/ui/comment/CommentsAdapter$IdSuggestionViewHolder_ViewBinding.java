/*
 * Binds the eight views of an identification suggestion row into an IdSuggestionViewHolder and
 * releases them on unbind. Beyond the seven views shared with the deletable suggestion holder it
 * also looks up the category layout, which the adapter gives a click handler for opening the
 * suggested category. A binding instance tracks its holder until unbind clears it, so unbind works
 * once per instance.
 */
package com.landetec.ui.comment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;

public class CommentsAdapter$IdSuggestionViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.IdSuggestionViewHolder target;

  /**
   * Construction needs every one of the eight ids in source with the expected view class;
   * otherwise the lookup throws and names the offending field.
   */
  public CommentsAdapter$IdSuggestionViewHolder_ViewBinding(
      CommentsAdapter.IdSuggestionViewHolder target, View source) {
    this.target = target;

    target.userPhotoImageView = Utils.findRequiredViewAsType(source, R.id.idsuggestion_imageview_userphoto, "field 'userPhotoImageView'", AsyncImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.idsuggestion_textview_name, "field 'nameTextView'", TextView.class);
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.idsuggestion_layout_category, "field 'categoryLayout'", LinearLayout.class);
    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.idsuggestion_imageview_categoryphoto, "field 'categoryImageView'", AsyncImageView.class);
    target.categoryTypeTextView = Utils.findRequiredViewAsType(source, R.id.idsuggestion_textview_categorytype, "field 'categoryTypeTextView'", TextView.class);
    target.specificTypeTextView = Utils.findRequiredViewAsType(source, R.id.idsuggestion_textview_specifictype, "field 'specificTypeTextView'", TextView.class);
    target.acceptSuggestionButton = Utils.findRequiredViewAsType(source, R.id.idsuggestion_button_acceptsuggestion, "field 'acceptSuggestionButton'", Button.class);
    target.appliedTextView = Utils.findRequiredViewAsType(source, R.id.idsuggestion_textview_applied, "field 'appliedTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the stored holder first means a repeated unbind throws instead of clearing fields a
    // second time.
    CommentsAdapter.IdSuggestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhotoImageView = null;
    target.nameTextView = null;
    target.categoryLayout = null;
    target.categoryImageView = null;
    target.categoryTypeTextView = null;
    target.specificTypeTextView = null;
    target.acceptSuggestionButton = null;
    target.appliedTextView = null;
  }
}
