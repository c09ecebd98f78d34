/*
 * Validates the new password and sends it to the server. changePassword reads the text from the
 * View and shows an error if it is empty; otherwise it builds an update request and calls
 * ChromaApi. The outcome returns to the View on the main thread, either closing the screen or
 * dismissing the loading dialog with the error message.
 */
package com.landetec.ui.settings;

import android.text.TextUtils;

import com.landetec.core.BasePresenter;
import com.landetec.lepsnap.R;
import com.landetec.models.User;
import com.landetec.models.network.GetUserResponse;
import com.landetec.models.network.UpdateUserRequest;
import com.landetec.network.ChromaApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordPresenter extends BasePresenter {

    private ChromaApi chromaApi;
    private ChangePasswordContract.View view;


    ChangePasswordPresenter(ChangePasswordContract.View view, ChromaApi chromaApi){
        this.view = view;
        this.chromaApi = chromaApi;
    }


    public void changePassword(String id) {
        final String password = view.getNewPassword();

        // TextUtils.isEmpty treats null and "" alike; for "" the error string is shown and no
        // dialog or request starts.
        if (TextUtils.isEmpty(password)) {
            view.newPasswordEmpty(R.string.new_password_can_not_be_empty);
        } else {

            // Only the password is set on this User.
            User changePassword =
                    new User.Builder().password(password)
                            .build();

            final UpdateUserRequest updateUserRequest = new UpdateUserRequest.Builder()
                    .userId(id).user(changePassword).build();

            view.showLoadingDialog();

            // The call runs on the IO scheduler while both callbacks run on the main thread, so
            // they may touch views.
            chromaApi.updateUserInfo(id, updateUserRequest)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(response -> passwordChanged(response), e -> passwordChangeFailed(e));
        }
    }

    private void passwordChangeFailed(Throwable throwable) {
        view.dismissLoadingDialog(throwable.getMessage());
    }

    private void passwordChanged(GetUserResponse getUserResponse) {
        view.dismissLoadingDialog();
        view.passwordChanged();
    }
}
