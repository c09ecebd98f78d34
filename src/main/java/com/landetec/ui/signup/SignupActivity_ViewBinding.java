/*
 * Connects a signup screen to its layout. The constructor looks up each required view in `source`
 * and stores it on the target's fields. It also gives three of those views debounced click
 * listeners that call the target's handler methods, and reads a string resource into the target.
 * `unbind` undoes this once: it clears the fields and detaches the listeners.
 */
package com.landetec.ui.signup;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class SignupActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: `unbind` sets it to null, so a repeated call finds nothing to
     * clear.
     */
    private SignupActivity target;

    /**
     * These keep the clickable views so that `unbind` can later remove the listeners it attached
     * here.
     */
    private View loginButton;
    private View termsOfServiceButton;
    private View signupButton;

    public SignupActivity_ViewBinding(SignupActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` fails if the id is absent from `source` or the view is not of
        // the given class; the quoted text names the field in that error.
        target.fullNameEditText = Utils.findRequiredViewAsType(source, R.id.signup_edittext_fullname, "field 'fullNameEditText'", EditText.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.signup_edittext_email, "field 'emailEditText'", EditText.class);
        target.userNameEditText = Utils.findRequiredViewAsType(source, R.id.signup_edittext_username, "field 'userNameEditText'", EditText.class);
        target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.signup_layout_password, "field 'passwordLayout'", TextInputLayout.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.signup_edittext_password, "field 'passwordEditText'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.signup_button_login, "method 'onLoginClicked'");
        loginButton = view;
        // A debouncing listener ignores further clicks on any debounced view until the main thread
        // re-enables them, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.signup_button_termsofservice, "method 'onTermsClicked'");
        termsOfServiceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTermsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.signup_button_signup, "method 'onSignupClicked'");
        signupButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSignupClicked();
            }
        });

        // Taken from the context's resources rather than from a view, so `unbind` leaves this
        // field set.
        target.authorityFileProvider = source.getContext().getResources().getString(R.string.file_provider);
    }

    @Override
    public void unbind() {
        // Copying to a local and then nulling the field makes a second `unbind` return early
        // instead of touching views that are already null.
        SignupActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.fullNameEditText = null;
        target.emailEditText = null;
        target.userNameEditText = null;
        target.passwordLayout = null;
        target.passwordEditText = null;

        // Removing the listeners drops the anonymous classes that hold `target`, so a view that
        // outlives the screen no longer references it.
        loginButton.setOnClickListener(null);
        loginButton = null;
        termsOfServiceButton.setOnClickListener(null);
        termsOfServiceButton = null;
        signupButton.setOnClickListener(null);
        signupButton = null;
    }

}
