/*
 * Looks up LepNetLoginActivity's toolbar, two text fields and sign-in button in a root view. A
 * debouncing listener routes clicks on the button to onSigninClicked. unbind clears those fields
 * and the listener, and can run only once.
 */
package com.landetec.ui.lepnet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intercom.android.sdk.R;

public class LepNetLoginActivity_ViewBinding implements Unbinder {
  private LepNetLoginActivity target;

  /**
   * Holds the sign-in button so that unbind can detach its listener.
   */
  private View view2131296755;

  public LepNetLoginActivity_ViewBinding(final LepNetLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with the id exists in source, so the layout must
    // contain all four ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.usernameEditText = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.lepnetlogin_edittext_username, "field 'usernameEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.lepnetlogin_edittext_password, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.lepnetlogin_button_signin, "method 'onSigninClicked'");
    view2131296755 = view;
    // The debouncing listener filters clicks that come in quick succession, so a rapid double tap
    // does not start two sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSigninClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LepNetLoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.usernameEditText = null;
    target.passwordEditText = null;

    view2131296755.setOnClickListener(null);
    view2131296755 = null;
  }
}
