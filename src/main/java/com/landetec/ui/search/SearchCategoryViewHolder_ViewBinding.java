/*
 * Fills the three view fields of a SearchCategoryViewHolder from its item view and clears them
 * again in unbind. Each lookup throws if the id is missing from the item view or the view has the
 * wrong class.
 */
package com.landetec.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;

public class SearchCategoryViewHolder_ViewBinding implements Unbinder {
  private SearchCategoryViewHolder target;

  public SearchCategoryViewHolder_ViewBinding(SearchCategoryViewHolder target, View source) {
    this.target = target;

    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.searchcategory_imageview_avatar, "field 'avatarImageView'", AsyncImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.searchcategory_textview_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.searchcategory_textview_subtitle, "field 'subtitleTextView'", TextView.class);
  }

  /**
   * Usable once. The first call nulls target, so a later call throws IllegalStateException instead
   * of clearing the fields twice.
   */
  @Override
  public void unbind() {
    SearchCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}
