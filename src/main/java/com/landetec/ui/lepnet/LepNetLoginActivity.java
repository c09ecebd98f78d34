/*
 * Screen where the user enters LepNet credentials and taps sign-in, which asks the presenter to
 * authenticate. On success it stores the returned user, carrying the typed username, through
 * LepNetUserManager, sets RESULT_OK and finishes. The presenter arrives through the Dagger
 * component built in onCreatedAndBound, and the widgets are assigned by the view binding.
 */
package com.landetec.ui.lepnet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.lepnet.LepNetUser;
import com.landetec.network.lepnet.LepNetUserManager;

public class LepNetLoginActivity extends BaseActivity implements LepNetLoginContract.View {
    LepNetLoginPresenter presenter;

    Toolbar toolbar;
    EditText usernameEditText;
    EditText passwordEditText;

    /**
     * Kept between authenticate and onAuthenticated so that the stored user carries the name that
     * was submitted.
     */
    private String username;

    public static Intent newIntent(Context context){
        return new Intent(context, LepNetLoginActivity.class);
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // presenter stays null until this inject call, and onSigninClicked depends on it.
        DaggerLepNetLoginComponent.builder()
                .appComponent((getApp().getAppComponent()))
                .lepNetLoginModule(new LepNetLoginModule(this))
                .build()
                .inject(this);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override protected int getRootLayoutId() { return R.layout.activity_lep_net_login; }

    void onSigninClicked(){
        // If either field is empty, the click does nothing and shows no message.
        if(!TextUtils.isEmpty(usernameEditText.getText()) && !TextUtils.isEmpty(passwordEditText.getText())){
            username = usernameEditText.getText().toString();
            presenter.authenticate(username, passwordEditText.getText().toString());
        }
    }

    @Override
    public void onAuthenticated(LepNetUser lepNetUser) {
        // Uses the username saved at the last sign-in click, not the field's current text, so
        // edits made during the request are ignored.
        lepNetUser.setUsername(username);
        LepNetUserManager.setLepNetUser(this, lepNetUser);
        setResult(RESULT_OK);
        finish();
    }
}
