/*
 * Uploads one photo of the shared publish list per intent, picked by position, as a base64
 * temporary image through ChromaApi. The position and extension arrive as extras from getIntent,
 * and the photo is marked uploading. The request result is applied back to the same list entry on
 * the main thread. Each outcome handled here ends with a local "upload_done" broadcast.
 */
package com.landetec.ui.publish;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;

import com.landetec.core.ChromaApplication;
import com.landetec.models.PublishPhoto;
import com.landetec.models.network.TemporaryImageRequest;
import com.landetec.models.network.TemporaryImageResponse;
import com.landetec.network.ChromaApi;
import com.landetec.utils.PublishUtil;
import com.landetec.utils.UiUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class UploadService extends IntentService {

    @Inject
    ChromaApi chromaApi;

    /**
     * The extra keys here must match those read back in onHandleIntent.
     */
    public static Intent getIntent(Context context, String imageExtension, int position) {
        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra("position", position);
        intent.putExtra("extension", imageExtension);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens in onCreate, which runs before any intent is handled, so chromaApi is
        // ready in onHandleIntent.
        DaggerUploadServiceComponent.builder()
                .appComponent(((ChromaApplication) getApplication()).getAppComponent())
                .uploadServiceModule(new UploadServiceModule(this))
                .build().inject(this);
    }

    public UploadService() {
        // The name is used for the IntentService worker thread.
        super(UploadService.class.getSimpleName());
    }

    // Upload states: 1 = uploading, 2 = uploaded, 3 = failed
    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing position extra defaults to 0, the first photo.
        int position = intent.getIntExtra("position", 0);
        String imageExtension = intent.getStringExtra("extension");
        List<PublishPhoto> photos = PublishUtil.getPublishPhotoList();
        if (photos == null || photos.size() <= position) {
            // The queue goes on with the next photo once this one is done.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("upload_done"));
            return;
        }
        PublishPhoto photo = photos.get(position);
        photo.setUploadState(1);
        // An image already held by the photo is used as is. Otherwise it is decoded from its
        // content URI, and a read failure marks the photo failed.
        Bitmap image = photo.getImageToUpload();
        if (image == null) {
            try {
                image = MediaStore.Images.Media.getBitmap(getContentResolver(), photo.getImageUri());
            } catch (IOException e) {
                onFailed(e, position);
                return;
            }
        }
        // The request is asynchronous, so onHandleIntent returns before the upload ends. The name
        // sent is a random UUID with its dashes removed, 32 hex characters.
        chromaApi.uploadTemporaryImage(UUID.randomUUID().toString().replace("-", ""),
                new TemporaryImageRequest(UiUtils.getBase64Image(image, 100), imageExtension))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> originalPhotoUploaded(response, position),
                        throwable -> onFailed(throwable, position));
    }

    private void onFailed(Throwable throwable, int position) {
        List<PublishPhoto> photos = PublishUtil.getPublishPhotoList();
        if (photos != null && photos.size() > position) {
            PublishPhoto photo = photos.get(position);
            // Only a photo still in the uploading state is changed, so a state set in the meantime
            // is kept.
            if (photo.getUploadState() == 1) {
                photo.setUploadState(3);
            }
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("upload_done"));
    }

    private void originalPhotoUploaded(TemporaryImageResponse response, int position) {
        List<PublishPhoto> photos = PublishUtil.getPublishPhotoList();
        if (photos != null && photos.size() > position) {
            PublishPhoto photo = photos.get(position);
            if (photo.getUploadState() == 1) {
                photo.setTemporaryImageResponse(response);
                photo.setUploadState(2);
            }
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("upload_done"));
    }
}
