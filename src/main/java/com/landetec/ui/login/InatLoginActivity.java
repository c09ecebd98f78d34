/*
 * Screen that collects Inat credentials, sets up its own dependency component, and passes the
 * login button to the presenter. The presenter reads the fields through the view methods and calls
 * back with field errors or with the connected account. On success the activity finishes with
 * RESULT_OK and the account in the result intent.
 */
package com.landetec.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.ConnectedAccount;

import javax.inject.Inject;

public class InatLoginActivity extends BaseActivity implements InatLoginContract.View {

    @BindView(R.id.inatlogin_edittext_username)
    EditText usernameEditText;

    @BindView(R.id.inatlogin_edittext_password)
    EditText passwordEditText;

    @Inject
    InatLoginPresenter presenter;

    public static Intent newIntent(Context context){
        return new Intent(context, InatLoginActivity.class);
    }

    /**
     * Injection happens here, so presenter is null until this runs and the login click depends on
     * it having run.
     */
    @Override
    public void onCreatedAndBound(Bundle savedInstanceState) {
        DaggerInatLoginComponent.builder()
                .appComponent(getApp().getAppComponent())
                .inatLoginModule(new InatLoginModule(this))
                .build().inject(this);
    }
    @OnClick(R.id.inatlogin_imagebutton_close)
    void onCloseClick(){
        onBackPressed();
    }

    @OnClick(R.id.inatlogin_button_login)
    void onLoginButtonClick(){
        presenter.authenticateInatAccount();
    }

    @Override
    public String getUsername() {
        return usernameEditText.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    /**
     * Returns a template from resources; the presenter substitutes the access token into it with
     * String.format.
     */
    @Override
    public String getAuthHeader() {
        return getString(R.string.inat_header_authentication);
    }

    /**
     * The caller reads the account from the extra named inat_auth_response.
     */
    @Override
    public void onInatAuthenticationConnect(ConnectedAccount account) {
        Intent intent = new Intent();
        intent.putExtra("inat_auth_response", account);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Shows the message on the field itself rather than in a dialog.
     */
    @Override
    public void usernameInvalid(int messageResId) {
        usernameEditText.setError(getString(messageResId));
    }

    @Override
    public void passwordInvalid(int messageResId) {
        passwordEditText.setError(getString(messageResId));
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_inat_login;
    }
}
