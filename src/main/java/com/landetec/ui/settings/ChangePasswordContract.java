/*
 * Defines the screen calls the presenter makes: read the password, show an error, report success.
 */
package com.landetec.ui.settings;

import com.landetec.mvp.MvpView;

public class ChangePasswordContract {
    interface View extends MvpView{

        String getNewPassword();

        void newPasswordEmpty(int resid);

        void passwordChanged();
    }

}
