/*
 * Binds a StandaloneCropActivity to its layout. It finds the done button and the PhotoView, stores
 * them in the activity, and attaches debounced click listeners that call onDoneClick and
 * onCloseClick. The two clicked views are kept so unbind can detach their listeners; unbind nulls
 * the activity's fields and throws if called a second time.
 */
package com.landetec.ui.photocrop;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;
import com.github.chrisbanes.photoview.PhotoView;

public class StandaloneCropActivity_ViewBinding implements Unbinder {
  private StandaloneCropActivity target;

  private View doneButtonView;
  private View closeButtonView;

  public StandaloneCropActivity_ViewBinding(StandaloneCropActivity target, View source) {
    this.target = target;

    View view;
    // The done view serves as both the doneButton field and a click source, so it is looked up
    // once and then cast to ImageButton.
    view = Utils.findRequiredView(source, R.id.standalonephotocrop_imagebutton_done, "field 'doneButton' and method 'onDoneClick'");
    target.doneButton = Utils.castView(view, R.id.standalonephotocrop_imagebutton_done, "field 'doneButton'", ImageButton.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClick();
      }
    });
    target.toBeCroppedPhotoView = Utils.findRequiredViewAsType(source, R.id.standalonephotocrop_photoview_tobecroppedphoto, "field 'toBeCroppedPhotoView'", PhotoView.class);
    // The close button gets only a listener and no activity field, so closeButtonView is its one
    // reference here.
    view = Utils.findRequiredView(source, R.id.standalonephotocrop_imagebutton_close, "method 'onCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    StandaloneCropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneButton = null;
    target.toBeCroppedPhotoView = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
