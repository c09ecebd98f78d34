/*
 * Binds a category cell's five views onto a CategoryViewHolder through ButterKnife and clears them
 * again. The constructor looks each view up in the source view by resource ID and writes it into a
 * holder field. unbind nulls the same fields and may run only once.
 */
package com.landetec.ui.categories;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is caught.
   */
  private CategoryViewHolder target;

  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the ID is missing from source or the view has the wrong
    // type. The quoted field name goes into that error message.
    target.rootLayout = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.category_layout_root, "field 'rootLayout'", LinearLayout.class);
    target.categoryImage = Utils.<AsyncImageView>findRequiredViewAsType(source, R.id.category_imageview, "field 'categoryImage'", AsyncImageView.class);
    target.labelLayout = Utils.<FrameLayout>findRequiredViewAsType(source, R.id.category_layout_label, "field 'labelLayout'", FrameLayout.class);
    target.primaryTextView = Utils.<TextView>findRequiredViewAsType(source, R.id.category_textview_primary, "field 'primaryTextView'", TextView.class);
    target.secondaryTextView = Utils.<TextView>findRequiredViewAsType(source, R.id.category_textview_secondary, "field 'secondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.categoryImage = null;
    target.labelLayout = null;
    target.primaryTextView = null;
    target.secondaryTextView = null;
  }
}
