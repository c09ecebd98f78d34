/*
 * Lets the user adjust the crop of each photo in the list from PublishUtil.getNewPhotoList, with
 * the chosen photo shown zoomable in a PhotoView and the others in a horizontal strip. Loading a
 * photo makes this activity the PhotoView's matrix listener. Each matrix change restarts a 100 ms
 * timer on the handler, and when the timer fires cropStopped writes an ImageCropInfo onto the
 * selected PublishPhoto. Photos without a PhotoSetImage are measured through the presenter, which
 * initCrop primes with a scale factor; photos with one are measured here from the display matrix.
 * Done passes the list back through PublishUtil and returns RESULT_OK.
 */
package com.landetec.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.landetec.lepsnap.R;
import com.landetec.models.ImageCropInfo;
import com.landetec.models.PhotoSetImage;
import com.landetec.models.PublishPhoto;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.PublishUtil;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import javax.inject.Inject;

public class PhotoCropActivity extends PublishBaseActivity implements PhotoCropContract.View, PublishPhotosAdapter.PublishPhotosAdapterListener, OnMatrixChangedListener {
    /**
     * Builds the launch intent. onCreatedAndBound reads "position" back as the first photo to show
     * (default 0) and "is_from_selection" to choose between the back and close button (default
     * false).
     */
    public static Intent newIntent(Context appContext, int startingPosition, boolean isFirstSelection)
    {
        Intent intent = new Intent(appContext, PhotoCropActivity.class);
        intent.putExtra("position", startingPosition);
        intent.putExtra("is_from_selection", isFirstSelection);
        return intent;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.photocrop_imagebutton_back)
    ImageButton backButton;
    @BindView(R.id.photocrop_imagebutton_close)
    ImageButton closeButton;
    @BindView(R.id.photocrop_imagebutton_done)
    ImageButton doneButton;
    @BindView(R.id.photocrop_photoview_selectedphoto)
    PhotoView selectedPhotoView;
    @BindView(R.id.photocrop_recyclerview_photos)
    RecyclerView photosRecyclerView;

    @Inject
    PhotoCropPresenter presenter;

    /**
     * Shared with the adapter and filled from PublishUtil.getNewPhotoList. Crop results are
     * written onto its elements, and every position used here must index into it.
     */
    private List<PublishPhoto> publishPhotoList;
    private PublishPhotosAdapter publishPhotosAdapter;
    /**
     * Created on the thread that builds the activity, so cropStopped runs on that thread's looper.
     * Only cropStopped is posted to it, so clearing all its messages just resets the timer.
     */
    private final Handler handler = new Handler();
    /**
     * Index of the photo shown in the PhotoView. loadSelectedPhoto sets it and cropStopped reads
     * it, so it must still point at the old photo when a pending crop is flushed.
     */
    private int selectedPhotoPosition = 0;
    // True while cropStopped is posted and has not run yet.
    private boolean cropPending = false;

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_photo_crop;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {

        // Injection must come first, because loadSelectedPhoto's callbacks and cropStopped use
        // presenter.
        DaggerPhotoCropComponent.builder().appComponent(this.getApp().getAppComponent()).photoCropModule(new PhotoCropModule(this)).build().inject(this);

        publishPhotoList = PublishUtil.getNewPhotoList();

        int selectedPhotoPosition = getIntent().getIntExtra("position", 0);
        boolean isFirstSelection = getIntent().getBooleanExtra("is_from_selection", false);

        // Both buttons finish the activity; the launch path only decides which one is shown.
        if (isFirstSelection) {
            backButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }

        // This call sets the selectedPhotoPosition field; the local of the same name only carries
        // the intent extra.
        loadSelectedPhoto(selectedPhotoPosition);
        setupRecyclerView();
    }

    /**
     * Sets the index, then loads the bitmap with Glide in the background. The matrix listener is
     * attached only after the bitmap is in the view, so the matrix reset caused by showing a new
     * image is not saved as a crop.
     */
    private void loadSelectedPhoto(final int position) {

        this.selectedPhotoPosition = position;

        final PublishPhoto selectedPhoto = publishPhotoList.get(position);

        if (selectedPhoto.getPhotoSetImage() == null) {

            // Local photo: the bitmap is measured so the presenter can turn on-screen crop
            // rectangles into bitmap pixels, and the bitmap becomes the image to upload.
            Glide.with(this)
                    .asBitmap()
                    .load(selectedPhoto.getImageUri())
                    .into(new ImageViewTarget<Bitmap>(selectedPhotoView) {
                        @Override
                        protected void setResource(Bitmap resource) { }

                        @Override
                        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {

                            selectedPhotoView.setImageBitmap(resource);

                            // The longer bitmap side, divided into the view width to get the
                            // screen-to-bitmap ratio. For example, a 3000x2000 bitmap in a 1080 px
                            // wide view gives 1080 / 3000 = 0.36, and the presenter divides crop
                            // coordinates by it, so 108 on screen becomes 300 in the bitmap.
                            float screenSquareSize = resource.getWidth() < resource.getHeight() ? (float) resource.getHeight() : resource.getWidth();
                            float screenFactor = selectedPhotoView.getWidth() / screenSquareSize;

                            selectedPhotoView.setOnMatrixChangeListener(PhotoCropActivity.this);

                            // Initial crop rectangle of the freshly shown bitmap. initCrop must
                            // run before setUploadBitmap, which writes to the photo that initCrop
                            // selected.
                            RectF cropRect = FigureUtils.calculateCropData(selectedPhotoView);
                            presenter.initCrop(screenFactor, cropRect, selectedPhotoPosition);

                            String fileExtension = FigureUtils.getExtensionFromUri(selectedPhoto.getImageUri());
                            presenter.setUploadBitmap(resource, fileExtension, selectedPhotoPosition);

                        }
                    });

        } else {

            // Photo-set image: loaded from its URL with no presenter setup, because cropStopped
            // derives this crop from the display matrix and the image's own width and height.
            Glide.with(this)
                    .asBitmap()
                    .load(selectedPhoto.getPhotoSetImage().getImageUrl())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {

                            selectedPhotoView.setImageBitmap(resource);

                            selectedPhotoView.setOnMatrixChangeListener(PhotoCropActivity.this);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photosRecyclerView.setLayoutManager(linearLayoutManager);

        int itemSpacing = getResources().getDimensionPixelSize(R.dimen.keyline_1_minus_8dp);
        PublishPhotosItemDecoration itemDecoration = new PublishPhotosItemDecoration(itemSpacing);
        photosRecyclerView.addItemDecoration(itemDecoration);

        publishPhotosAdapter = new PublishPhotosAdapter(publishPhotoList, this, false);
        photosRecyclerView.setAdapter(publishPhotosAdapter);
    }

    // Stores the crop of the selected photo once the matrix has stopped changing
    Runnable cropStopped = new Runnable() {
        @Override
        public void run() {

            cropPending = false;

            Matrix newMatrix = new Matrix();

            if (publishPhotoList.get(selectedPhotoPosition).getPhotoSetImage() == null) {

                RectF cropRect = FigureUtils.calculateCropData(selectedPhotoView);
                ImageCropInfo imageCropInfo = presenter.getImageCropInfo(cropRect);
                publishPhotoList.get(selectedPhotoPosition).setImageCropInfo(imageCropInfo);
                selectedPhotoView.getSuppMatrix(newMatrix);
                publishPhotoList.get(selectedPhotoPosition).setDisplayMatrix(newMatrix);

            } else {

                PhotoSetImage photoSetImage = publishPhotoList.get(selectedPhotoPosition).getPhotoSetImage();

                RectF displayRect = selectedPhotoView.getDisplayRect();

                ImageCropInfo imageCropInfo = new ImageCropInfo();

                selectedPhotoView.getDisplayMatrix(newMatrix);

                float[] values = new float[9];
                newMatrix.getValues(values);

                // Zoom is clamped to at least 1, so the crop side never exceeds the image's longer
                // side.
                float photoScaleFactor = Math.max(1.0f, selectedPhotoView.getScale());
                // values[2] and values[5] are the matrix's x and y translations. A negative value
                // means the image is pushed left or up, and its absolute value is the hidden part;
                // positive offsets count as 0.
                float cropTLx = Math.abs(Math.min(0.0f, values[2]));
                float cropTLy = Math.abs(Math.min(0.0f, values[5]));

                // Scales the hidden on-screen offset to image pixels as width * offset / displayed
                // width. For example, an image 2000 px wide shown 1500 wide with 300 hidden gives
                // 2000 / (1500 / 300) = 400. With offset 0 the inner division is infinite and the
                // result is 0.
                int pixelTLx = (int) (photoSetImage.getWidth() / (displayRect.width() / cropTLx));
                int pixelTLy = (int) (photoSetImage.getHeight() / (displayRect.height() / cropTLy));

                // Square crop side: the longer image side divided by the zoom. For example,
                // 2000x1500 at zoom 2 gives max(1000, 750) = 1000, used for both width and height.
                int cropSize = Math.max((int) (photoSetImage.getWidth() / photoScaleFactor), (int) (photoSetImage.getHeight() / photoScaleFactor));

                imageCropInfo.setX(pixelTLx);
                imageCropInfo.setY(pixelTLy);
                imageCropInfo.setWidth((double) (cropSize));
                imageCropInfo.setHeight((double) (cropSize));

                publishPhotoList.get(selectedPhotoPosition).setImageCropInfo(imageCropInfo);

            }

            // Refreshes the thumbnail of the cropped photo, skipping the call when the adapter has
            // no item at that index.
            if (publishPhotosAdapter.getItemCount() > selectedPhotoPosition)
                publishPhotosAdapter.notifyItemChanged(selectedPhotoPosition);
        }
    };

    @OnClick({R.id.photocrop_imagebutton_back, R.id.photocrop_imagebutton_close})
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.photocrop_imagebutton_done)
    void onDoneClick() {

        // Passes the list from getNewPhotoList, the same call that supplied publishPhotoList, to
        // setPublishPhotoList before reporting RESULT_OK.
        PublishUtil.setPublishPhotoList(PublishUtil.getNewPhotoList());

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onMatrixChanged(RectF rect) {
        // Debounce: every change cancels the queued run and schedules a new one, so cropStopped
        // fires only 100 ms after the last change.
        handler.removeCallbacksAndMessages(null);

        cropPending = true;
        handler.postDelayed(cropStopped, 100);
    }

    @Override
    public void onPhotoClick(int position) {
        // Detached first so no matrix change during the switch schedules a crop; loadSelectedPhoto
        // attaches it again once the new bitmap is shown.
        selectedPhotoView.setOnMatrixChangeListener(null);

        // A pending crop belongs to the current photo, so it is stored before the index changes.
        if (cropPending) {
            handler.removeCallbacks(cropStopped);
            cropStopped.run();
        }

        loadSelectedPhoto(position);
    }

    @Override
    public void onPhotoLongClick(RecyclerView.ViewHolder viewHolder) { }

    @Override
    public void onAddPhotoClick() { }

    @Override
    protected void oneUploadFinished(boolean isCoverPhoto) { }
}
