/*
 * Binds FullScreenFragment's pager field to the PhotoViewPager in the given view tree, failing at
 * bind time if it is missing or of another type. unbind clears the field and the target once and
 * throws on a second call.
 */
package com.landetec.ui.fullscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.PhotoViewPager;
import com.landetec.lepsnap.R;

public class FullScreenFragment_ViewBinding implements Unbinder {
  private FullScreenFragment target;

  @UiThread
  public FullScreenFragment_ViewBinding(FullScreenFragment target, View source) {
    this.target = target;

    target.fullScreenImageViewPager =
        Utils.findRequiredViewAsType(source,
        R.id.fullscreen_viewpager_images, "field 'fullScreenImageViewPager'",
        PhotoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullScreenImageViewPager = null;

  }
}
