/*
 * Fills the name and info fields of a SearchPlaceViewHolder from its item view, throwing if either
 * id is missing or has the wrong class. unbind nulls both fields.
 */
package com.landetec.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class SearchPlaceViewHolder_ViewBinding implements Unbinder {
  private SearchPlaceViewHolder target;

  public SearchPlaceViewHolder_ViewBinding(SearchPlaceViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.searchplace_textview_name, "field 'nameTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.searchplace_textview_info, "field 'infoTextView'", TextView.class);
  }

  /**
   * A second call throws, because the first one clears target.
   */
  @Override
  public void unbind() {
    SearchPlaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.infoTextView = null;
  }
}
