/*
 * Connects a FragmentStreams instance to the RecyclerView with id streams_recyclerview in its
 * view. The constructor finds the view and assigns it, and unbind clears the field once.
 */
package com.landetec.ui.streams;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FragmentStreams_ViewBinding implements Unbinder {
  private FragmentStreams target;

  public FragmentStreams_ViewBinding(FragmentStreams target, View source) {
    this.target = target;

    // The lookup fails at once if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.streams_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentStreams target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
