/*
 * Binds the four view fields of a RecommendedCategoriesAdapter.RecommendedCategoryViewHolder to
 * views found by id inside the item view, and releases them again. The constructor fills each
 * field at once. Every lookup requires the view to exist and to have the declared type. unbind
 * clears the same fields and the held target, so a second unbind call fails.
 */
package com.landetec.ui.publish;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.SquareImageView;
import com.landetec.lepsnap.R;

public class RecommendedCategoriesAdapter$RecommendedCategoryViewHolder_ViewBinding implements Unbinder {
  private RecommendedCategoriesAdapter.RecommendedCategoryViewHolder target;

  public RecommendedCategoriesAdapter$RecommendedCategoryViewHolder_ViewBinding(RecommendedCategoriesAdapter.RecommendedCategoryViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.category_layout_root, "field 'rootLayout'", RelativeLayout.class);
    target.catergoryImageView = Utils.findRequiredViewAsType(source, R.id.category_imageview, "field 'catergoryImageView'", SquareImageView.class);
    target.primaryTextView = Utils.findRequiredViewAsType(source, R.id.category_textview_primary, "field 'primaryTextView'", TextView.class);
    target.secondaryTextView = Utils.findRequiredViewAsType(source, R.id.category_textview_secondary, "field 'secondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendedCategoriesAdapter.RecommendedCategoryViewHolder target = this.target;
    // A null target means unbind already ran, so a second clear is rejected with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.catergoryImageView = null;
    target.primaryTextView = null;
    target.secondaryTextView = null;
  }
}
