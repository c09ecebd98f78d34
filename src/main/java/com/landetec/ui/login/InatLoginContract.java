/*
 * Methods the login presenter calls on its screen to read input, report field errors and deliver
 * the connected account.
 */
package com.landetec.ui.login;

import com.landetec.models.ConnectedAccount;
import com.landetec.mvp.MvpView;

public interface InatLoginContract {

    interface View extends MvpView {
        String getUsername();
        String getPassword();
        String getAuthHeader();
        void onInatAuthenticationConnect(ConnectedAccount connectedAccount);
        void usernameInvalid(int messageResId);
        void passwordInvalid(int messageResId);

    }
}
