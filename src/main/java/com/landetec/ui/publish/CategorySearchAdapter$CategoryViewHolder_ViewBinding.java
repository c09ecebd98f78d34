/*
 * Binds a CategorySearchAdapter row holder to its item layout. It looks up the image, title and
 * subtitle views by id and stores them in the holder's fields, and a required view that is missing
 * or of the wrong type fails at bind time. unbind nulls the three fields and can be called only
 * once.
 */
package com.landetec.ui.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;

public class CategorySearchAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private CategorySearchAdapter.CategoryViewHolder target;

  public CategorySearchAdapter$CategoryViewHolder_ViewBinding(CategorySearchAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.categorysearch_imageview, "field 'categoryImageView'", AsyncImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.categorysearch_textview_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.categorysearch_textview_subtitle, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CategorySearchAdapter.CategoryViewHolder target = this.target;
    // The nulled target marks the binding as spent, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryImageView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}
