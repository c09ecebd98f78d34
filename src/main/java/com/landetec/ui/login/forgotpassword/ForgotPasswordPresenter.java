/*
 * Validates the entered email and, if it passes, posts a password-reset request through ChromaApi.
 * A loading dialog is shown meanwhile, and the view is told about success or failure.
 */
package com.landetec.ui.login.forgotpassword;

import android.util.Patterns;

import com.landetec.lepsnap.R;
import com.landetec.models.PasswordResetRequest;
import com.landetec.network.ChromaApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ForgotPasswordPresenter {

  private final ForgotPasswordContract.View view;
  private final ChromaApi chromaApi;

  @Inject
  ForgotPasswordPresenter(ForgotPasswordContract.View view, ChromaApi chromaApi) {
    this.view = view;
    this.chromaApi = chromaApi;
  }

  public void resetPassword() {
    String email = view.getEmail();
    // Invalid input stops here; the view has already been given the matching error message.
    if (validateEmail(email)) {
      sendResetEmail(email);
    }
  }

  private void sendResetEmail(String email) {
    view.showLoadingDialog();
    // Runs the request on the IO scheduler and delivers results on the main thread, so both
    // callbacks may touch the view.
    chromaApi.passwordReset(new PasswordResetRequest(email))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::emailSent, this::emailSendFailed);

  }

  /**
   * The response body is ignored; any successful response counts as sent.
   */
  private void emailSent(ResponseBody responseBody) {
    view.resetEmailSent();
  }

  private void emailSendFailed(Throwable error) {
    view.dismissLoadingDialog(error);
  }

  private boolean validateEmail(String email) {
    if (email.isEmpty()) {
      view.errorEmail(R.string.signup_err_email_empty);
      return false;
    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      view.errorEmail(R.string.signup_err_email_invalid);
      return false;
    }

    return true;
  }

}
