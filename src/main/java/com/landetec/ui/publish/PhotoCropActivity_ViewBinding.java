/*
 * Binds PhotoCropActivity's view fields and click handlers to the inflated layout, and clears them
 * again. The constructor looks up each required view by id and casts it to its field's type. It
 * wires the back and close buttons to onBackClick and the done button to onDoneClick. It keeps the
 * three button views so unbind can remove their listeners. unbind may run only once, because it
 * nulls target first and throws if that has already happened.
 */
package com.landetec.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import io.intercom.android.sdk.R;

public class PhotoCropActivity_ViewBinding implements Unbinder {
  private PhotoCropActivity target;

  private View backButtonView;

  private View closeButtonView;

  private View doneButtonView;

  @UiThread
  public PhotoCropActivity_ViewBinding(final PhotoCropActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.photocrop_imagebutton_back, "field 'backButton' and method 'onBackClick'");
    target.backButton = Utils.castView(view, com.landetec.lepsnap.R.id.photocrop_imagebutton_back, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // debounced, so a fast repeat does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.photocrop_imagebutton_close, "field 'closeButton' and method 'onBackClick'");
    target.closeButton = Utils.castView(view, com.landetec.lepsnap.R.id.photocrop_imagebutton_close, "field 'closeButton'", ImageButton.class);
    closeButtonView = view;
    // The close button shares onBackClick with the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.photocrop_imagebutton_done, "field 'doneButton' and method 'onDoneClick'");
    target.doneButton = Utils.castView(view, com.landetec.lepsnap.R.id.photocrop_imagebutton_done, "field 'doneButton'", ImageButton.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneClick();
      }
    });
    target.selectedPhotoView = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.photocrop_photoview_selectedphoto, "field 'selectedPhotoView'", PhotoView.class);
    target.photosRecyclerView = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.photocrop_recyclerview_photos, "field 'photosRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoCropActivity target = this.target;
    // Guard against a second unbind: target is nulled right after, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.backButton = null;
    target.closeButton = null;
    target.doneButton = null;
    target.selectedPhotoView = null;
    target.photosRecyclerView = null;

    // Listeners are removed through the kept views, because the activity's button fields are
    // already null at this point.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
