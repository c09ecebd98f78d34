/*
 * Looks up the publish button in the prompt row and stores it in its holder, then on unbind clears
 * the holder reference and the field; a second unbind throws IllegalStateException.
 */
package com.landetec.ui.followingstream;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FollowingPhotosAdapter$PublishFirstFigureViewHolder_ViewBinding implements Unbinder {
  private FollowingPhotosAdapter.PublishFirstFigureViewHolder target;

  @UiThread
  public FollowingPhotosAdapter$PublishFirstFigureViewHolder_ViewBinding(FollowingPhotosAdapter.PublishFirstFigureViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row lacks this id or the view is not a Button.
    target.publishButton = Utils.findRequiredViewAsType(source, R.id.publishfirstfigure_button_publish, "field 'publishButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingPhotosAdapter.PublishFirstFigureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishButton = null;
  }
}
