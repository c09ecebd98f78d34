/*
 * Lists what the presenter needs from the login screen: the typed credentials, error display by
 * string resource id, navigation to signup, login and user-load outcomes, and whether a token is
 * stored.
 */
package com.landetec.ui.login;

import com.landetec.models.ConnectedAccount;
import com.landetec.models.User;
import com.landetec.models.network.AuthenticationResponse;
import com.landetec.mvp.MvpView;

public interface LoginContract {

    interface View extends MvpView {
        String getUsername();
        String getPassword();
        void usernameInvalid(int strId);
        void passwordInvalid(int strId);
        void navigateToSignup(ConnectedAccount connectedAccount);
        void onLoginCompleted(AuthenticationResponse authenticationResponse);
        void onUserLoaded(User user);
        void onUserLoadFailed();
        boolean isLoggedIn();
    }
}
