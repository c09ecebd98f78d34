/*
 * Drives the profile screen: it fetches a user's details and pages of that user's figures, follows
 * and unfollows the user, starts a device library load, and updates the profile image. Each
 * network call runs on the RxJava io scheduler and delivers to a handler on the Android main
 * thread, which forwards results to the view. Paging state lives in offsetId and hasMore together
 * with the inherited isThereActiveRequest flag. Failures of the fetch and follow calls go to
 * onFailed, which also dismisses the loading dialog.
 */
package com.landetec.ui.profile;

import com.landetec.core.BasePresenter;
import com.landetec.lepsnap.R;
import com.landetec.models.User;
import com.landetec.models.network.GetFiguresResponse;
import com.landetec.models.network.GetUserResponse;
import com.landetec.models.network.UpdateUserRequest;
import com.landetec.network.ChromaApi;
import com.landetec.repo.FiguresApiProvider;
import com.landetec.ui.publish.LibraryPhotosLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ProfilePresenter extends BasePresenter {

    private ChromaApi chromaApi;
    private FiguresApiProvider figuresApiProvider;

    private ProfileContract.View view;

    /**
     * Offset sent with the next figures request; null on the first call, then replaced by the next
     * offset reported in each response's meta.
     */
    private String offsetId;
    /**
     * Null means no page has arrived yet, true that another page can be fetched, false that paging
     * has ended.
     */
    private Boolean hasMore;

    private LibraryPhotosLoader libraryPhotosLoader;

    private LibraryPhotosLoader.Callbacks callbacks = cursor -> {

        // A non-empty cursor or a null one is passed on to the view; only an empty cursor is
        // turned into closing the loading dialog with the no-photo string.
        if (cursor != null && cursor.getCount() == 0)
            view.dismissLoadingDialog(R.string.there_is_no_photo_in_the_library);
        else {
            view.libraryPhotosLoaded(cursor);
        }

    };

    ProfilePresenter(ProfileContract.View view,
                     FiguresApiProvider figuresApiProvider,
                     ChromaApi chromaApi,
                     LibraryPhotosLoader libraryPhotosLoader) {
        this.view = view;
        this.figuresApiProvider = figuresApiProvider;
        this.chromaApi = chromaApi;
        this.libraryPhotosLoader = libraryPhotosLoader;
    }

    ////////////
    /// ABOUT USER
    ////////////

    public void getUserDetails(String userId) {

        chromaApi
                .getUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        getUserResponse -> userFetched(getUserResponse),
                        throwable -> onFailed(throwable)
                );

    }

    private void userFetched(GetUserResponse getUserResponse) {

        view.dismissLoadingDialog();
        view.setUser(getUserResponse.getUser());

    }

    ////////////
    /// ABOUT PHOTOS
    ////////////

    public void loadPhotos(String userId) {

        // The flag, inherited from BasePresenter, is set here and cleared in photosFetched, so a
        // call made while a page is in flight returns without requesting.
        if (isThereActiveRequest)
            return;

        // Example: the first call, with hasMore null, shows the dialog and requests with offsetId
        // null; if that response reports hasMore false, later calls skip both the dialog and the
        // request.
        if (hasMore == null)
            view.showLoadingDialog();

        if (hasMore == null || hasMore) {
            isThereActiveRequest = true;

            figuresApiProvider.getUserFigures(userId, offsetId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            getFiguresResponse -> photosFetched(getFiguresResponse),
                            throwable -> onFailed(throwable)
                    );
        }
    }

    /**
     * Shared error path for the user, figures and follow requests; it runs the base handling
     * before closing the dialog with the error.
     */
    @Override
    protected void onFailed(Throwable throwable) {
        super.onFailed(throwable);

        view.dismissLoadingDialog(throwable);
    }

    private void photosFetched(GetFiguresResponse getFiguresResponse) {

        view.dismissLoadingDialog();

        isThereActiveRequest = false;
        // Offset and hasMore are stored before the view gets the figures, so a loadPhotos started
        // from the view's handler already sees the new page state.
        offsetId = getFiguresResponse.getMeta().getNextOffsetId();
        hasMore = getFiguresResponse.getMeta().hasMore();
        view.photosFetched(getFiguresResponse.getFigures());

    }

    ////////////
    /// FOLLOW
    ////////////

    public void followUser(String userId) {

        chromaApi
                .followUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onFollowed(response),
                        throwable -> onFailed(throwable)
                );

    }

    private void onFollowed(Response<Void> response) {

        view.userFollowed();

    }

    public void unfollowUser(String userId) {

        chromaApi
                .unfollowUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onUnfollowed(response),
                        throwable -> onFailed(throwable)
                );

    }

    private void onUnfollowed(Response<Void> response) {

        view.userUnfollowed();

    }

    ////////////
    /// ABOUT LIBRARY
    ////////////

    public void loadLibraryPhotos() {
        libraryPhotosLoader.loadByBucket();
    }

    public LibraryPhotosLoader getLibraryPhotosLoader() {
        return libraryPhotosLoader;
    }

    public LibraryPhotosLoader.Callbacks getLibraryPhotosLoaderCallback() {
        return callbacks;
    }

    ////////////
    /// UPDATE USER
    ////////////

    public void uploadProfileImage(String userId, String imageUrl) {

        User user = new User.Builder()
                .avatarImage(imageUrl)
                .backgroundImage(imageUrl)
                .build();

        UpdateUserRequest updateUserRequest = new UpdateUserRequest.Builder()
                .userId(userId)
                .user(user)
                .build();

        view.showLoadingDialog();
        // Update errors go to updateFailed, which only closes the dialog and skips the base
        // onFailed handling.
        chromaApi.updateUserInfo(userId, updateUserRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateUserResponse -> userProfileImageUpdated(updateUserResponse),
                        throwable -> updateFailed(throwable));

    }

    private void userProfileImageUpdated(GetUserResponse getUserResponse) {

        view.dismissLoadingDialog();

        // The view receives the avatar URL from the returned user, not the imageUrl passed in.
        view.profileImageUploaded(getUserResponse.getUser().getAvatarImageUrl());

    }

    private void updateFailed(Throwable throwable) {

        view.dismissLoadingDialog(throwable);

    }

}
