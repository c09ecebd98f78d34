/*
 * Connects LoginActivity to its inflated layout. The constructor looks up each bound view in the
 * source view, assigns it to the matching activity field, and attaches click listeners that call
 * the activity's handlers. Every lookup is required, so a missing id or a view of the wrong type
 * fails at construction with an error naming the field or method. The seven clickable views are
 * kept so unbind can remove their listeners, and unbind also nulls every view field on the
 * activity. The constructor is marked for the UI thread, and unbind can be called only once.
 */
package com.landetec.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.customviews.FullScreenVideoView;
import com.landetec.lepsnap.R;
import com.facebook.login.widget.LoginButton;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value means the bindings are already gone.
   */
  private LoginActivity target;

  /**
   * These fields each hold one view that received a click listener, kept only so unbind can detach
   * those listeners later.
   */
  private View view2131296819;

  private View view2131296817;

  private View view2131296820;

  private View view2131296818;

  private View view2131296814;

  private View view2131296816;

  private View view2131296821;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.login_layout_root, "field 'rootLayout'", CoordinatorLayout.class);
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.login_edittext_username, "field 'usernameEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.login_edittext_password, "field 'passwordEditText'", EditText.class);
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button_facebookbutton, "field 'facebookLoginButton'", LoginButton.class);
    target.moreOptionsLayout = Utils.findRequiredViewAsType(source, R.id.login_layout_moreoptions, "field 'moreOptionsLayout'", LinearLayout.class);
    // For a view bound to both a field and a method, the view is found once, cast for the field,
    // then given the listener. The description string appears in the error if the lookup or cast
    // fails.
    view = Utils.findRequiredView(source, R.id.login_button_more, "field 'moreButton' and method 'onMoreClicked'");
    target.moreButton = Utils.castView(view, R.id.login_button_more, "field 'moreButton'", Button.class);
    view2131296819 = view;
    // DebouncingOnClickListener drops further clicks until a reset posted on the view runs, so a
    // quick double tap calls onMoreClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
    target.twitterLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button_twitterbutton, "field 'twitterLoginButton'", TwitterLoginButton.class);
    view = Utils.findRequiredView(source, R.id.login_button_inaturalist, "field 'inaturalistLoginButton' and method 'onInatConnect'");
    target.inaturalistLoginButton = Utils.castView(view, R.id.login_button_inaturalist, "field 'inaturalistLoginButton'", Button.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInatConnect();
      }
    });
    target.loginScrollView = Utils.findRequiredViewAsType(source, R.id.login_layout_scrollview, "field 'loginScrollView'", ScrollView.class);
    target.splashLayout = Utils.findRequiredViewAsType(source, R.id.login_layout_splash, "field 'splashLayout'", FrameLayout.class);
    target.backgroundVideoView = Utils.findRequiredViewAsType(source, R.id.login_videoview_background, "field 'backgroundVideoView'", FullScreenVideoView.class);
    target.transitionedLogoImageView = Utils.findRequiredViewAsType(source, R.id.login_imageview_transitionedlogo, "field 'transitionedLogoImageView'", ImageView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.login_imageview_logo, "field 'logoImageView'", ImageView.class);
    target.splashUrlTextView = Utils.findRequiredViewAsType(source, R.id.login_textview_url, "field 'splashUrlTextView'", TextView.class);
    target.opacityLayout = Utils.findRequiredViewAsType(source, R.id.login_layout_opacity, "field 'opacityLayout'", FrameLayout.class);
    // The signup, login, Facebook, Twitter and forgot buttons are bound for their click methods
    // only, so the activity gets no fields for them.
    view = Utils.findRequiredView(source, R.id.login_button_signup, "method 'onSignUpButtonClick'");
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button_login, "method 'onLoginButtonClick'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button_facebook, "method 'onFacebookConnect'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button_twitter, "method 'onTwitterConnect'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button_forgot, "method 'onForgetClick'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the layout once unbound.
    target.rootLayout = null;
    target.usernameEditText = null;
    target.passwordEditText = null;
    target.facebookLoginButton = null;
    target.moreOptionsLayout = null;
    target.moreButton = null;
    target.twitterLoginButton = null;
    target.inaturalistLoginButton = null;
    target.loginScrollView = null;
    target.splashLayout = null;
    target.backgroundVideoView = null;
    target.transitionedLogoImageView = null;
    target.logoImageView = null;
    target.splashUrlTextView = null;
    target.opacityLayout = null;

    // Each stored clickable view loses its listener, so no later click can reach the activity.
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
  }
}
