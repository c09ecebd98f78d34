/*
 * Hosts the camera preview and capture button, handing all camera work to an injected
 * CameraPresenter and passing finished photos up to the hosting activity. Setup injects the
 * presenter and binds it to the preview view. onStart starts the camera only when the camera
 * permission is held, and onStop stops it. When the presenter reports a saved photo, it is added
 * to the shared publish photo list, capped at five, and the activity is told through
 * PhotoSelectedListener.
 */
package com.landetec.ui.publish;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.ImageButton;
import android.widget.Toast;

import com.landetec.core.BaseFragment;
import com.landetec.lepsnap.R;
import com.landetec.models.PublishPhoto;
import com.landetec.utils.PublishUtil;

import io.fotoapparat.view.CameraView;

import java.util.List;

public class CameraFragment extends BaseFragment implements CameraContract.View {

    CameraPresenter cameraPresenter;

    CameraView  cameraView;
    ImageButton captureButton;

    private PhotoSelectedListener photoSelectedListener;

    public static Fragment newInstance() {
        return new CameraFragment();
    }

    @Override protected int getRootLayoutId() {
        return R.layout.fragment_camera;
    }

    /**
     * Permission is only checked, never requested here; without it the camera stays stopped and
     * the capture button is disabled, so a capture click cannot reach takePicture.
     */
    @Override public void onStart() {
        super.onStart();
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED) {
            cameraPresenter.startCamera();
            captureButton.setEnabled(true);
        } else {
            captureButton.setEnabled(false);
        }
    }

    @Override public void onStop() {
        super.onStop();
        cameraPresenter.stopCamera();
    }

    /**
     * cameraPresenter is null until inject runs, so injection must come first. initCamera must
     * then run before onStart calls startCamera, which uses the instance initCamera builds.
     */
    @Override protected void onCreatedAndBound(Bundle savedInstanceState) {
        DaggerCameraComponent.builder()
                             .appComponent(getApp().getAppComponent())
                             .cameraModule(new CameraModule(this))
                             .build()
                             .inject(this);

        cameraPresenter.initCamera(cameraView);
    }

    public void openFlash() {
        cameraPresenter.openFlash();
    }

    public void closeFlash() {
        cameraPresenter.closeFlash();
    }

    void onCaptureButtonClick() {
        cameraPresenter.takePicture();
    }

    /**
     * The host context must implement PhotoSelectedListener; otherwise attaching fails with a
     * ClassCastException naming the context.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            photoSelectedListener = (PhotoSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement PhotoSelectedListener");
        }
    }

    @Override public void photoSelected(Uri uri) {
        List<PublishPhoto> publishPhotoList = PublishUtil.getNewPhotoList();
        // A null list counts as having room. With four photos the new one becomes the fifth; with
        // five or more a toast is shown and the listener is not called.
        if (publishPhotoList != null && publishPhotoList.size() >= 5) {
            Toast.makeText(getContext(), R.string.you_reached_max_photo, Toast.LENGTH_SHORT).show();
        } else {
            PublishPhoto photo = new PublishPhoto();
            photo.setImageUri(uri);
            // When the list is null the photo is not stored, but the listener still receives the
            // Uri.
            if (publishPhotoList != null) {
                publishPhotoList.add(photo);
            }
            photoSelectedListener.onPhotoSelected(uri);
        }
    }

}
