/*
 * Runs the login screen. On start it injects a LoginPresenter and asks it to check any stored
 * session, then either opens the home stream or plays a splash sequence: a looping background
 * video fades in and the logo slides into place before the login form appears. Credentials typed
 * into the form go to the presenter for validation and a server call. Facebook, Twitter and the
 * Inat screen each produce a ConnectedAccount that the presenter authenticates, and the presenter
 * falls back to signup when the server refuses it. Activity results must be forwarded to both
 * social SDKs, and a successful login stores the token and user through AuthManager before
 * leaving.
 */
package com.landetec.ui.login;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.landetec.core.BaseActivity;
import com.landetec.core.OptionsBottomSheet;
import com.landetec.customviews.FullScreenVideoView;
import com.landetec.lepsnap.R;
import com.landetec.models.ConnectedAccount;
import com.landetec.models.User;
import com.landetec.models.network.AuthenticationResponse;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.login.forgotpassword.ForgotPasswordActivity;
import com.landetec.ui.signup.SignupActivity;
import com.landetec.utils.AuthManager;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.gson.Gson;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import javax.inject.Inject;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * Created in setupFacebookLogin and given every activity result in onActivityResult; it stays
     * null until onCreatedAndBound has run.
     */
    private CallbackManager callbackManager;

    @Inject
    LoginPresenter presenter;

    @BindView(R.id.login_layout_root) CoordinatorLayout rootLayout;
    @BindView(R.id.login_edittext_username) EditText usernameEditText;
    @BindView(R.id.login_edittext_password) EditText passwordEditText;

    @BindView(R.id.login_button_facebookbutton) LoginButton facebookLoginButton;
    @BindView(R.id.login_layout_moreoptions) LinearLayout moreOptionsLayout;
    @BindView(R.id.login_button_more) Button moreButton;

    @BindView(R.id.login_button_twitterbutton) TwitterLoginButton twitterLoginButton;

    @BindView(R.id.login_button_inaturalist) Button inaturalistLoginButton;

    @BindView(R.id.login_layout_scrollview) ScrollView loginScrollView;

    /**
     * The splash layout covers the form until startTransition hides it, and the scroll view
     * holding the form becomes visible at that same moment.
     */
    @BindView(R.id.login_layout_splash) FrameLayout splashLayout;
    @BindView(R.id.login_videoview_background) FullScreenVideoView backgroundVideoView;
    @BindView(R.id.login_imageview_transitionedlogo) ImageView transitionedLogoImageView;
    @BindView(R.id.login_imageview_logo) ImageView logoImageView;
    @BindView(R.id.login_textview_url) TextView splashUrlTextView;
    @BindView(R.id.login_layout_opacity) FrameLayout opacityLayout;


    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * The presenter field is only filled by component.inject, so injection has to come before
     * presenter.loadUser. The answer to loadUser decides between leaving for the home stream and
     * starting the splash sequence.
     */
    @Override
    public void onCreatedAndBound(@Nullable Bundle savedInstanceState) {

        // Inject view
        LoginComponent component = DaggerLoginComponent.builder()
                .appComponent(getApp().getAppComponent())
                .loginModule(new LoginModule(this))
                .build();
        component.inject(this);

        presenter.loadUser();

        // Initialize
        rootLayout.requestFocus();
        setupFacebookLogin();
        setupTwitterLogin();
        setupInatLogin();
    }

    private void setupFacebookLogin() {
        // Only the email read permission is requested. The login result reaches facebookCallback
        // through the LoginManager singleton once callbackManager receives the activity result.
        facebookLoginButton.setReadPermissions("email");
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    private void setupTwitterLogin() {
        // Success triggers a second call for the user's profile; failure goes to the presenter
        // with only the exception message kept.
        twitterLoginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                LoginActivity.this.fetchTwitterUserInfo(result);
            }

            @Override
            public void failure(TwitterException exception) {
                presenter.loginError(new Throwable(exception.getMessage()));
            }
        });
    }

    private void setupInatLogin() {
        // Recolours two character ranges of the button label: index 14 gets
        // R.color.inat_green_color and indices 15 to 24 get black, with each end exclusive. The
        // string resource must be at least 25 characters long or setSpan throws.
        Spannable spannable = new SpannableString(getString(R.string.continue_with_inaturalist));
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor
                (this, R.color.inat_green_color)), 14, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor
                (this, R.color.black)), 15, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inaturalistLoginButton.setText(spannable);
    }

    /**
     * Shows a bottom sheet of signup choices whose social entries reuse the same SDK buttons and
     * Inat flow as login. Email signup opens SignupActivity with a null account, so no social
     * profile is carried over, and item ids not listed do nothing.
     */
    void onSignUpButtonClick() {
        OptionsBottomSheet optionsBottomSheet = OptionsBottomSheet.newInstance(R.menu.signup_options);
        optionsBottomSheet.setOptionsListener(itemId -> {
            switch (itemId) {
                case R.id.sign_up_with_twitter:
                    twitterLoginButton.performClick();
                    break;
                case R.id.sign_up_with_facebook:
                    facebookLoginButton.performClick();
                    break;
                case R.id.sign_up_with_inaturalist:
                    onInatConnect();
                    break;
                case R.id.sign_up_with_your_email:
                    startActivity(SignupActivity.newIntent(this, null));
                    break;
            }
        });
        optionsBottomSheet.show(getSupportFragmentManager(), OptionsBottomSheet.TAG);
    }

    void onLoginButtonClick() {
        presenter.login();
    }

    /**
     * With a Facebook token already cached, the login dialog is skipped and the profile is fetched
     * straight away. Otherwise the SDK button starts the login flow, which ends in
     * facebookCallback.
     */
    void onFacebookConnect() {
        if (AccessToken.getCurrentAccessToken() != null) {
            fetchFacebookUserInfo();
        } else {
            facebookLoginButton.performClick();
        }
    }

    void onTwitterConnect() {
        twitterLoginButton.performClick();
    }

    /**
     * Request code 1001 is the value onActivityResult matches to pick up the Inat result.
     */
    void onInatConnect() {
        Intent inatLoginIntent = InatLoginActivity.newIntent(this);
        startActivityForResult(inatLoginIntent, 1001);
    }

    void onForgetClick() {
        startActivity(ForgotPasswordActivity.newIntent(this));
    }

    void onMoreClicked() {
        if (moreOptionsLayout.getVisibility() == View.VISIBLE) {
            moreOptionsLayout.setVisibility(View.GONE);
            moreButton.setText(R.string.login_btn_more);
        } else {
            moreOptionsLayout.setVisibility(View.VISIBLE);
            moreButton.setText(R.string.login_btn_less);

            // The scroll is posted so it runs after the newly visible options are laid out.
            // fullScroll can move focus to a view at the bottom, so focus is handed back to the
            // root and taken off both fields.
            loginScrollView.post(() -> {
                loginScrollView.fullScroll(View.FOCUS_DOWN);
                rootLayout.requestFocus();
                usernameEditText.clearFocus();
                passwordEditText.clearFocus();
            });
        }
    }

    /**
     * Returns the raw field text, untrimmed; the presenter does all validation.
     */
    @Override
    public String getUsername() {
        return usernameEditText.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    @Override
    public void onLoginCompleted(AuthenticationResponse authenticationResponse) {
        // The token and user are stored before HomeStreamActivity starts, and finish removes the
        // login screen from the back stack.
        AuthManager.setAccessToken(this, authenticationResponse.getAccessToken());
        AuthManager.setAuthenticatedUser(this, authenticationResponse.getUser());
        startActivity(HomeStreamActivity.newIntent(this));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Callback from Facebook auth
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Callback from Twitter auth
        twitterLoginButton.onActivityResult(requestCode, resultCode, data);

        // Only request code 1001 with RESULT_OK is read here. It takes the ConnectedAccount the
        // Inat screen put under the extra "inat_auth_response".
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            ConnectedAccount connectedAccount = data.getParcelableExtra("inat_auth_response");
            onInatAuthComplete(connectedAccount);
        }
    }

    private void onInatAuthComplete(ConnectedAccount connectedAccount) {
        presenter.authenticateWithSocialAccount(connectedAccount);
    }

    @Override
    public void usernameInvalid(int strId) {
        // Shows the message for the given string resource as the field's error; passwordInvalid
        // does the same for the password field.
        usernameEditText.setError(getString(strId));
    }

    @Override
    public void passwordInvalid(int strId) {
        passwordEditText.setError(getString(strId));
    }

    @Override
    public void navigateToSignup(ConnectedAccount connectedAccount) {
        // Reached when the server rejects a social account; SignupActivity receives the whole
        // ConnectedAccount, profile fields included.
        startActivity(SignupActivity.newIntent(this, connectedAccount));
    }

    @Override
    public void onUserLoaded(User user) {
        // The user is stored at once, but the home stream starts only after 1500 ms, on a Handler
        // bound to the calling thread's looper.
        AuthManager.setAuthenticatedUser(this, user);

        Intent intent = HomeStreamActivity.newIntent(this);

        // Transition out, and start home stream
        new Handler().postDelayed(() -> {
            startActivity(intent);
            finish();
        }, 1500);
    }

    @Override
    public void onUserLoadFailed() {
        // Timeline from this call: at 1500 ms the URL text hides and the video starts, and from
        // 1500 to 2000 ms the background fades from opaque to transparent. At 3000 ms the logo
        // transition begins, and it ends around 3500 ms with the form shown.
        Handler handler = new Handler();
        // Hide splash url after showing for a bit
        // Start the video simultaneously
        handler.postDelayed(() -> {
            splashUrlTextView.setVisibility(View.INVISIBLE);
            startBackgroundVideo();
        }, 1500);

        // Fade out the background, revealing login UI
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                ContextCompat.getColor(this, R.color.background),
                ContextCompat.getColor(this, R.color.background_transparent));
        colorAnimation.setDuration(500);
        colorAnimation.setStartDelay(1500);
        // Each frame writes the ARGB value interpolated by ArgbEvaluator straight into the splash
        // layout's background.
        colorAnimation.addUpdateListener(animator -> splashLayout.setBackgroundColor((Integer)animator.getAnimatedValue()));
        colorAnimation.start();

        // Start the transition of the logo, quickly
        handler.postDelayed(this::startTransition, 3000);
    }

    /**
     * Slides the transitioned logo to the Y position the form's logo already holds, over 500 ms.
     * Only the end callback acts, swapping the splash layout out for the login scroll view.
     */
    private void startTransition() {
        float endY = logoImageView.getY();
        transitionedLogoImageView.animate().y(endY).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                loginScrollView.setVisibility(View.VISIBLE);
                splashLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    private void startBackgroundVideo() {
        // Builds an android.resource URI from the package name and the raw resource id of the
        // bundled video.
        String videoPath = "android.resource://" + getPackageName() + "/" + R.raw.chromavideo;
        Uri uri = Uri.parse(videoPath);
        backgroundVideoView.setVideoURI(uri);
        backgroundVideoView.setMediaController(null);

        // Loop the video
        backgroundVideoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
        // If playback fails, the video and its opacity overlay are hidden, and returning true
        // marks the error as handled.
        backgroundVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                backgroundVideoView.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);
                return true;
            }
        });

        backgroundVideoView.start();
    }

    @Override
    public boolean isLoggedIn() {
        // Only checks that some access token is stored, not whether the server still accepts it;
        // loadUser asks the server for that.
        return AuthManager.getAccessToken(this) != null;
    }

    /**
     * A cancelled Facebook dialog is ignored and an error goes to presenter.loginError. Success
     * fetches the profile with the new token.
     */
    FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            fetchFacebookUserInfo();
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            presenter.loginError(new Throwable(error.getMessage()));
        }
    };

    /**
     * Maps the /me JSON onto a ConnectedAccount with Gson, then fills in the rest. The username is
     * the name lowercased with spaces removed, so "Big Tree" becomes "bigtree". The account id
     * comes from the Facebook id, and the service type, current token and an avatar URL formatted
     * from the string resource with that id are added. A response without a JSON object does
     * nothing.
     */
    GraphRequest.Callback graphRequestCallback = response -> {
        Gson gson = new Gson();
        JSONObject jsonObject = response.getJSONObject();
        if (jsonObject != null) {
            ConnectedAccount connectedAccount = gson.fromJson(jsonObject.toString(), ConnectedAccount.class);
            connectedAccount.setUsername(connectedAccount.getName().toLowerCase().replace(" ", ""));
            connectedAccount.setAccountId(connectedAccount.getId());
            connectedAccount.setServiceType("facebook");
            connectedAccount.setToken(AccessToken.getCurrentAccessToken().getToken());
            String avatarUrl = String.format(LoginActivity.this.getString(R.string.facebook_avatar_url), connectedAccount.getId());
            connectedAccount.setAvatarUrl(avatarUrl);
            presenter.authenticateWithSocialAccount(connectedAccount);
        }
    };

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the background video whenever the activity returns to the foreground; its source
        // is set in startBackgroundVideo.
        backgroundVideoView.start();
    }

    public void fetchFacebookUserInfo() {
        Bundle parameters = new Bundle();
        // Asks the Graph API for exactly these fields. graphRequestCallback reads them, including
        // name and id, when the asynchronous request returns.
        parameters.putString("fields", "id,first_name,middle_name,last_name,name,email");
        GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me", parameters, HttpMethod.GET,
                graphRequestCallback);
        request.executeAsync();
    }

    public void fetchTwitterUserInfo(Result<TwitterSession> result) {
        // The TwitterSession from login supplies the token and secret. verifyCredentials then
        // fetches the profile, and its last argument asks for the email as well.
        TwitterCore.getInstance().getApiClient().getAccountService().verifyCredentials(true, true, true)
                .enqueue(new Callback<com.twitter.sdk.android.core.models.User>() {
                    @Override
                    public void success(Result<com.twitter.sdk.android.core.models.User> userResult) {
                        com.twitter.sdk.android.core.models.User user = userResult.data;
                        // The display name goes whole into firstName with an empty lastName. The
                        // avatar URL drops "_normal", so a path ending in pic_normal.jpg becomes
                        // pic.jpg.
                        ConnectedAccount connectedAccount = new ConnectedAccount.Builder().serviceType("twitter")
                                .accountId(user.idStr)
                                .username(user.screenName)
                                .firstName(user.name)
                                .lastName("")
                                .email(user.email)
                                .avatarUrl(user.profileImageUrl.replace("_normal", ""))
                                .token(result.data.getAuthToken().token)
                                .twitterOauthToken(result.data.getAuthToken().secret).build();
                        presenter.authenticateWithSocialAccount(connectedAccount);
                    }

                    @Override
                    public void failure(TwitterException e) {
                        presenter.loginError(new Throwable(e.getMessage()));
                    }
                });
    }
}
