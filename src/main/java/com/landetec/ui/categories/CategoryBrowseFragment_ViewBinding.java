/*
 * Binds and clears the fragment's map container. The constructor finds categorybrowsing_layout_map
 * in the given view and stores it in mapLayout, and unbind sets it back to null. unbind can run
 * only once; a second call throws IllegalStateException because target was already cleared.
 */
package com.landetec.ui.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class CategoryBrowseFragment_ViewBinding implements Unbinder {
  private CategoryBrowseFragment target;

  @UiThread
  public CategoryBrowseFragment_ViewBinding(CategoryBrowseFragment target, View source) {
    this.target = target;

    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.categorybrowsing_layout_map, "field 'mapLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryBrowseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapLayout = null;
  }
}
