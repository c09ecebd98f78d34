package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.login.LoginManager;

/**
 * Stand-in for the Facebook SDK's LoginButton: a plain button whose click logs in through
 * LoginManager (see there for the identity it signs in).
 */
public class LoginButton extends Button {

    /** Kept only; the stand-in login grants whatever fields the identity holds. */
    private String[] readPermissions;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> LoginManager.getInstance().logIn());
    }

    public void setReadPermissions(String... permissions) {
        readPermissions = permissions;
    }
}
