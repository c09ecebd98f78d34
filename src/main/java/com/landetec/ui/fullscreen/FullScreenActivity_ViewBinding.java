/*
 * Connects FullScreenActivity to its layout. The constructor looks up the pager and the close
 * button in the given view tree, stores the pager on the activity and routes close-button clicks
 * to onCloseClick. unbind undoes this once, releasing the activity and the listener.
 */
package com.landetec.ui.fullscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.customviews.PhotoViewPager;
import com.landetec.lepsnap.R;

public class FullScreenActivity_ViewBinding implements Unbinder {
  private FullScreenActivity target;

  private View closeButtonView;

  @UiThread
  public FullScreenActivity_ViewBinding(FullScreenActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing from the layout or the view is not a PhotoViewPager,
    // naming the field in the message.
    target.imagesViewPager =
        Utils.findRequiredViewAsType(source,
        R.id.fullscreen_viewpager_images, "field 'imagesViewPager'",
        PhotoViewPager.class);
    // The button is kept in a field only so that unbind can remove its listener.
    closeButtonView =
        Utils.findRequiredView(source,
        R.id.fullscreen_imagebutton_close, "method 'onCloseClick'");
    // The debouncing listener drops repeated clicks that arrive before the first one is handled.
    closeButtonView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onCloseClick();
          }
        });

  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesViewPager = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
