/*
 * Callbacks the forgot-password presenter calls on its screen: read the email, report success, and
 * show an email error.
 */
package com.landetec.ui.login.forgotpassword;

import com.landetec.mvp.MvpView;

class ForgotPasswordContract {

  interface View extends MvpView {

    String getEmail();

    void resetEmailSent();

    void errorEmail(int stringResId);
  }
}
