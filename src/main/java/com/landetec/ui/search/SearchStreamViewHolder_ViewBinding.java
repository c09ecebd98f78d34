/*
 * Fills the two text fields of a SearchStreamViewHolder by looking up their ids in the row view,
 * and lets unbind clear them once. A lookup throws if its id is missing or the view has another
 * type, and the quoted field name goes into that message.
 */
package com.landetec.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class SearchStreamViewHolder_ViewBinding implements Unbinder {
  private SearchStreamViewHolder target;

  @UiThread
  public SearchStreamViewHolder_ViewBinding(SearchStreamViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.searchstream_textview_name, "field 'nameTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.searchstream_textview_info, "field 'infoTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStreamViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently; the holder's
    // fields are then nulled so it no longer refers to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.infoTextView = null;
  }
}
