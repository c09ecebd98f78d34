/*
 * Connects a StreamItemViewHolder to its single name TextView. The constructor finds the view by
 * id, and unbind clears the field so the holder no longer refers to the view.
 */
package com.landetec.ui.streams;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FragmentStreamsAdapter$StreamItemViewHolder_ViewBinding implements Unbinder {
  private FragmentStreamsAdapter.StreamItemViewHolder target;

  public FragmentStreamsAdapter$StreamItemViewHolder_ViewBinding(FragmentStreamsAdapter.StreamItemViewHolder target,
      View source) {
    this.target = target;

    // This fails right away if the layout has no TextView with this id.
    target.streamNameTextView = Utils.findRequiredViewAsType(source, R.id.itemstream_textview_name, "field 'streamNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentStreamsAdapter.StreamItemViewHolder target = this.target;
    // Only the first unbind succeeds; each later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.streamNameTextView = null;
  }
}
