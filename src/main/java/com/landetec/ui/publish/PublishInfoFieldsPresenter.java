/*
 * Creates, updates or deletes a figure through ChromaApi, and fetches the details of the user's
 * previous entry through ChromaApiV2 and ChromaApi. Each request runs on the IO scheduler and
 * reports back on the main thread through the view: success calls published, updated,
 * figureDeleted or previousEntryAttributesFetched, while every error passes its Throwable to
 * dismissLoadingDialog. Create and update both turn a PublishPhoto list into one PhotoSet; create
 * starts from PublishUtil's draft figure and update takes its photos from PublishUtil's photo
 * list.
 */
package com.landetec.ui.publish;

import com.landetec.core.BasePresenter;
import com.landetec.models.Field;
import com.landetec.models.Figure;
import com.landetec.models.PhotoSet;
import com.landetec.models.PhotoSetImage;
import com.landetec.models.PublishPhoto;
import com.landetec.models.network.CreateFigureRequest;
import com.landetec.models.network.GetFigureDetailsResponse;
import com.landetec.models.network.GetFiguresResponse;
import com.landetec.models.network.UpdateFigureRequest;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;
import com.landetec.utils.PublishUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class PublishInfoFieldsPresenter extends BasePresenter {

    private PublishInfoFieldsContract.View view;
    private ChromaApi chromaApi;
    private ChromaApiV2 chromaApiV2;

    PublishInfoFieldsPresenter(PublishInfoFieldsContract.View view, ChromaApi chromaApi, ChromaApiV2 chromaApiV2) {
        this.view = view;
        this.chromaApi = chromaApi;
        this.chromaApiV2 = chromaApiV2;
    }

    public void showLoadingDialog() {
        view.showLoadingDialog();
    }

    /**
     * Prefers the image already on the photo; otherwise builds one from the temporary upload
     * response, taking the type from the text after the last dot, so a URL ending in photo.jpg
     * gives jpg, and a URL with no dot gives the whole URL since lastIndexOf returns -1. When both
     * sources are null the result is null.
     */
    private PhotoSetImage getPhotoSetImage(PublishPhoto publishPhoto) {
        PhotoSetImage photoSetImage = publishPhoto.getPhotoSetImage();
        if ((photoSetImage == null) && (publishPhoto.getTemporaryImageResponse() != null)) {
            String url = publishPhoto.getTemporaryImageResponse().getImageUrl();
            String imageType = url.substring(url.lastIndexOf(".") + 1, url.length());
            photoSetImage = new PhotoSetImage.Builder()
                    .height(publishPhoto.getTemporaryImageResponse().getHeight())
                    .width(publishPhoto.getTemporaryImageResponse().getWidth())
                    .imageType(imageType)
                    .imageUrl(publishPhoto.getTemporaryImageResponse().getImageUrl())
                    .cropInfo(publishPhoto.getImageCropInfo())
                    .build();
        }
        return photoSetImage;
    }

    /**
     * The loading dialog is already up: onPublishClick shows it.
     */
    public void createFigures(List<PublishPhoto> publishPhotos, String catalogNumber, List<Field> fields) {
        // Image order follows publishPhotos, and a photo with neither image source adds a null
        // entry.
        List<PhotoSetImage> photoSetImages = new ArrayList<>();
        for (PublishPhoto publishPhoto : publishPhotos) {
            photoSetImages.add(getPhotoSetImage(publishPhoto));
        }
        List<PhotoSet> photoSets = new ArrayList<>();
        // The set id is a random UUID with its four dashes stripped, leaving 32 hex characters.
        photoSets.add(new PhotoSet(UUID.randomUUID().toString().replace("-", ""), photoSetImages));

        // userId is copied from the nested user, and the field list is set to null only after
        // copyFields has taken the passed-in fields.
        Figure draftFigure = PublishUtil.getDraftFigure();
        draftFigure.setUserId(draftFigure.getUser().getId());
        draftFigure.setPhotoSets(photoSets);
        draftFigure.setCatalogNumber(catalogNumber);
        draftFigure.setCategory(null);
        draftFigure.copyFields(fields);
        draftFigure.setFields(null);

        // Network work runs on an IO thread and both callbacks on the main thread, where the view
        // may be touched.
        chromaApi.createFigure(new CreateFigureRequest(draftFigure))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::figureCreated, this::onPublishingFailed);
    }

    private void onPublishingFailed(Throwable t) {
        view.dismissLoadingDialog(t);
    }

    /**
     * Photos come from PublishUtil's shared list, not from the figure. Every update replaces the
     * photo sets with one set under a new id. The loading dialog is already up, as for
     * createFigures.
     */
    public void updateFigure(Figure figure) {
        // copyFields gets the figure's own field list here, unlike createFigures, which passes the
        // screen's fields and then nulls the list.
        figure.copyFields(figure.getFields());
        figure.setUserId(figure.getUser().getId());

        List<PhotoSetImage> photoSetImages = new ArrayList<>();
        for (PublishPhoto publishPhoto : PublishUtil.getPublishPhotoList()) {
            photoSetImages.add(getPhotoSetImage(publishPhoto));
        }
        List<PhotoSet> photoSets = new ArrayList<>();
        photoSets.add(new PhotoSet(UUID.randomUUID().toString().replace("-", ""), photoSetImages));
        figure.setPhotoSets(photoSets);

        // The update targets the figure's existing id; the reply body is ignored, and success only
        // dismisses the dialog and calls updated.
        chromaApi.updateFigure(figure.getId(), new UpdateFigureRequest(figure))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::figureUpdated, this::onPublishingFailed);
    }

    private void figureUpdated(ResponseBody response) {
        view.dismissLoadingDialog();
        view.updated();
    }

    private void figureCreated(CreateFigureRequest response) {
        view.dismissLoadingDialog();
        view.published();
    }

    /**
     * Unlike create and update, deletion shows the loading dialog itself; on success only
     * figureDeleted is called, and the dialog is dismissed here only on failure.
     */
    public void deleteFigure(String figureId) {
        view.showLoadingDialog();
        chromaApi.deleteFigure(figureId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleted, this::onDeleteFailed);
    }

    /**
     * Fetches the given page of the user's figures, with null as the last argument, then chains a
     * detail fetch for the first figure on that page.
     */
    public void getLatestFigureForUser(String userId, int page) {
        chromaApiV2.getUserFigures(userId, page, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getAttributesOfLatestFigure, this::onAttributesFetchFailed);
    }

    private void getAttributesOfLatestFigure(GetFiguresResponse getFiguresResponse) {
        // An empty page reports previousEntryFetchFailed straight away without touching the
        // loading dialog; a failure in either request goes through onAttributesFetchFailed
        // instead.
        if (getFiguresResponse.getFigures().size() > 0) {
            chromaApi.getFigureForEdit(getFiguresResponse.getFigures().get(0).getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAttributesFetched, this::onAttributesFetchFailed);
        } else {
            view.previousEntryFetchFailed();
        }
    }

    private void onAttributesFetchFailed(Throwable t) {
        view.dismissLoadingDialog(t);
        view.previousEntryFetchFailed();
    }

    private void onAttributesFetched(GetFigureDetailsResponse getFigureDetailsResponse) {
        view.previousEntryAttributesFetched(getFigureDetailsResponse);
    }

    private void onDeleted(Response<Void> response) {
        view.figureDeleted();
    }

    private void onDeleteFailed(Throwable t) {
        view.dismissLoadingDialog(t);
    }
}
