/*
 * Lists the callbacks that a signup screen implements: loaded library photos, an uploaded avatar,
 * a linked account, sign-in completion, per-field errors and moving on to terms.
 */
package com.landetec.ui.signup;

import android.database.Cursor;
import android.support.annotation.StringRes;

import com.landetec.models.User;
import com.landetec.models.network.AuthenticationResponse;
import com.landetec.mvp.MvpView;

public interface SignupContract {

    interface View extends MvpView {

        void libraryPhotosLoaded(Cursor cursor);

        void avatarUploaded(User user);

        void connectedAccountAdded();

        void signinCompleted(AuthenticationResponse signupResponse);

        void errorEmail(@StringRes int res);

        void errorUsername(@StringRes int res);

        void errorFullName(@StringRes int res);

        void errorPassword(@StringRes int res);

        void continueToTerms();
    }
}
