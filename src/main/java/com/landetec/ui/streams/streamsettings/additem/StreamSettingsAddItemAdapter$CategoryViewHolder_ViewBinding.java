/*
 * Fills a category row holder's add button, remove button and name label from the row layout, with
 * each lookup required and type-checked. unbind nulls them and may run only once; a second call
 * throws IllegalStateException.
 */
package com.landetec.ui.streams.streamsettings.additem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class StreamSettingsAddItemAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private StreamSettingsAddItemAdapter.CategoryViewHolder target;

  public StreamSettingsAddItemAdapter$CategoryViewHolder_ViewBinding(
      StreamSettingsAddItemAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    // The adapter relies on both buttons being present, since each bind sets the visibility of
    // both.
    target.addCategoryImageButton = Utils.findRequiredViewAsType(source, R.id.addcategory_imagebutton_add, "field 'addCategoryImageButton'", ImageButton.class);
    target.removeCategoryImageButton = Utils.findRequiredViewAsType(source, R.id.addcategory_imagebutton_remove, "field 'removeCategoryImageButton'", ImageButton.class);
    target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.addcategory_textview_name, "field 'categoryNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StreamSettingsAddItemAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCategoryImageButton = null;
    target.removeCategoryImageButton = null;
    target.categoryNameTextView = null;
  }
}
