/*
 * Links the login layout's views to the activity: the two text fields are assigned to its fields,
 * and the close and login buttons get debouncing click listeners that call the activity's
 * handlers. The clickable views are kept so unbind can remove their listeners and drop every
 * reference.
 */
package com.landetec.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class InatLoginActivity_ViewBinding implements Unbinder {
  private InatLoginActivity target;

  private View view2131296667;

  private View view2131296664;

  public InatLoginActivity_ViewBinding(final InatLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type, so
    // a layout change breaks at bind time rather than later.
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.inatlogin_edittext_username, "field 'usernameEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.inatlogin_edittext_password, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inatlogin_imagebutton_close, "method 'onCloseClick'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.inatlogin_button_login, "method 'onLoginButtonClick'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    InatLoginActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEditText = null;
    target.passwordEditText = null;

    // Removing the listeners stops them calling back into an activity that is gone.
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
  }
}
