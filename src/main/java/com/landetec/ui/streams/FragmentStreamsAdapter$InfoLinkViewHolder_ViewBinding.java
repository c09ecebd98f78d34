/*
 * Connects an InfoLinkViewHolder to its Space and TextView. The constructor looks them up by id in
 * the row layout, and unbind clears them once. The adapter shows or hides the Space and sets the
 * link text through these fields.
 */
package com.landetec.ui.streams;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FragmentStreamsAdapter$InfoLinkViewHolder_ViewBinding implements Unbinder {
  private FragmentStreamsAdapter.InfoLinkViewHolder target;

  public FragmentStreamsAdapter$InfoLinkViewHolder_ViewBinding(FragmentStreamsAdapter.InfoLinkViewHolder target,
      View source) {
    this.target = target;

    // This call fails at construction if the view is missing or is not a Space.
    target.infoLinkHeaderSpace = Utils.findRequiredViewAsType(source, R.id.infolink_header_space, "field 'infoLinkHeaderSpace'", Space.class);
    target.infoLinkTextView = Utils.findRequiredViewAsType(source, R.id.infolink_textview, "field 'infoLinkTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentStreamsAdapter.InfoLinkViewHolder target = this.target;
    // Once unbind has cleared the target, a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoLinkHeaderSpace = null;
    target.infoLinkTextView = null;
  }
}
