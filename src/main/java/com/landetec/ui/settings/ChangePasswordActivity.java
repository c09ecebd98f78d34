/*
 * Hosts the change-password screen. The done button reads the signed-in user's id and hands it to
 * the injected presenter. The presenter reads the typed password back through the View methods
 * here, then calls them to show an empty-field error or to close with RESULT_OK. Wiring happens in
 * onCreatedAndBound through the change-password component.
 */
package com.landetec.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.User;
import com.landetec.utils.AuthManager;

import javax.inject.Inject;

import butterknife.OnClick;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordContract.View {


    @Inject
    ChangePasswordPresenter presenter;

    /**
     * Set by ChangePasswordActivity_ViewBinding from the layout and cleared to null by its unbind.
     */
    EditText newPasswordEditText;


    public static Intent newIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_change_password;
    }


    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Until this inject call runs, presenter stays null, so the done handler depends on it
        // having happened.
        DaggerChangePasswordComponent.builder().appComponent(getApp().getAppComponent())
                                     .changePasswordModule(new ChangePasswordModule(this))
                                     .build()
                                     .inject(this);
    }



    @OnClick(R.id.changepassword_imagebutton_back)
    void onBackClick() {
        super.onBackPressed();
    }

    @OnClick(R.id.changepassword_imagebutton_done)
    void onDoneButtonClick(){
        User user = AuthManager.getAuthenticatedUser(this);
        presenter.changePassword(user.getId());
    }

    @Override
    public String getNewPassword() {
        return newPasswordEditText.getText().toString();
    }

    @Override
    public void newPasswordEmpty(int resid) {
        newPasswordEditText.setError(getString(resid));
    }

    @Override
    public void passwordChanged() {
        setResult(RESULT_OK);
        finish();
    }
}
