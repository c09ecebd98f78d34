/*
 * Connects an OptionsBottomSheet to its inflated view: the constructor looks up the required
 * options layout under source and stores it in the target's field, and unbind clears that field
 * again.
 */
package com.landetec.core;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class OptionsBottomSheet_ViewBinding implements Unbinder {
  private OptionsBottomSheet target;

  @UiThread
  public OptionsBottomSheet_ViewBinding(OptionsBottomSheet target, View source) {
    this.target = target;

    target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.options_layout_options, "field 'optionsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsBottomSheet target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsLayout = null;
  }
}
