/*
 * Defines the view callback that LepNetLoginPresenter calls with the authenticated user.
 */
package com.landetec.ui.lepnet;

import com.landetec.models.lepnet.LepNetUser;
import com.landetec.mvp.MvpView;

public class LepNetLoginContract {
    interface View extends MvpView {
        void onAuthenticated(LepNetUser lepNetUser);
    }
}
