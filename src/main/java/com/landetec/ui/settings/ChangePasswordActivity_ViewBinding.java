/*
 * Binds the activity to its layout. The constructor looks up the password field and the back and
 * done buttons by id, stores the field on the activity and routes button clicks to onBackClick and
 * onDoneButtonClick. unbind undoes this once, clearing listeners and references so the views and
 * activity are no longer held here.
 */
package com.landetec.ui.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View backButton;

  private View doneButton;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if the layout lacks any of these ids.
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.changepassword_edittext_newpassword, "field 'newPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.changepassword_imagebutton_back, "method 'onBackClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.changepassword_imagebutton_done, "method 'onDoneButtonClick'");
    doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPasswordEditText = null;

    backButton.setOnClickListener(null);
    backButton = null;
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
