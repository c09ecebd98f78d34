/*
 * Lets the signed-in user edit their profile name and username, change the avatar, link or unlink
 * facebook, twitter and inat accounts, and toggle the icon-label preference. The activity calls
 * presenter methods and gets results back through the ProfileSettingsContract.View callbacks,
 * which keep the connectedAccounts list and the switch states in step. Turning a switch on runs
 * that service's login, fetches the account details and passes them to
 * presenter.addConnectedAccount; any failure flips the switch back. A new avatar comes from the
 * camera, a library pick or the first library photo, goes through the crop screen (request 1020)
 * and is then uploaded as base64. Before the code flips a switch itself it sets a tag on it, so
 * the checked-change handlers ignore that change.
 */
package com.landetec.ui.settings;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.landetec.core.BaseActivity;
import com.landetec.core.OptionsBottomSheet;
import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.lepsnap.R;
import com.landetec.models.ConnectedAccount;
import com.landetec.models.User;
import com.landetec.models.inaturalist.InatUser;
import com.landetec.network.inaturalist.InatUserManager;
import com.landetec.ui.login.InatLoginActivity;
import com.landetec.ui.photocrop.StandaloneCropActivity;
import com.landetec.utils.AuthManager;
import com.landetec.utils.SharedPrefUtils;
import com.landetec.utils.UiUtils;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.services.AccountService;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import org.json.JSONObject;

public class ProfileSettingsActivity extends BaseActivity implements ProfileSettingsContract.View {

    @BindView(R.id.root_layout) CoordinatorLayout rootLayout;
    @BindView(R.id.avatarImageView) CircleAsyncImageView avatarImageView;
    @BindView(R.id.fullnameEditText) EditText fullnameEditText;
    @BindView(R.id.usernameEditText) EditText usernameEditText;
    @BindView(R.id.emailTextView) TextView emailTextView;
    @BindView(R.id.facebookSwitch) SwitchCompat facebookSwitch;
    @BindView(R.id.twitterSwitch) SwitchCompat twitterSwitch;
    @BindView(R.id.inatSwitch) SwitchCompat inatSwitch;
    @BindView(R.id.iconLabelsSwitch) SwitchCompat iconLabelsSwitch;
    @BindView(R.id.facebook_login_button) LoginButton facebookLoginButton;
    @BindView(R.id.twitter_login_button) TwitterLoginButton twitterLoginButton;
    @BindView(R.id.facebookTextView)
    TextView facebookTextView;
    @BindView(R.id.twitterTextView)
    TextView twitterTextView;
    @BindView(R.id.inatTextView)
    TextView inatTextView;
    @BindView(R.id.iconLabelsTextView)
    TextView iconLabelsTextView;

    @Inject ProfileSettingsPresenter presenter;

    /**
     * Loaded once in onCreatedAndBound; the name, username and avatar URL are changed in place and
     * saved back through AuthManager after each successful update.
     */
    private User authenticatedUser;

    /**
     * Stays null until connectedAccountsFetched or connectedAccountAdded runs; holds one entry per
     * linked service, keyed by its service type.
     */
    private List<ConnectedAccount> connectedAccounts;

    private CallbackManager callbackManager;
    private LoginManager loginManager;

    /**
     * Authority passed to FileProvider.getUriForFile when building the camera output URI.
     */
    String authorityFileProvider;
    /**
     * Kept as a field because the camera result intent does not carry the output URI; request 1004
     * reads it back from here.
     */
    private Uri takenPhotoUri;
    /**
     * Set only when the user picks "use last photo" and cleared by libraryPhotosLoaded, so other
     * library loads don't start a crop.
     */
    private boolean isLastPhotoSelection = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, ProfileSettingsActivity.class);
    }

    @Override protected int getRootLayoutId() {
        return R.layout.activity_profile_settings;
    }

    /**
     * The order matters: injection must run before the presenter is used, and authenticatedUser
     * must be loaded before initSettings reads from it.
     */
    @Override protected void onCreatedAndBound(Bundle savedInstanceState) {
        DaggerProfileSettingsComponent.builder()
                .appComponent(getApp().getAppComponent())
                .profileSettingsModule(new ProfileSettingsModule(this))
                .build()
                .inject(this);

        // The result comes back through connectedAccountsFetched, which sets the switches of the
        // linked services.
        presenter.getConnectedAccounts();

        authenticatedUser = AuthManager.getAuthenticatedUser(this);

        initSettings();
        setupFacebookLogin();
        setupTwitterLogin();
        setupPreferences();
    }

    /**
     * The listener is attached before setChecked, so restoring the saved value goes through the
     * same path that saves the preference, updates AuthManager and sets the label color.
     */
    private void setupPreferences() {
        Boolean iconLabelsOption =
                (Boolean) SharedPrefUtils.getObject(this, "icon_labels_option", boolean.class);
        iconLabelsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPrefUtils.putObject(this, "icon_labels_option", isChecked);
            AuthManager.setShowLabel(isChecked);
            if(isChecked){
                iconLabelsTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
            else{
                iconLabelsTextView.setTextColor(ContextCompat.getColor(this, R.color.warm_grey));
            }
        });

        // A missing stored value counts as on: null gives true, a stored false gives false.
        iconLabelsSwitch.setChecked(iconLabelsOption == null || iconLabelsOption);
    }

    private void initSettings() {
        setProfilePhoto();
        // Gives focus to the root layout, so neither text field holds it when the screen opens.
        rootLayout.requestFocus();
        fullnameEditText.setText(authenticatedUser.getName());
        usernameEditText.setText(authenticatedUser.getUsername());
        emailTextView.setText(authenticatedUser.getEmail());
    }

    /**
     * Clears the view's cache and shows the placeholder first, so a changed avatar URL loads
     * fresh; the same placeholder is shown if the load fails.
     */
    private void setProfilePhoto() {
        avatarImageView.removeCache();
        avatarImageView.setImageResource(R.drawable.ic_avatar);
        avatarImageView.loadUrl(authenticatedUser.getAvatarImageUrl())
                        .width(35)
                        .errorDrawable(R.drawable.ic_avatar)
                        .start();
    }

    /**
     * Only switches on the linked services and never switches any off; each switch gets the "tag"
     * marker around setChecked so onXSwitchClick does not start a new login.
     */
    private void initConnectedAccountsUi() {
        for(ConnectedAccount account : connectedAccounts) {
            switch (account.getServiceType()) {
                case "facebook":
                    facebookSwitch.setTag("tag");
                    facebookSwitch.setChecked(true);
                    facebookSwitch.setTag(null);
                    facebookTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                    break;
                case "twitter":
                    twitterSwitch.setTag("tag");
                    twitterSwitch.setChecked(true);
                    twitterSwitch.setTag(null);
                    twitterTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                    break;
                case "inat":
                    inatSwitch.setTag("tag");
                    inatSwitch.setChecked(true);
                    inatSwitch.setTag(null);
                    inatTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        }
    }

    /**
     * Logs out of any earlier session, so turning the switch on always runs a fresh login, whose
     * result goes to facebookCallback.
     */
    private void setupFacebookLogin() {
        facebookLoginButton.setReadPermissions("email");

        callbackManager = CallbackManager.Factory.create();

        loginManager = LoginManager.getInstance();
        loginManager.logOut();

        loginManager.registerCallback(callbackManager, facebookCallback);
    }

    private void setupTwitterLogin() {
        twitterLoginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> twitterSessionResult) {
                fetchTwitterUserInfo(twitterSessionResult);
            }

            @Override
            public void failure(TwitterException e) {
                connectedAccountAdditionFailed("twitter", e.getMessage());
            }
        });
    }

    /**
     * A cancelled login passes a null message, so connectedAccountAdditionFailed only reverts the
     * switch and shows no snackbar.
     */
    FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            fetchFacebookUserInfo();
        }

        @Override
        public void onCancel() {
            connectedAccountAdditionFailed("facebook", null);
        }

        @Override
        public void onError(FacebookException exception) {
            connectedAccountAdditionFailed("facebook", exception.getMessage());
        }
    };

    /**
     * Returns the first account with this service type, or null if none is linked.
     */
    private ConnectedAccount getConnectedAccount(String serviceType) {
        for(ConnectedAccount account : connectedAccounts) {
            if(serviceType.equals(account.getServiceType())) {
                return account;
            }
        }
        return null;
    }

    @OnClick(R.id.close) void onCloseClick() {
        finish();
    }

    /**
     * Sends only the edited name and username; on success userUpdated saves them and closes the
     * screen.
     */
    @OnClick(R.id.doneButton) void onDoneButtonClick() {
        User user = new User.Builder()
                .name(fullnameEditText.getText().toString())
                .username(usernameEditText.getText().toString())
                .build();
        presenter.updateUser(authenticatedUser.getId(), user);
    }

    /**
     * Logs out on every change, including the ones the code makes itself, before the tag check
     * decides whether the user made this change.
     */
    @OnCheckedChanged(R.id.facebookSwitch) void onFacebookSwitchClick(boolean isOn) {
        if(loginManager != null) {
            loginManager.logOut();
        }

        // A non-null tag means initConnectedAccountsUi or a revert method changed the switch, so
        // no login or unlink is started.
        if(facebookSwitch.getTag() == null) {
            if (isOn) {
                // Clicks the hidden SDK login button; the outcome reaches facebookCallback through
                // callbackManager in onActivityResult.
                facebookLoginButton.performClick();
            }
            else {
                presenter.deleteConnectedAccount(getConnectedAccount("facebook"));
            }
        }
    }

    @OnCheckedChanged(R.id.twitterSwitch) void onTwitterSwitchClick(boolean isOn) {
        if(twitterSwitch.getTag() == null) {
            if (isOn) {
                // The login result is handled by the callback set in setupTwitterLogin, once
                // onActivityResult forwards it to the button.
                twitterLoginButton.performClick();
            }
            else {
                presenter.deleteConnectedAccount(getConnectedAccount("twitter"));
            }
        }
    }

    @OnCheckedChanged(R.id.inatSwitch) void onInatSwitchClick(boolean isOn) {
        if(inatSwitch.getTag() == null) {
            if(isOn) {
                // Request 1002: onActivityResult reads the account from the "inat_auth_response"
                // extra, or reverts the switch if login did not finish.
                startActivityForResult(InatLoginActivity.newIntent(this), 1002);
            }
            else {
                presenter.deleteConnectedAccount(getConnectedAccount("inat"));
            }
        }
    }


    @OnClick(R.id.avatarImageView) void onAvatarClick() {
        addProfilePhoto();
    }

    @OnClick(R.id.resetPasswordTextView) void onResetPasswordClick() {
        Intent intent = ChangePasswordActivity.newIntent(this);
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.termsAndPrivacyTextView) void onTermsAndPrivacyClick() {
        String url = "http://app.example/terms";
        Uri uri = Uri.parse(url);

        // If no app can open the page, a generic error snackbar is shown instead.
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder.build();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.background));
            builder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.textColorPrimary));
            customTabsIntent.launchUrl(this, uri);

        } catch (ActivityNotFoundException ex) {
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.an_error_occurred), Snackbar.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.log_out_textView) void onLogoutClick() {
        AuthManager.logout(this);
    }

    /**
     * Registers the stored inat token with InatUserManager before updating the switches, so the
     * inat client has it as soon as the list arrives.
     */
    @Override public void connectedAccountsFetched(List<ConnectedAccount> connectedAccounts) {
        this.connectedAccounts = connectedAccounts;

        for(int i = 0; i < this.connectedAccounts.size(); i++) {
            if(this.connectedAccounts.get(i).getServiceType().equals("inat")) {
                InatUserManager.setInatUser(this, new InatUser(this.connectedAccounts.get(i).getToken()));
            }
        }

        initConnectedAccountsUi();
    }

    /**
     * Only the first entry with the deleted account's service type is removed; the switch was
     * already turned off by the user.
     */
    @Override public void connectedAccountDeleted(ConnectedAccount deletedAccount) {
        if(deletedAccount.getServiceType().equals("inat")) {
            InatUserManager.removeInatUser(this);
        }

        for(int i = 0; i < connectedAccounts.size(); i++) {
            String serviceType = deletedAccount.getServiceType();
            if(connectedAccounts.get(i).getServiceType().equals(serviceType)) {
                connectedAccounts.remove(i);
                break;
            }
        }
    }

    /**
     * The switch was turned off by the user, so it is turned back on with the tag set to keep
     * onXSwitchClick from starting a login.
     */
    @Override public void connectedAccountDeletionFailed(String serviceType, String errorMessage) {
        switch (serviceType) { //reverse ui
            case "facebook":
                facebookSwitch.setTag("tag");
                facebookSwitch.setChecked(true);
                facebookSwitch.setTag(null);
                facebookTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                break;
            case "twitter":
                twitterSwitch.setTag("tag");
                twitterSwitch.setChecked(true);
                twitterSwitch.setTag(null);
                twitterTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                break;
            case "inat":
                inatSwitch.setTag("tag");
                inatSwitch.setChecked(true);
                inatSwitch.setTag(null);
                inatTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                break;
        }
    }

    /**
     * The list is created here if no fetched list has arrived yet, so adding an account works
     * before the fetch finishes.
     */
    @Override public void connectedAccountAdded(ConnectedAccount connectedAccount) {
        if(connectedAccounts == null) {
            connectedAccounts = new ArrayList<>();
        }
        connectedAccounts.add(connectedAccount);

        if(connectedAccount.getServiceType().equals("inat")) {
            InatUserManager.setInatUser(this, new InatUser(connectedAccount.getToken()));
        }
    }

    /**
     * Turns the switch back off and greys its label; showSnackbar skips null or empty messages, so
     * a cancelled login reverts the UI silently.
     */
    @Override public void connectedAccountAdditionFailed(String serviceType, String errorMessage) {
        switch (serviceType) { //reverse ui
            case "facebook":
                facebookSwitch.setTag("tag");
                facebookSwitch.setChecked(false);
                facebookSwitch.setTag(null);
                facebookTextView.setTextColor(ContextCompat.getColor(this, R.color.warm_grey));
                break;
            case "twitter":
                twitterSwitch.setTag("tag");
                twitterSwitch.setChecked(false);
                twitterSwitch.setTag(null);
                twitterTextView.setTextColor(ContextCompat.getColor(this, R.color.warm_grey));
                break;
            case "inat":
                inatSwitch.setTag("tag");
                inatSwitch.setChecked(false);
                inatSwitch.setTag(null);
                inatTextView.setTextColor(ContextCompat.getColor(this, R.color.warm_grey));
                break;
        }

        showSnackbar(errorMessage);
    }

    /**
     * The crop screen gets a file URI built from the DATA column of the cursor's first row.
     */
    @Override public void libraryPhotosLoaded(Cursor cursor) {
        if(isLastPhotoSelection) {
            isLastPhotoSelection = false;
            int index = 0;
            // The library may be empty; only crop when there is a photo
            if(cursor.moveToPosition(index)) {
                startActivityForResult(StandaloneCropActivity.newIntent(this, Uri.fromFile(new File(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))))), 1020);
            }
        }
    }

    /**
     * Setting RESULT_OK tells the calling screen that the profile changed, even if the user later
     * closes with the close button.
     */
    @Override public void profileImageUploaded(String imageUrl) {
        authenticatedUser.setAvatarImageUrl(imageUrl);
        setProfilePhoto();
        setResult(RESULT_OK);
        AuthManager.setAuthenticatedUser(this, authenticatedUser);
    }

    /**
     * Copies only the two edited fields onto the stored user, so other fields such as the avatar
     * URL stay as they are.
     */
    @Override public void userUpdated(User user) {
        authenticatedUser.setName(user.getName());
        authenticatedUser.setUsername(user.getUsername());
        AuthManager.setAuthenticatedUser(this, authenticatedUser);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Gson reads the Graph response only to get the account id; the token comes from the current
     * AccessToken. A response without JSON reverts the facebook switch.
     */
    GraphRequest.Callback graphRequestCallback = response -> {
        ConnectedAccount connectedAccount = new ConnectedAccount();
        Gson gson = new Gson();
        JSONObject object = response.getJSONObject();

        if (object != null) {
            ConnectedAccount account = gson.fromJson(object.toString(), ConnectedAccount.class);
            connectedAccount.setAccountId(account.getId());
            connectedAccount.setServiceType("facebook");
            connectedAccount.setToken(AccessToken.getCurrentAccessToken().getToken());

            presenter.addConnectedAccount(connectedAccount);
        }
        else {
            connectedAccountAdditionFailed("facebook", null);
        }
    };

    public void fetchFacebookUserInfo() {
        Bundle params = new Bundle();
        // Asks the "/me" endpoint for these fields; graphRequestCallback only uses the id.
        params.putString("fields", "id,first_name,middle_name,last_name,name,email");

        GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me", params, HttpMethod.GET, graphRequestCallback);
        request.executeAsync();
    }

    /**
     * After login, credentials are checked to get the user id; the session's auth token and secret
     * are stored as token and twitterOauthToken.
     */
    public void fetchTwitterUserInfo(Result<TwitterSession> twitterSessionResult) {
        AccountService accountService = TwitterCore.getInstance().getApiClient().getAccountService();
        accountService.verifyCredentials(true, true, true).enqueue(new Callback<com.twitter.sdk.android.core.models.User>() {
            @Override
            public void success(Result<com.twitter.sdk.android.core.models.User> result) {
                com.twitter.sdk.android.core.models.User user = result.data;
                ConnectedAccount connectedAccount = new ConnectedAccount.Builder()
                        .serviceType("twitter")
                        .accountId(user.idStr)
                        .token(twitterSessionResult.data.getAuthToken().token)
                        .twitterOauthToken(twitterSessionResult.data.getAuthToken().secret)
                        .build();

                presenter.addConnectedAccount(connectedAccount);
            }

            @Override
            public void failure(TwitterException e) {
                connectedAccountAdditionFailed("twitter", e.getMessage());
            }
        });
    }

    private void onInatAuthComplete(ConnectedAccount connectedAccount) {
        presenter.addConnectedAccount(connectedAccount);
    }

    /**
     * The camera and "use last photo" options ask for their runtime permission first and do
     * nothing if it is refused; the library picker asks for none here.
     */
    private void addProfilePhoto() {
        OptionsBottomSheet optionsBottomSheet = OptionsBottomSheet.newInstance(R.menu.add_photo_options);
        optionsBottomSheet.setOptionsListener(menuResId -> {
            switch (menuResId) {
                case R.id.take_new_photo:
                    new RxPermissions(this).request(
                            Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    takePhoto();
                                }
                            });
                    break;
                case R.id.choose_from_library:
                    openLibrary();
                    break;
                case R.id.use_last_photo:
                    new RxPermissions(this).request(
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    isLastPhotoSelection = true;
                                    loadPhotoLibrary();
                                }
                            });
                    break;
            }
        });
        optionsBottomSheet.show(getSupportFragmentManager(), OptionsBottomSheet.TAG);
    }

    /**
     * Nothing starts if no app handles image capture or if the temp file can't be created; the
     * IOException is only logged.
     */
    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }

            if (photoFile != null) {
                takenPhotoUri = FileProvider.getUriForFile(this, authorityFileProvider, photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takenPhotoUri);
                startActivityForResult(takePictureIntent, 1004);
            }
        }
    }

    /**
     * The name prefix follows the pattern JPEG_yyyyMMdd_HHmmss_, and createTempFile adds its own
     * unique part before ".jpg" in the app's external pictures directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * The presenter's loader is attached with this activity and the presenter's callback before
     * loading starts; the rows reach libraryPhotosLoaded.
     */
    private void loadPhotoLibrary() {
        presenter.getLibraryPhotosLoader().onAttach(this, presenter.getLibraryPhotosLoaderCallback());
        presenter.loadLibraryPhotos();
    }

    private void openLibrary() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_photo)), 1003);
    }

    /**
     * If the bitmap can't be read, the IOException is only logged and nothing is uploaded; on
     * success profileImageUploaded shows the new avatar.
     */
    private void uploadProfileImage(Uri photoUri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
            String base64Image = UiUtils.getBase64Image(bitmap, 100);
            presenter.uploadProfileImage(authenticatedUser.getId(), base64Image);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every result is first passed to both SDKs, whatever its request code, so their login flows
     * can finish; the switch then routes the app's own codes.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        twitterLoginButton.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request 1003 is the library pick; the chosen image's URI goes straight to cropping.
            case 1003:
                if(resultCode == RESULT_OK) {
                    startActivityForResult(StandaloneCropActivity.newIntent(this, data.getData()), 1020);
                }
                break;
            case 1004:
                if(resultCode == RESULT_OK) {
                    startActivityForResult(StandaloneCropActivity.newIntent(this, takenPhotoUri), 1020);
                }
                break;
            // The crop screen returns the cropped image URI in its result data, which is then
            // uploaded.
            case 1020:
                if(resultCode == RESULT_OK) {
                    uploadProfileImage(data.getData());
                }
                break;
            case 1001:
                if(resultCode == RESULT_OK) {
                    showSnackbar(getString(R.string.password_has_successfully_changed));
                }
                break;
            // Any result other than RESULT_OK, including the user backing out, turns the inat
            // switch back off.
            case 1002: {
                if(resultCode == RESULT_OK) {
                    ConnectedAccount connectedAccount = data.getParcelableExtra("inat_auth_response");
                    onInatAuthComplete(connectedAccount);
                }
                else {
                    connectedAccountAdditionFailed("inat", null);
                }
            }
        }
    }

    private void showSnackbar(String text) {
        if(!TextUtils.isEmpty(text)) {
            Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        }
    }
}
