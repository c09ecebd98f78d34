/*
 * Presenter for the profile settings screen. Each public method starts a ChromaApi request or a
 * photo library load; network work runs on the io scheduler, and results arrive on the Android
 * main thread at the matching ProfileSettingsContract.View callback. A loading dialog brackets the
 * connected-account fetch and user updates, while adding and deleting connected accounts report
 * success or failure without one. The library loader is handed out together with a callback, and
 * that callback turns an empty cursor into a dismiss-with-message and passes anything else to
 * libraryPhotosLoaded.
 */
package com.landetec.ui.settings;

import com.landetec.core.BasePresenter;
import com.landetec.lepsnap.R;
import com.landetec.models.ConnectedAccount;
import com.landetec.models.User;
import com.landetec.models.network.ConnectedAccountsResponse;
import com.landetec.models.network.GetUserResponse;
import com.landetec.models.network.UpdateUserRequest;
import com.landetec.network.ChromaApi;
import com.landetec.ui.publish.LibraryPhotosLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProfileSettingsPresenter extends BasePresenter {
    private ProfileSettingsContract.View view;
    private ChromaApi chromaApi;
    private LibraryPhotosLoader libraryPhotosLoader;

    /**
     * A null cursor skips the empty check and reaches libraryPhotosLoaded as null; only a non-null
     * cursor with zero rows becomes a dismiss with the no-photos message.
     */
    private LibraryPhotosLoader.Callbacks callbacks = cursor -> {
        if (cursor != null && cursor.getCount() == 0) {
            view.dismissLoadingDialog(R.string.there_is_no_photo_in_the_library);
        } else {
            view.libraryPhotosLoaded(cursor);
        }
    };

    /**
     * Dagger builds this from the view, ChromaApi and the library photos loader.
     */
    @Inject
    ProfileSettingsPresenter(ProfileSettingsContract.View view, ChromaApi chromaApi, LibraryPhotosLoader libraryPhotosLoader) {
        this.view = view;
        this.chromaApi = chromaApi;
        this.libraryPhotosLoader = libraryPhotosLoader;
    }

    /**
     * The dialog is shown before subscribing so that either result path can dismiss it; a failure
     * passes only the throwable's message.
     */
    public void getConnectedAccounts() {
        view.showLoadingDialog();
        chromaApi.getConnectedAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> this.connectedAccountsFetched(response),
                        throwable -> onFailedToFetch(throwable));
    }

    private void connectedAccountsFetched(ConnectedAccountsResponse response) {
        view.dismissLoadingDialog();
        view.connectedAccountsFetched(response.getConnectedAccounts());
    }

    private void onFailedToFetch(Throwable throwable) {
        view.dismissLoadingDialog(throwable.getMessage());
    }

    /**
     * Success echoes back the account that was sent rather than anything from the response, and
     * failure reports that account's service type with the error message.
     */
    public void addConnectedAccount(ConnectedAccount connectedAccount) {
        chromaApi.addConnectedAccountToUser(connectedAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.connectedAccountAdded(connectedAccount),
                        throwable -> view.connectedAccountAdditionFailed(connectedAccount.getServiceType(), throwable.getMessage()));
    }

    /**
     * A null account is ignored with no callback at all; otherwise the request is keyed on the
     * account id, and the original object goes back to the view on success.
     */
    public void deleteConnectedAccount(ConnectedAccount connectedAccount) {
        if (connectedAccount != null) {
            chromaApi.deleteConnectedAccount(connectedAccount.getAccountId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> view.connectedAccountDeleted(connectedAccount),
                            throwable -> view.connectedAccountDeletionFailed(connectedAccount.getServiceType(), throwable.getMessage()));
        }
    }

    /**
     * This only asks the loader to load by bucket; the presenter reacts to results solely through
     * the callbacks field handed out by getLibraryPhotosLoaderCallback.
     */
    public void loadLibraryPhotos() {
        libraryPhotosLoader.loadByBucket();
    }

    public LibraryPhotosLoader getLibraryPhotosLoader() {
        return libraryPhotosLoader;
    }

    public LibraryPhotosLoader.Callbacks getLibraryPhotosLoaderCallback() {
        return callbacks;
    }

    /**
     * Builds a User carrying only the image path in both the avatar and background slots and sends
     * it as an update for currentUserId; on success the view gets the avatar URL from the returned
     * user, not the local path.
     */
    public void uploadProfileImage(String currentUserId, String avatarImagePath) {
        User user = new User.Builder().avatarImage(avatarImagePath).backgroundImage(avatarImagePath).build();
        UpdateUserRequest request = new UpdateUserRequest.Builder().userId(currentUserId).user(user).build();
        view.showLoadingDialog();
        chromaApi.updateUserInfo(currentUserId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> this.userProfileImageUpdated(response),
                        throwable -> this.updateFailed(throwable));
    }

    /**
     * Same request path as uploadProfileImage but with the caller's full User. Success hands the
     * server's returned user to userUpdated, and failure passes the whole Throwable to
     * dismissLoadingDialog, unlike fetch errors, which pass just the message.
     */
    public void updateUser(String userId, User updatedUser) {
        UpdateUserRequest request = new UpdateUserRequest.Builder().userId(userId).user(updatedUser).build();
        view.showLoadingDialog();
        chromaApi.updateUserInfo(userId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> this.userUpdated(response),
                        throwable -> this.userUpdateFailed(throwable));
    }

    private void userUpdateFailed(Throwable throwable) {
        view.dismissLoadingDialog(throwable);
    }

    private void userUpdated(GetUserResponse response) {
        view.dismissLoadingDialog();
        view.userUpdated(response.getUser());
    }

    private void userProfileImageUpdated(GetUserResponse response) {
        view.dismissLoadingDialog();
        view.profileImageUploaded(response.getUser().getAvatarImageUrl());
    }

    private void updateFailed(Throwable throwable) {
        view.dismissLoadingDialog(throwable);
    }
}
