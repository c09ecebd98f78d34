/*
 * Connects a GuideItemViewHolder to the name and info TextViews in its row layout. The constructor
 * finds each view by id in the source view and stores it in the holder's fields. unbind later
 * empties those fields again.
 */
package com.landetec.ui.streams;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FragmentStreamsAdapter$GuideItemViewHolder_ViewBinding implements Unbinder {
  private FragmentStreamsAdapter.GuideItemViewHolder target;

  public FragmentStreamsAdapter$GuideItemViewHolder_ViewBinding(FragmentStreamsAdapter.GuideItemViewHolder target,
      View source) {
    // The target is kept so that unbind knows which holder to clear; unbind sets it to null.
    this.target = target;

    // findRequiredViewAsType fails if no view has this id or if the view is not a TextView, so a
    // broken layout shows up when the holder is created.
    target.guideNameTextView = Utils.findRequiredViewAsType(source, R.id.guide_textview_name, "field 'guideNameTextView'", TextView.class);
    target.guideInfoTextView = Utils.findRequiredViewAsType(source, R.id.guide_textview_info, "field 'guideInfoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentStreamsAdapter.GuideItemViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideNameTextView = null;
    target.guideInfoTextView = null;
  }
}
