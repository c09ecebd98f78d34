/*
 * Binds the forgot-password layout to its activity. The constructor looks up the email field and
 * both buttons, stores the field on the activity, and routes button clicks to onBack and
 * onBtnReset; unbind reverses all of it. The two view fields keep the buttons so their listeners
 * can be cleared later.
 */
package com.landetec.ui.login.forgotpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view2131296606;

  private View view2131296607;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type, naming the
    // field or method in the message.
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.forgotpassword_edittext_email, "field 'editTextEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgotpassword_button_back, "method 'onBack'");
    view2131296606 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers back or reset
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotpassword_button_reset, "method 'onBtnReset'");
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnReset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;

    // Removing the listeners drops their references to the activity.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
  }
}
