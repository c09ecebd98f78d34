/*
 * Turns on-screen crop rectangles into bitmap coordinates and attaches the loaded bitmap to the
 * photo being cropped. initCrop stores the scale factor and picks the PublishPhoto at the given
 * position from PublishUtil.getNewPhotoList. It must therefore run before setUploadBitmap and
 * getImageCropInfo, which rely on that state.
 */
package com.landetec.ui.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.landetec.core.BasePresenter;
import com.landetec.models.ImageCropInfo;
import com.landetec.models.PublishPhoto;
import com.landetec.utils.PublishUtil;

import javax.inject.Inject;

public class PhotoCropPresenter extends BasePresenter {
    private Context appContext;
    private PhotoCropContract.View view;
    private RectF cropRect;
    private float originalScaleFactor;
    private RectF originalRect;
    private ImageCropInfo imageCropInfo = new ImageCropInfo();
    private PublishPhoto publishPhoto;

    @Inject
    PhotoCropPresenter(final PhotoCropContract.View view, final Context appContext) {
        this.view = view;
        this.appContext = appContext;
    }

    /**
     * Divides each edge of rect by the scale factor from initCrop; for example, left 108 at factor
     * 0.36 becomes x 300. Right and bottom are stored as width and height.
     */
    public ImageCropInfo getImageCropInfo(RectF rect) {
        this.cropRect = rect;
        ImageCropInfo imageCropInfo = new ImageCropInfo();
        imageCropInfo.setX(cropRect.left / originalScaleFactor);
        imageCropInfo.setY(cropRect.top / originalScaleFactor);
        imageCropInfo.setWidth(cropRect.right / originalScaleFactor);
        imageCropInfo.setHeight(cropRect.bottom / originalScaleFactor);

        return imageCropInfo;
    }

    public void initCrop(float screenFactor, RectF rect, int position) {
        this.originalScaleFactor = screenFactor;
        this.originalRect = rect;

        publishPhoto = PublishUtil.getNewPhotoList().get(position);
    }

    /**
     * Writes to the photo chosen by the most recent initCrop.
     */
    public void setUploadBitmap(Bitmap bitmap, String format, int position) {
        publishPhoto.setImageToUpload(bitmap);
    }

    /**
     * Dismisses the loading dialog after the base class has handled the failure.
     */
    @Override
    public void onFailed(Throwable exception) {
        super.onFailed(exception);
        view.dismissLoadingDialog();
    }
}
