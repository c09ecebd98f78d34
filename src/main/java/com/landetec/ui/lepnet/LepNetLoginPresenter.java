/*
 * Authenticates LepNet credentials. authenticate shows a loading dialog and sends the request on
 * the IO scheduler. On the main thread, success dismisses the dialog and passes the user to the
 * view. Failure dismisses the dialog with a fixed message.
 */
package com.landetec.ui.lepnet;

import com.landetec.core.BasePresenter;
import com.landetec.lepsnap.R;
import com.landetec.models.lepnet.LepNetUser;
import com.landetec.network.lepnet.LepNetApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LepNetLoginPresenter extends BasePresenter {

    private LepNetLoginContract.View view;
    private LepNetApi lepNetApi;

    LepNetLoginPresenter(LepNetLoginContract.View view, LepNetApi lepNetApi){
        this.view = view;
        this.lepNetApi = lepNetApi;
    }

    public void authenticate(String username, String password) {
        view.showLoadingDialog();
        lepNetApi.authenticate(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::authenticated, this::loginError);
    }

    private void authenticated(LepNetUser lepNetUser){
        // The dialog is dismissed before onAuthenticated, because the activity finishes inside
        // that callback.
        this.view.dismissLoadingDialog();
        this.view.onAuthenticated(lepNetUser);
    }

    private void loginError(Throwable throwable){
        // The throwable is ignored, so every failure, whatever its cause, shows the same string
        // resource.
        this.view.dismissLoadingDialog(R.string.authentication_failed_please_try_again);
    }
}
