/*
 * Looks up the header row's caption EditText and its category, catalog and author TextViews by id
 * in the source view and stores them in the HeaderViewHolder. unbind clears those four fields and
 * the stored target. The adapter reads these fields to attach click listeners and the caption text
 * watcher.
 */
package com.landetec.ui.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class PublishInfoFieldsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PublishInfoFieldsAdapter.HeaderViewHolder target;

  public PublishInfoFieldsAdapter$HeaderViewHolder_ViewBinding(
      final PublishInfoFieldsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the inflated layout or the view
    // has another class. The description string names the field in that error. So the header
    // layout must hold all four views.
    target.captionEditText = Utils.findRequiredViewAsType(source, R.id.publishinfofields_edittext_caption, "field 'captionEditText'", EditText.class);
    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.publishinfofields_textivew_category, "field 'categoryTextView'", TextView.class);
    target.catalogTextView = Utils.findRequiredViewAsType(source, R.id.publishinfofields_textivew_catalog, "field 'catalogTextView'", TextView.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.publishinfofields_textivew_author, "field 'authorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishInfoFieldsAdapter.HeaderViewHolder target = this.target;
    // Only one unbind is allowed: target is cleared before the views, so a repeat call fails here
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captionEditText = null;
    target.categoryTextView = null;
    target.catalogTextView = null;
    target.authorTextView = null;
  }
}
