/*
 * Connects the signup screen to the network API. It validates the form fields and reports each
 * failure through the view, then sends the signup, avatar-update and connected-account requests.
 * Each request first shows the loading dialog and runs on the io scheduler. Its success or failure
 * handler runs on the Android main thread, where the dialog is dismissed before the view hears the
 * outcome. It also holds the photo-library loader and the callback the activity attaches to it,
 * which forwards loaded cursors to the view.
 */
package com.landetec.ui.signup;

import android.util.Patterns;

import com.landetec.lepsnap.R;
import com.landetec.models.ConnectedAccount;
import com.landetec.models.User;
import com.landetec.models.network.AuthenticationResponse;
import com.landetec.models.network.ConnectedAccountsResponse;
import com.landetec.models.network.GetUserResponse;
import com.landetec.models.network.SignUpRequest;
import com.landetec.models.network.UpdateUserRequest;
import com.landetec.network.ChromaApi;
import com.landetec.ui.publish.LibraryPhotosLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

public class SignUpPresenter {

    private final ChromaApi chromaApi;

    private SignupContract.View view;
    private LibraryPhotosLoader libraryPhotosLoader;


    SignUpPresenter(SignupContract.View view,
                    ChromaApi chromaApi,
                    LibraryPhotosLoader libraryPhotosLoader) {
        this.view = view;
        this.chromaApi = chromaApi;
        this.libraryPhotosLoader = libraryPhotosLoader;
    }

    public void onTermsClicked() {
        view.continueToTerms();
    }


    /**
     * Each validator puts its own error on the view and returns false, so callers depend on the
     * side effect and must run all of them.
     */
    private boolean validateFullName(String name) {
        if (name.isEmpty()) {
            view.errorFullName(R.string.signup_err_name_empty);
            return false;
        }
        return true;
    }

    private boolean validateEmail(String email) {
        if (email.isEmpty()) {
            view.errorEmail(R.string.signup_err_email_empty);
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.errorEmail(R.string.signup_err_email_invalid);
            return false;
        }
        return true;
    }

    private boolean validateUsername(String username) {
        if (username.isEmpty()) {
            view.errorUsername(R.string.signup_err_username_empty);
            return false;
        }
        return true;
    }

    private boolean validatePassword(String password) {
        // Pattern.matches needs the whole input to match, so this only demands two or more
        // characters: "a" fails and "ab" passes. Because the dot excludes line terminators, a
        // password that contains a newline also fails.
        if (!Pattern.matches(".{2,}$", password)) {
            view.errorPassword(R.string.signup_err_password_format);
            return false;
        }
        return true;
    }

    public void onSignupClicked(SignUpRequest.SignupUser signupUser) {
        // Non-short-circuit so every invalid field shows its error
        boolean validated = validateFullName(signupUser.getName()) &
                validateEmail(signupUser.getEmail()) &
                validateUsername(signupUser.getUsername()) &
                validatePassword(signupUser.getPassword());
        // Nothing is sent unless all four checks passed, and by then any field errors are already
        // on screen.
        if (validated) {
            view.showLoadingDialog();
            // Success goes to onSignedIn and any error to signInFailed, both on the main thread
            // because they touch the view.
            chromaApi.signUp(new SignUpRequest(signupUser))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSignedIn, this::signInFailed);
        }

    }

    /**
     * A cursor with zero rows ends the loading dialog with a no-photos message. A null cursor, or
     * one with rows, goes to libraryPhotosLoaded, so the view must handle null.
     */
    private LibraryPhotosLoader.Callbacks callbacks = cursor -> {
        if (cursor != null && cursor.getCount() == 0) {
            view.dismissLoadingDialog(R.string.there_is_no_photo_in_the_library);
        } else {
            view.libraryPhotosLoaded(cursor);
        }
    };

    /**
     * The activity attaches the loader with getLibraryPhotosLoaderCallback before it calls this.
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
     * The same Base64 string is sent as both the avatar and the background image, and userFetched
     * passes the returned user to the view.
     */
    public void uploadProfileImage(String userId, String photoBase64) {
        final User user = new User.Builder()
                .avatarImage(photoBase64)
                .backgroundImage(photoBase64)
                .build();

        UpdateUserRequest updateUserRequest = new UpdateUserRequest.Builder()
                .userId(userId)
                .user(user)
                .build();

        view.showLoadingDialog();
        chromaApi.updateUserInfo(userId, updateUserRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::userFetched, this::updateFailed);
    }


    public void addConnectedAccount(final ConnectedAccount connectedAccount) {
        view.showLoadingDialog();
        chromaApi.addConnectedAccountToUser(connectedAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::connectedAccountAdded, this::addConnectedAccountFailed);
    }

    private void connectedAccountAdded(final ConnectedAccountsResponse getUserResponse) {
        view.dismissLoadingDialog();
        view.connectedAccountAdded();
    }
    /**
     * A failure still calls connectedAccountAdded after the error is shown, so the screen moves on
     * just as it does after a success.
     */
    private void addConnectedAccountFailed(Throwable throwable) {
        view.dismissLoadingDialog(throwable);
        view.connectedAccountAdded();
    }

    /**
     * The avatar URL the view stores comes from the user returned by the server, not from the
     * uploaded data.
     */
    private void userFetched(final GetUserResponse getUserResponse) {
        view.dismissLoadingDialog();
        view.avatarUploaded(getUserResponse.getUser());
    }

    private void updateFailed(Throwable throwable) {
        view.dismissLoadingDialog(throwable);
    }

    private void signInFailed(Throwable throwable) {
        view.dismissLoadingDialog(throwable);
    }

    private void onSignedIn(AuthenticationResponse authenticationResponse) {
        view.dismissLoadingDialog();
        view.signinCompleted(authenticationResponse);
    }



}
