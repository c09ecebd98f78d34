/*
 * Wires CameraFragment to its layout. It finds the required camera preview and capture button by
 * id, assigns them to the fragment's fields, and routes capture clicks to onCaptureButtonClick.
 * unbind reverses this once, clearing the fields and the click listener.
 */
package com.landetec.ui.publish;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

import io.fotoapparat.view.CameraView;

public class CameraFragment_ViewBinding implements Unbinder {
  private CameraFragment target;

  private View captureButtonView;

  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_cameraview, "field 'cameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.camera_imagebutton_capture, "field 'captureButton' and method 'onCaptureButtonClick'");
    target.captureButton = Utils.castView(view, R.id.camera_imagebutton_capture, "field 'captureButton'", ImageButton.class);
    // Kept here so unbind can still remove the click listener after the fragment's own field is
    // nulled.
    captureButtonView = view;
    // The debouncing listener drops a click that arrives in quick succession after one already
    // handled, so a double tap does not take two pictures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CameraFragment target = this.target;
    // Nulling target marks the binding as spent, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.captureButton = null;

    captureButtonView.setOnClickListener(null);
    captureButtonView = null;
  }
}
