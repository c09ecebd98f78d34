package com.landetec.ui.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.landetec.core.BasePresenter;
import com.landetec.events.CvSuggestionsLoadedEvent;
import com.landetec.lepsnap.R;
import com.landetec.models.ConnectedAccount;
import com.landetec.models.ImageCropInfo;
import com.landetec.models.LastCatalogNumber;
import com.landetec.models.PublishPhoto;
import com.landetec.models.lepnet.LepNetUser;
import com.landetec.models.network.ConnectedAccountsResponse;
import com.landetec.models.network.GetCategoryCvSuggestionsResponse;
import com.landetec.models.network.TemporaryImageRequest;
import com.landetec.models.network.TemporaryImageResponse;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;
import com.landetec.utils.PublishUtil;
import com.landetec.utils.UiUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Uploads the chosen photo, keeps the crop info of PublishUtil's first publish photo in sync, and
 * requests category suggestions for the cropped region. Only the most recent crop request is kept
 * alive.
 */
public class CvSuggestionsPresenter extends BasePresenter {
    private ChromaApi chromaApi;

    private ChromaApiV2 chromaApiV2;
    private CvSuggestionsContract.View view;

    private ImageCropInfo imageCropInfo = new ImageCropInfo();
    private Context appContext;

    // Cropping related private members
    private float scaleFactor;
    private float scaleFactorOriginal;
    private RectF originalRect;
    private RectF cropRect;
    private TemporaryImageResponse temporaryImageResponse;

    private Disposable disposableCallObject;

    CvSuggestionsPresenter(CvSuggestionsContract.View view, Context appContext, ChromaApi chromaApi, ChromaApiV2 chromaApiV2) {
        this.view = view;
        this.appContext = appContext;
        this.chromaApi = chromaApi;
        this.chromaApiV2 = chromaApiV2;
    }


    /**
     * Uploads a photo to the server and fetches category-based CV suggestions based on that photo from the server
     *
     * @param sourceBitmap      A {@link Bitmap} containing the source image
     * @param imageType         The type of the image sent with the upload request
     * @param originalRect      The original {@link RectF} before the user performs any interactions of the screen
     * @param scaleFactor       The scale factor of the image we currently working on
     * @param loadFromHistory   A flag indicating whether the crop info and uploaded image are taken from the first publish photo
     * @param uploadImageHeight Size used to recalculate the scale factor of the uploaded image
     */
    public void uploadPhoto(Bitmap sourceBitmap, String imageType, RectF originalRect, float scaleFactor, boolean loadFromHistory, int uploadImageHeight) {
        // Kept unchanged for crop-info conversion. this.scaleFactor below is overwritten twice and
        // serves only the crop URL.
        this.scaleFactorOriginal = scaleFactor;

        // Copy the original rect manually to maintain original and latest changes
        this.originalRect = new RectF();
        this.originalRect.top = originalRect.top;
        this.originalRect.left = originalRect.left;
        this.originalRect.bottom = originalRect.bottom;
        this.originalRect.right = originalRect.right;

        int sourceBitmapWidth = sourceBitmap.getWidth();
        int sourceBitmapHeight = sourceBitmap.getHeight();
        int scaledBitmapWidth;
        int scaledBitmapHeight;

        // Set the scale factor so the shorter side becomes 600 pixels
        if (sourceBitmapWidth <= sourceBitmapHeight) {
            // A 1200x1600 bitmap gives 600 / 1200 = 0.5, which scales it to 600x800.
            this.scaleFactor = (float) 600 / sourceBitmapWidth;

        } else {
            this.scaleFactor = (float) 600 / sourceBitmapHeight;
        }

        // The history path reuses the stored crop info and upload response, so nothing is uploaded,
        // but scaleFactor is still recalculated relative to the stored upload. The publish photo list
        // must already hold a first entry.
        if (loadFromHistory) {
            // Set imageCropInfo and temporaryImageResponse values from the first item in the list
            imageCropInfo = PublishUtil.getPublishPhotoList().get(0).getImageCropInfo();
            temporaryImageResponse = PublishUtil.getPublishPhotoList().get(0).getTemporaryImageResponse();
            // The stored response is UploadService's upload of the whole bitmap
            if (temporaryImageResponse != null) {
                this.scaleFactor = (float) uploadImageHeight
                        / Math.max(temporaryImageResponse.getWidth(), temporaryImageResponse.getHeight());
            }
        } else {
            // Set image crop info based on incoming coordinates
            imageCropInfo.setX(originalRect.left * -1 / scaleFactor);
            imageCropInfo.setY(originalRect.top * -1 / scaleFactor);
            imageCropInfo.setWidth(originalRect.right / scaleFactor);
            imageCropInfo.setHeight(originalRect.bottom / scaleFactor);
            // Stored before the upload starts, so slot 0 carries crop info even if the upload
            // fails.
            PublishUtil.setImageCropInfoToPosition(imageCropInfo, 0);

            scaledBitmapWidth = (int) (sourceBitmapWidth * this.scaleFactor);
            scaledBitmapHeight = (int) (sourceBitmapHeight * this.scaleFactor);
            Bitmap bitmapToUpload = Bitmap.createScaledBitmap(sourceBitmap, scaledBitmapWidth, scaledBitmapHeight, true);

            // Recalculate the scale factor relative to the given upload size
            if (scaledBitmapWidth <= scaledBitmapHeight) {
                // Divides by the longer side. Continuing the example, 600x800 with
                // uploadImageHeight 1000 gives 1000 / 800 = 1.25.
                this.scaleFactor = (float) uploadImageHeight / scaledBitmapHeight;

            } else {
                this.scaleFactor = (float) uploadImageHeight / scaledBitmapWidth;
            }

            // Call to upload the scaled bitmap to chromaApi
            // On successful upload completion, it will fetch category-based CV suggestions for the uploaded photo
            String id = UUID.randomUUID().toString().replace("-", "");
            // This subscription is not stored, so a later crop request never cancels it. On
            // success, photoUploaded sends the first suggestions request.
            chromaApi.uploadTemporaryImage(id, new TemporaryImageRequest(UiUtils.getBase64Image(bitmapToUpload, 100), imageType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::photoUploaded, this::onFailed);

            // Add photo to photo upload queue
            PublishUtil.addImageToUploadListToPosition(sourceBitmap, 0);

            // Start uploading from the queue
            PublishUtil.uploadImageFromQueue(appContext);
        }
    }

    /**
     * Called when the photo upload fails
     *
     * @param e A {@link Throwable}
     */
    @Override
    public void onFailed(Throwable e) {
        // Dismisses the loading dialog after the base handling, so it closes on upload failure
        // too.
        super.onFailed(e);
        view.dismissLoadingDialog();
    }

    /**
     * Called when the photo upload is complete at the API end
     *
     * @param temporaryImageResponse A {@link TemporaryImageResponse} containing the details of the uploaded image
     */
    private void photoUploaded(TemporaryImageResponse temporaryImageResponse) {
        this.temporaryImageResponse = temporaryImageResponse;
        // A crop drawn while the upload was in flight takes priority over the initial rect.
        loadCategoryCvSuggestions(cropRect == null ? originalRect : cropRect);
    }

    /**
     * Sets image crop info
     */
    private void setImageCropInfo() {
        // A null can come only from the history entry. It is reported as the app having been
        // killed rather than dereferenced.
        if (imageCropInfo == null) {
            view.onAppKilledByTheSystem();

        } else {
            // A drawn crop rect is used as-is, while the initial rect's left/top are sign-flipped
            // as in uploadPhoto. Both divide by the scale factor that was passed to uploadPhoto.
            if (cropRect != null) {
                imageCropInfo.setX(cropRect.left / scaleFactorOriginal);
                imageCropInfo.setY(cropRect.top / scaleFactorOriginal);
                imageCropInfo.setWidth(cropRect.right / scaleFactorOriginal);
                imageCropInfo.setHeight(cropRect.bottom / scaleFactorOriginal);

            } else {
                imageCropInfo.setX(originalRect.left * -1 / scaleFactorOriginal);
                imageCropInfo.setY(originalRect.top * -1 / scaleFactorOriginal);
                imageCropInfo.setWidth(originalRect.right / scaleFactorOriginal);
                imageCropInfo.setHeight(originalRect.bottom / scaleFactorOriginal);
            }

            PublishUtil.setImageCropInfoToPosition(imageCropInfo, 0);
        }
    }

    /**
     * Returns the complete image URL by appending the given arguments to the base image URL
     *
     * @return The image URL of the cropped image
     */
    private String getCropImageUrl() {
        // The thumbnail URL must contain '?', because only the part before it is kept and
        // substring(0, -1) throws. cropRect must be non-null. Its edges are divided by the latest
        // scaleFactor and truncated, so with 1.25 a left edge of 250 becomes 200.
        String imageUrl = String.format(appContext.getString(R.string.cv_suggestions_image_url),
                temporaryImageResponse.getThumbnail1000Url().substring(0, temporaryImageResponse.getThumbnail1000Url().indexOf("?")),
                temporaryImageResponse.getWidth(), temporaryImageResponse.getHeight(),
                (int) (cropRect.left / scaleFactor), (int) (cropRect.top / scaleFactor), (int) (cropRect.right / scaleFactor), (int) (cropRect.bottom / scaleFactor));
        return imageUrl;
    }

    /**
     * Loads category CV suggestions for the given crop rect, cancelling any pending request
     *
     * @param cropRect A {@link RectF} containing the drawn crop rect dimensions
     */
    public void loadCategoryCvSuggestions(RectF cropRect) {
        // Stored even before the upload finishes, so photoUploaded later requests suggestions for
        // this rect.
        this.cropRect = cropRect;
        // Crop info is updated on every call, whether or not a request follows.
        setImageCropInfo();

        // There is no image URL until the upload responds, so no request is sent before then.
        if (temporaryImageResponse != null) {
            if (disposableCallObject != null) {
                // Cancels the previous request so that an older crop's result cannot overwrite a
                // newer one.
                disposableCallObject.dispose();
            }

            disposableCallObject = chromaApiV2.getCategoryCvSuggestions(50, getCropImageUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::categoryCvSuggestionLoaded, e -> categoryCvSuggestionFailed(e));
        }
    }

    /**
     * Loads CV suggestions for the given image URL
     *
     * @param suggestionImageUrl The image URL for which CV suggestions to be loaded
     */
    public void loadCategoryCvSuggestion(String suggestionImageUrl) {
        // This request is untracked, so loadCategoryCvSuggestions does not cancel it.
        chromaApiV2.getCategoryCvSuggestions(50, suggestionImageUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::categoryCvSuggestionLoaded, e -> categoryCvSuggestionFailed(e));
    }

    /**
     * Called when the category-based CV suggestions load successfully
     *
     * @param getCategoryCvSuggestionsResponse The response returned by API containing CV suggestions
     */
    private void categoryCvSuggestionLoaded(GetCategoryCvSuggestionsResponse getCategoryCvSuggestionsResponse) {
        // The suggestions are stored and flagged before the event is posted, so subscribers
        // reading PublishUtil see the new list.
        PublishUtil.setCvSuggestions(getCategoryCvSuggestionsResponse.getSuggestedCategories());
        PublishUtil.setCvSuggestionsLoaded(true);
        EventBus.getDefault().post(new CvSuggestionsLoadedEvent());
        view.onCategoryCvSuggestionsLoaded(getCategoryCvSuggestionsResponse.getSuggestedCategories());
    }

    /**
     * Called when the API calls send to get category-based CV suggestions fail
     *
     * @param e A {@link Throwable} containing the error
     */
    private void categoryCvSuggestionFailed(Throwable e) {
        // The throwable is dropped; the view gets no error detail.
        view.onCategoryCvSuggestionsFailed();
    }

    /**
     * Shows a loading dialog that both onConnected and onConnectionFailed dismiss.
     */
    public void createConnectedLepNetAccount(LepNetUser lepNetUser) {
        view.showLoadingDialog();

        ConnectedAccount connectedAccount = new ConnectedAccount.Builder()
                .serviceType("lepnet")
                .accountId(lepNetUser.getUserId())
                .token(lepNetUser.getToken())
                .build();

        chromaApi.createConnectedAccount(connectedAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConnected, e -> onConnectionFailed(e));
    }

    public void getLastCatalogNumber() {
        view.showLoadingDialog();

        chromaApiV2.getLastCatalogNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLastCatalogNumberFetched, e -> onFailedToGetLastCatalogNumber(e));
    }

    private void onLastCatalogNumberFetched(LastCatalogNumber lastCatalogNumber) {
        view.dismissLoadingDialog();
        view.onLastCatalogNumberFetched(lastCatalogNumber);
    }

    private void onFailedToGetLastCatalogNumber(Throwable e) {
        view.dismissLoadingDialog();
        // Null tells the view that the fetch failed.
        view.onLastCatalogNumberFetched(null);
    }

    private void onConnected(ConnectedAccountsResponse connectedAccountsResponse) {
        view.dismissLoadingDialog();
        view.onLepNetAccountConnected(connectedAccountsResponse);
    }

    private void onConnectionFailed(Throwable e) {
        // Passes the error to the dialog dismissal, unlike the catalog-number failure path.
        view.dismissLoadingDialog(e);
    }
}
