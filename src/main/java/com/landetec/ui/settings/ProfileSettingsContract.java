/*
 * Declares the callbacks the profile settings presenter uses to push results to its screen, on top
 * of the MvpView loading-dialog methods: fetched, added or deleted connected accounts with
 * per-service failures, library photo cursors, an uploaded avatar URL and an updated user.
 */
package com.landetec.ui.settings;

import android.database.Cursor;

import com.landetec.models.ConnectedAccount;
import com.landetec.models.User;
import com.landetec.mvp.MvpView;

import java.util.List;

public class ProfileSettingsContract {
    interface View extends MvpView {
        void connectedAccountsFetched(List<ConnectedAccount> connectedAccount);

        void libraryPhotosLoaded(Cursor cursor);

        void profileImageUploaded(String avatarImageUrl);

        void userUpdated(User updatedUser);

        void connectedAccountAdditionFailed(String serviceType, String errorMessage);

        void connectedAccountAdded(ConnectedAccount connectedAccount);

        void connectedAccountDeletionFailed(String serviceType, String errorMessage);

        void connectedAccountDeleted(ConnectedAccount connectedAccount);
    }
}
