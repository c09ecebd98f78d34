/*
 * Wires ProfileSettingsActivity's layout into its fields and handlers. The constructor looks up
 * each required view under the source root, assigns it to a field on the activity, and attaches
 * click or checked-change listeners that forward to the activity's methods. Each view that gets a
 * listener is also kept in a private field so that unbind can detach it later. The constructor
 * must run once against an inflated layout before any bound field is read, and unbind should run
 * once when the views are torn down, because a second unbind throws.
 */
package com.landetec.ui.settings;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.lepsnap.R;
import com.facebook.login.widget.LoginButton;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class ProfileSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives fields and callbacks; unbind sets it to null, which also marks the
   * binding as already cleared.
   */
  private ProfileSettingsActivity target;

  /**
   * Each of these view fields holds one view that got a listener, only so that unbind can remove
   * that listener; nothing else reads them.
   */
  private View view2131296956;

  private View view2131296958;

  private View view2131296961;

  private View view2131296954;

  private View view2131296966;

  private View view2131296967;

  private View view2131296960;

  private View view2131296953;

  private View view2131296955;

  /**
   * Every lookup here is required, so a missing id or a view of the wrong class fails during
   * construction rather than leaving a null field on the activity.
   */
  public ProfileSettingsActivity_ViewBinding(final ProfileSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.profilesettings_layout_root, "field 'rootLayout'", CoordinatorLayout.class);
    // The avatar fills a field and also gets a click handler, so it is fetched as a plain View
    // first, cast for the field, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.profilesettings_imageview_avatar, "field 'avatarImageView' and method 'onAvatarClick'");
    target.avatarImageView = Utils.castView(view, R.id.profilesettings_imageview_avatar, "field 'avatarImageView'", CircleAsyncImageView.class);
    view2131296956 = view;
    // The debouncing listener ignores further taps until the first one has been handled, so a
    // quick double tap does not call onAvatarClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    target.fullnameEditText = Utils.findRequiredViewAsType(source, R.id.profilesettings_edittext_fullname, "field 'fullnameEditText'", EditText.class);
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.profilesettings_edittext_username, "field 'usernameEditText'", EditText.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.profilesettings_textview_email, "field 'emailTextView'", TextView.class);
    target.facebookTextView = Utils.findRequiredViewAsType(source, R.id.profilesettings_textview_facebook, "field 'facebookTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profilesettings_switch_facebook, "field 'facebookSwitch' and method 'onFacebookSwitchClick'");
    target.facebookSwitch = Utils.castView(view, R.id.profilesettings_switch_facebook, "field 'facebookSwitch'", SwitchCompat.class);
    view2131296958 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onFacebookSwitchClick(isChecked);
      }
    });
    target.twitterTextView = Utils.findRequiredViewAsType(source, R.id.profilesettings_textview_twitter, "field 'twitterTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profilesettings_switch_twitter, "field 'twitterSwitch' and method 'onTwitterSwitchClick'");
    target.twitterSwitch = Utils.castView(view, R.id.profilesettings_switch_twitter, "field 'twitterSwitch'", SwitchCompat.class);
    view2131296961 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onTwitterSwitchClick(isChecked);
      }
    });
    target.inatTextView = Utils.findRequiredViewAsType(source, R.id.profilesettings_textview_inat, "field 'inatTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profilesettings_switch_inat, "field 'inatSwitch' and method 'onInatSwitchClick'");
    target.inatSwitch = Utils.castView(view, R.id.profilesettings_switch_inat, "field 'inatSwitch'", SwitchCompat.class);
    view2131296960 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onInatSwitchClick(isChecked);
      }
    });
    // These fields get no listener here, so unbind only nulls them and this binding keeps no view
    // reference for them.
    target.iconLabelsSwitch = Utils.findRequiredViewAsType(source, R.id.profilesettings_switch_iconlabels, "field 'iconLabelsSwitch'", SwitchCompat.class);
    target.iconLabelsTextView = Utils.findRequiredViewAsType(source, R.id.profilesettings_textview_iconlabels, "field 'iconLabelsTextView'", TextView.class);
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.profilesettings_button_facebookbutton, "field 'facebookLoginButton'", LoginButton.class);
    target.twitterLoginButton = Utils.findRequiredViewAsType(source, R.id.profilesettings_button_twitterbutton, "field 'twitterLoginButton'", TwitterLoginButton.class);
    // The close, done, reset-password, terms and logout views bind only a method, not a field;
    // each view is held solely so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.profilesettings_imagebutton_close, "method 'onCloseClick'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profilesettings_imagebutton_done, "method 'onDoneButtonClick'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profilesettings_textview_resetpassword, "method 'onResetPasswordClick'");
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profilesettings_textview_terms, "method 'onTermsAndPrivacyClick'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsAndPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profilesettings_imagebutton_logout, "method 'onLogoutClick'");
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    // A string resource is read once through the source view's context; unbind does not clear it,
    // since it holds no view.
    target.authorityFileProvider = source.getContext().getResources().getString(R.string.file_provider);
  }

  @Override
  public void unbind() {
    // Reading and nulling target first makes a second call fail fast with IllegalStateException
    // instead of clearing fields again.
    ProfileSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these activity fields sees null, so code running after unbind must
    // not touch them.
    target.rootLayout = null;
    target.avatarImageView = null;
    target.fullnameEditText = null;
    target.usernameEditText = null;
    target.emailTextView = null;
    target.facebookTextView = null;
    target.facebookSwitch = null;
    target.twitterTextView = null;
    target.twitterSwitch = null;
    target.inatTextView = null;
    target.inatSwitch = null;
    target.iconLabelsSwitch = null;
    target.iconLabelsTextView = null;
    target.facebookLoginButton = null;
    target.twitterLoginButton = null;

    ((CompoundButton) view2131296958).setOnCheckedChangeListener(null);
    view2131296958 = null;
    ((CompoundButton) view2131296961).setOnCheckedChangeListener(null);
    view2131296961 = null;
    ((CompoundButton) view2131296960).setOnCheckedChangeListener(null);
    view2131296960 = null;
    // The click listeners, like the checked-change ones just removed, are anonymous classes that
    // capture target; detaching them stops these views from keeping the activity reachable, and
    // nulling each field drops this binding's own reference.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
  }
}
