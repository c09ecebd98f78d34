/*
 * Screen where the user enters an email to request a password reset. After layout binding it
 * builds its component with itself as the view. The injected presenter then reads the email from
 * this activity and calls back to show an error or to close the screen once the email is sent.
 */
package com.landetec.ui.login.forgotpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordContract.View{
    @BindView(R.id.forgotpassword_edittext_email) EditText editTextEmail;

    @Inject ForgotPasswordPresenter presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class)
                ;
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // This must run before any click can reach onBtnReset, since presenter stays null until
        // inject fills it.
        DaggerForgotPasswordComponent.builder()
                .appComponent(getApp().getAppComponent())
                .forgotPasswordModule(new ForgotPasswordModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.forgotpassword_button_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.forgotpassword_button_reset)
    void onBtnReset() {
        presenter.resetPassword();
    }

    @Override
    public String getEmail() {
        return editTextEmail.getText().toString();
    }

    @Override
    public void resetEmailSent() {
        finish();
    }

    @Override
    public void errorEmail(int stringResId) {
        // Shows the message on the email field itself rather than in a dialog.
        editTextEmail.setError(getString(stringResId));
    }
}
