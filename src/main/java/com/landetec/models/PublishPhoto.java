/*
 * Holds one photo being prepared for upload: its source Uri, the bitmap to send, the server's
 * temporary image response, a crop, a display matrix, an optional PhotoSetImage and an integer
 * upload state. It moves between components as a Parcelable and can be duplicated with getCopy.
 * The crop is shared with the photo set image when one is attached. Matrix is not Parcelable, so
 * its nine values travel as a float array and are rebuilt into a new Matrix on read.
 */
package com.landetec.models;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.landetec.models.network.TemporaryImageResponse;

public class PublishPhoto implements Parcelable {
    private Uri imageUri;

    private Bitmap imageToUpload;

    private TemporaryImageResponse temporaryImageResponse;

    /* Set here and, if there is a photo set image, the object
     * in the photo set image object is set to the same value
     */
    private ImageCropInfo imageCropInfo;

    /**
     * Scratch array used only while parcelling; it is rebuilt on every write.
     */
    private float[] values;

    /* When written to a parcel, the matrix values are copied to this float array.
     */
    private Matrix displayMatrix;

    private PhotoSetImage photoSetImage;

    /**
     * Starts at 0, and the value is parcelled and copied as is.
     */
    private int uploadState = 0;

    public PublishPhoto() {
    }

    /**
     * Field order must match writeToParcel exactly. The matrix is rebuilt from the nine floats in
     * the same position it held in the write.
     */
    protected PublishPhoto(Parcel in) {
        imageUri = in.readParcelable(Uri.class.getClassLoader());
        // The whole bitmap is read from the parcel, so a large image makes the parcel large.
        imageToUpload = in.readParcelable(Bitmap.class.getClassLoader());
        temporaryImageResponse = in.readParcelable(TemporaryImageResponse.class.getClassLoader());
        imageCropInfo = in.readParcelable(ImageCropInfo.class.getClassLoader());
        values = in.createFloatArray();
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        displayMatrix = matrix;
        photoSetImage = in.readParcelable(PhotoSetImage.class.getClassLoader());
        uploadState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(imageUri, flags);
        dest.writeParcelable(imageToUpload, flags);
        dest.writeParcelable(temporaryImageResponse, flags);
        dest.writeParcelable(imageCropInfo, flags);
        // displayMatrix must be set before parcelling, since its nine values are read out here.
        values = new float[9];
        displayMatrix.getValues(values);
        dest.writeFloatArray(values);
        dest.writeParcelable(photoSetImage, flags);
        dest.writeInt(uploadState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublishPhoto> CREATOR = new Creator<PublishPhoto>() {
        @Override
        public PublishPhoto createFromParcel(Parcel in) {
            return new PublishPhoto(in);
        }

        @Override
        public PublishPhoto[] newArray(int size) {
            return new PublishPhoto[size];
        }
    };

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Bitmap getImageToUpload() {
        return imageToUpload;
    }

    public void setImageToUpload(Bitmap imageToUpload) {
        this.imageToUpload = imageToUpload;
    }

    public TemporaryImageResponse getTemporaryImageResponse() {
        return temporaryImageResponse;
    }

    public void setTemporaryImageResponse(TemporaryImageResponse temporaryImageResponse) {
        this.temporaryImageResponse = temporaryImageResponse;
    }

    public ImageCropInfo getImageCropInfo() {
        return imageCropInfo;
    }

    /**
     * Points the photo set image's crop at this same object, so later changes to the crop show up
     * in both places. When no photo set image is attached yet, only this field is set.
     */
    public void setImageCropInfo(ImageCropInfo imageCropInfo) {
        this.imageCropInfo = imageCropInfo;

        if (photoSetImage != null) {
            photoSetImage.setCropInfo(imageCropInfo);
        }
    }

    public Matrix getDisplayMatrix() {
        return displayMatrix;
    }

    public void setDisplayMatrix(Matrix displayMatrix) {
        this.displayMatrix = displayMatrix;
    }

    public PhotoSetImage getPhotoSetImage() {
        return photoSetImage;
    }

    /**
     * Does not sync the crop, so attach the photo set image before calling setImageCropInfo if
     * both should share one crop.
     */
    public void setPhotoSetImage(PhotoSetImage photoSetImage) {
        this.photoSetImage = photoSetImage;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    /**
     * The bitmap, temporary response, crop and photo set image are each copied when present. The
     * Uri and the display matrix are shared, so changing the matrix on one copy changes it on the
     * other. A recycled bitmap is skipped and the copy's bitmap stays null. The crop and the photo
     * set image's crop are copied separately, so in the copy they are two equal but distinct
     * objects until setImageCropInfo links them again.
     */
    public PublishPhoto getCopy() {
        PublishPhoto publishPhoto = new PublishPhoto();

        publishPhoto.imageUri = imageUri;
        if (imageToUpload != null && !imageToUpload.isRecycled()) {
            publishPhoto.imageToUpload = imageToUpload.copy(Bitmap.Config.ARGB_8888, false);
        }
        if (temporaryImageResponse != null) {
            publishPhoto.temporaryImageResponse = temporaryImageResponse.getCopy();
        }
        if (imageCropInfo != null) {
            publishPhoto.imageCropInfo = imageCropInfo.getCopy();
        }
        publishPhoto.displayMatrix = displayMatrix;
        if (photoSetImage != null) {
            publishPhoto.photoSetImage = photoSetImage.getCopy();
        }
        publishPhoto.uploadState = uploadState;
        return publishPhoto;
    }
}
