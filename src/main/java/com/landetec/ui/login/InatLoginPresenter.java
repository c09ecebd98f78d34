/*
 * Runs the Inat login. Input is validated first; then an authenticate request yields an access
 * token, which builds a ConnectedAccount and is used in a second request for the user's profile.
 * The profile fills in the same ConnectedAccount, which is then given to the view, so
 * connectedAccount is shared between the two steps. Both requests work on the io scheduler, report
 * on the main thread, and send any error to loginError.
 */
package com.landetec.ui.login;

import com.landetec.lepsnap.R;
import com.landetec.models.ConnectedAccount;
import com.landetec.models.inaturalist.InatAuthRequest;
import com.landetec.models.inaturalist.InatAuthResponse;
import com.landetec.models.inaturalist.InatUser;
import com.landetec.network.inaturalist.InatApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

public class InatLoginPresenter {
    private InatLoginContract.View view;

    private InatApi inatApi;

    private ConnectedAccount connectedAccount;

    InatLoginPresenter(InatLoginContract.View view, InatApi inatApi){
        this.view = view;
        this.inatApi = inatApi;
    }

    public void authenticateInatAccount(){
        String username = view.getUsername();
        String password = view.getPassword();
        // Short-circuits, so an empty username shows only its own error and the password is not
        // checked.
        if(validateUsername(username) && validatePassword(password)) {
            view.showLoadingDialog();

            InatAuthRequest request = new InatAuthRequest.Builder()
                    .username(username)
                    .password(password)
                    .build();
            inatApi.authenticate(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> loggedIn(response), this::loginError);
        }
    }

    private void loggedIn(InatAuthResponse response){
        // Only the service type and token are set here; the rest waits for the user fetch.
        connectedAccount =  new ConnectedAccount.Builder()
                .serviceType("inat")
                .token(response.getAccessToken())
                .build();
        fetchUser(response);
    }

    /**
     * Closes the loading dialog with the error's message, for a failure in either request.
     */
    public void loginError(Throwable e){
        view.dismissLoadingDialog(e.getMessage());
    }

    private void fetchUser(InatAuthResponse response){
        // The token is placed into the view's header template, and the formatted result is sent as
        // the credential.
        String accessToken = String.format(view.getAuthHeader(), response.getAccessToken());
        inatApi.fetchUser(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> userFetched(user), this::loginError);
    }
    private void userFetched(InatUser inatUser){
        view.dismissLoadingDialog();
        connectedAccount.setAccountId(inatUser.getId());
        // As for Twitter, the one display name goes to firstName and lastName is empty.
        connectedAccount.setUsername(inatUser.getLogin());
        connectedAccount.setFirstName(inatUser.getName());
        connectedAccount.setLastName("");
        view.onInatAuthenticationConnect(connectedAccount);
    }

    /**
     * Rejects only the empty string; whitespace alone passes.
     */
    private boolean validateUsername(String username){
        if(username.isEmpty()){
            view.usernameInvalid(R.string.login_err_username_empty);
            return false;
        }
        return true;
    }

    private boolean validatePassword(String password){
        // With Pattern.matches the whole password must match, so it needs two or more characters
        // and no line breaks: "a" fails, "ab" passes.
        String regex = ".{2,}$";
        if(!Pattern.matches(regex, password)){
            view.passwordInvalid(R.string.login_err_password_short);
            return false;
        }
        return true;
    }

}
