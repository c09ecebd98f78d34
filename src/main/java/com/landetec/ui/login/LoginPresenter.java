/*
 * Holds the login logic behind LoginContract.View. It checks for a stored session at start-up,
 * validates and submits typed credentials, and submits social accounts, all through ChromaApi
 * calls that run on the io scheduler and report back on the Android main thread. Each path that
 * shows the loading dialog dismisses it on success or failure before telling the view the outcome.
 */
package com.landetec.ui.login;

import com.landetec.lepsnap.R;
import com.landetec.models.ConnectedAccount;
import com.landetec.models.network.AuthenticationRequest;
import com.landetec.models.network.AuthenticationResponse;
import com.landetec.network.ChromaApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

public class LoginPresenter {

    private LoginContract.View view;
    private ChromaApi chromaApi;
    /**
     * Kept from the last social attempt so a failure can pass the full profile on to signup.
     */
    private ConnectedAccount connectedAccount;

    LoginPresenter(LoginContract.View view, ChromaApi chromaApi) {
        this.view = view;
        this.chromaApi = chromaApi;
    }

    public boolean isLoggedIn() {
        return view.isLoggedIn();
    }

    /**
     * With no stored token the server is never asked and the view gets onUserLoadFailed at once.
     * Otherwise the server's answer picks onUserLoaded or onUserLoadFailed.
     */
    public void loadUser() {
        if (isLoggedIn()) {
            chromaApi.authenticateUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::userUpdated, this::userFailed);
        } else {
            view.onUserLoadFailed();
        }
    }

    private void userFailed(Throwable throwable) {
        view.onUserLoadFailed();
    }

    private void userUpdated(AuthenticationResponse authenticationResponse) {
        view.onUserLoaded(authenticationResponse.getUser());
    }

    public void login() {
        String username = view.getUsername();
        String password = view.getPassword();

        // The username is checked first and validation stops at the first failure, so at most one
        // field shows an error.
        if (!validateUsername(username) || !validatePassword(password)) {
            return;
        }

        view.showLoadingDialog();
        chromaApi.authenticate(new AuthenticationRequest(username, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loggedIn, this::loginError);
    }

    public void authenticateWithSocialAccount(ConnectedAccount connectedAccount) {
        this.connectedAccount = connectedAccount;

        view.showLoadingDialog();
        // Only the id, service type and token are sent, plus the secret for Twitter; the profile
        // fields stay in the stored account for signup.
        ConnectedAccount connectedAccountValidate = new ConnectedAccount.Builder()
                .accountId(connectedAccount.getAccountId())
                .serviceType(connectedAccount.getServiceType())
                .token(connectedAccount.getToken())
                .build();

        if (connectedAccount.getServiceType().equalsIgnoreCase("twitter")) {
            connectedAccountValidate.setTwitterOauthToken(connectedAccount.getTwitterOauthToken());
        }

        chromaApi.authenticateWithSocialAccount(connectedAccountValidate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loggedIn, this::socialAccountAuthenticationFailed);
    }

    private void socialAccountAuthenticationFailed(Throwable throwable) {
        view.dismissLoadingDialog();
        view.navigateToSignup(connectedAccount);
    }

    private boolean validateUsername(String username) {
        // Only the empty string fails; a value of only spaces passes.
        if (username.isEmpty()) {
            view.usernameInvalid(R.string.login_err_username_empty);
            return false;
        }
        return true;
    }

    private boolean validatePassword(String password) {
        // The whole password must be at least two characters with no line break, so "a" fails and
        // "ab" passes.
        if (!Pattern.matches(".{2,}$", password)) {
            view.passwordInvalid(R.string.login_err_password_short);
            return false;
        }
        return true;
    }

    private void loggedIn(AuthenticationResponse authenticationResponse) {
        view.dismissLoadingDialog();
        view.onLoginCompleted(authenticationResponse);
    }

    public void loginError(Throwable throwable) {
        // Passes the throwable's message to the dialog dismissal; the activity also routes social
        // SDK errors here.
        view.dismissLoadingDialog(throwable.getMessage());
    }
}
