/*
 * Runs the signup screen and the steps after it. It builds its dependencies, prefills the form
 * from a connected account passed in the intent, and sends the form to the presenter. When signup
 * succeeds it stores the token and the user, then asks for a profile photo if the user has no
 * avatar. The photo comes from the first library row, the camera or the gallery and passes through
 * the crop screen before upload. A random solid-colour image is uploaded instead when a picker
 * returns no result, the user chooses later, or the image can't be read. After the avatar step,
 * the connected account is linked if one exists and the home screen replaces the task.
 */
package com.landetec.ui.signup;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.landetec.core.BaseActivity;
import com.landetec.core.OptionsBottomSheet;
import com.landetec.lepsnap.R;
import com.landetec.models.ConnectedAccount;
import com.landetec.models.User;
import com.landetec.models.network.AuthenticationResponse;
import com.landetec.models.network.SignUpRequest;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.photocrop.StandaloneCropActivity;
import com.landetec.utils.AuthManager;
import com.landetec.utils.UiUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

public class SignupActivity extends BaseActivity implements SignupContract.View {

    /**
     * The account is stored under "connected_account", which onCreatedAndBound reads back, and it
     * may be absent for a plain signup.
     */
    public static Intent newIntent(Context context, ConnectedAccount connectedAccount) {
        final Intent intent = new Intent(context, SignupActivity.class);
        intent.putExtra("connected_account", connectedAccount);
        return intent;
    }

    @BindView(R.id.activity_sign_up_full_name_edit_text)
    EditText fullNameEditText;

    @BindView(R.id.activity_sign_up_password_edit_text)
    EditText passwordEditText;

    @BindView(R.id.activity_sign_up_password_layout)
    TextInputLayout passwordLayout;

    @BindView(R.id.activity_sign_up_email_edit_text)
    EditText emailEditText;

    @BindView(R.id.activity_sign_up_user_name_edit_text)
    EditText userNameEditText;

    @BindString(R.string.file_provider_authority)
    String authorityFileProvider;

    @Inject
    SignUpPresenter presenter;

    private SignUpRequest.SignupUser signupUser;
    private ConnectedAccount connectedAccount;

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection must come first, because every later handler uses presenter.
        DaggerSignupComponent.builder()
                .signupModule(new SignupModule(this))
                .appComponent(getApp().getAppComponent())
                .build()
                .inject(this);

        // One SignupUser is kept for the whole screen, so the avatar set asynchronously by the
        // image load below is still there when the form fields are copied in at submit.
        signupUser = new SignUpRequest.SignupUser.Builder().build();
        connectedAccount = getIntent().getParcelableExtra("connected_account");
        if (connectedAccount != null) {
            fullNameEditText.setText(connectedAccount.getFirstName() + " " + connectedAccount.getLastName());
            emailEditText.setText(connectedAccount.getEmail());
            userNameEditText.setText(connectedAccount.getUsername());
            String avatarUrl = connectedAccount.getAvatarUrl();
            // The avatar is fetched in the background with submit. On success it is encoded into
            // signupUser with UiUtils.getBase64Image; on failure nothing is set, so a signup sent
            // before the load finishes goes without an avatar.
            Glide.with(this)
                    .asBitmap()
                    .load(avatarUrl)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            signupUser.setAvatarImage(UiUtils.getBase64Image(resource, 100));
                            return false;
                        }
                    })
                    .submit();

            // Profile data is already in the form; only the account link is sent with the signup
            connectedAccount.setUsername(null);
            connectedAccount.setEmail(null);
            connectedAccount.setFirstName(null);
            connectedAccount.setLastName(null);
            connectedAccount.setName(null);
            connectedAccount.setId(null);
            connectedAccount.setAvatarUrl(null);
            // The stripped account is sent as a one-element list on signupUser, and
            // addConnectedAccount reuses the same object later.
            List<ConnectedAccount> list = new ArrayList<>();
            list.add(connectedAccount);
            signupUser.setConnectedAccountList(list);

        }

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit turns the visibility toggle back on, undoing errorPassword, which turns
                // it off while an error is shown.
                passwordLayout.setPasswordVisibilityToggleEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_sign_up;
    }

    @OnClick(R.id.activity_sign_up_log_in)
    public void onLoginClicked() {
        onBackPressed();
    }

    @OnClick(R.id.activity_sign_up_terms_text_view)
    public void onTermsClicked() {
        presenter.onTermsClicked();
    }

    @OnClick(R.id.activity_sign_up_sign_up)
    public void onSignupClicked() {
        // Copies the current fields into the shared signupUser, keeping any avatar and connected
        // account set in onCreatedAndBound.
        signupUser.setName(getFullName());
        signupUser.setUsername(getUsername());
        signupUser.setEmail(getEmail());
        signupUser.setPassword(getPassword());
        presenter.onSignupClicked(signupUser);
    }

    public String getFullName() {
        return fullNameEditText.getText().toString();
    }

    public String getUsername() {
        return userNameEditText.getText().toString();
    }

    public String getEmail() {
        return emailEditText.getText().toString();
    }

    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    @Override
    public void continueToTerms() {
        Uri uri = Uri.parse("http://app.example/terms");
        // If no activity can handle the URL, ActivityNotFoundException is caught and a short error
        // snackbar is shown instead.
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder.build();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.background));
            builder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.textColorPrimary));
            customTabsIntent.launchUrl(this, uri);
        } catch (ActivityNotFoundException anfe) {
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.an_error_occurred), Snackbar.LENGTH_SHORT).show();
        }

    }

    @Override
    public void errorFullName(int messageRes) {
        fullNameEditText.setError(getString(messageRes));
    }

    @Override
    public void errorEmail(int messageRes) {
        emailEditText.setError(getString(messageRes));
    }

    @Override
    public void errorUsername(int messageRes) {
        userNameEditText.setError(getString(messageRes));
    }

    @Override
    public void errorPassword(int messageRes) {
        // The toggle is turned off while the error is shown, and the text watcher turns it back on
        // at the next edit.
        passwordLayout.setPasswordVisibilityToggleEnabled(false);
        passwordEditText.setError(getString(messageRes));
    }

    @Override
    public void signinCompleted(AuthenticationResponse authenticationResponse) {
        // The token and user are stored before branching, so the later uploads can read the user
        // id from AuthManager.
        AuthManager.setAccessToken(this, authenticationResponse.getAccessToken());
        final User user = authenticationResponse.getUser();
        AuthManager.setAuthenticatedUser(this, user);
        // A null or empty avatar URL sends the user to the photo prompt; otherwise the avatar step
        // is skipped.
        if (TextUtils.isEmpty(user.getAvatarImageUrl())) {
            askForProfilePhoto();
        } else {
            addConnectedAccount();
        }
    }

    private void addConnectedAccount() {
        if (connectedAccount != null) {
            // The token fields are cleared before the account link is sent. With no connected
            // account, the flow goes straight home.
            connectedAccount.setToken(null);
            connectedAccount.setTwitterOauthToken(null);
            presenter.addConnectedAccount(connectedAccount);
        } else {
            launchHome();
        }
    }


    /**
     * Set only when the user picks the last-photo option, so library results that arrive for any
     * other reason are ignored. It is cleared before use, so each selection starts at most one
     * crop.
     */
    private boolean isLastPhotoSelection = false;

    @Override
    public void libraryPhotosLoaded(Cursor cursor) {
        if (isLastPhotoSelection) {
            isLastPhotoSelection = false;
            // Row 0 is taken as the photo and opened as a file path from the DATA column. A
            // zero-row cursor never gets here, because the presenter callback dismisses with a
            // message instead. Request 1020 routes the cropped result to the upload branch.
            cursor.moveToPosition(0);
            startActivityForResult(StandaloneCropActivity.newIntent(this,
                    Uri.fromFile(new File(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))))), 1020);
        }
    }

    @Override
    public void avatarUploaded(User user) {
        // Only the new avatar URL is copied onto the stored user and saved back, then the flow
        // continues to the account-link step.
        final User authenticatedUser = AuthManager.getAuthenticatedUser(this);
        authenticatedUser.setAvatarImageUrl(user.getAvatarImageUrl());
        AuthManager.setAuthenticatedUser(this, authenticatedUser);
        addConnectedAccount();
    }

    @Override
    public void connectedAccountAdded() {
        launchHome();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 1003 is a gallery pick, 1004 a camera capture and 1020 the crop. Gallery
        // and camera results go to the crop screen, the crop result is uploaded, and any result
        // that is not OK falls back to a random-colour avatar.
        switch (requestCode) {
            case 1003:
                if (resultCode == Activity.RESULT_OK) {
                    startActivityForResult(StandaloneCropActivity.newIntent(this, data.getData()), 1020);
                } else {
                    uploadRandomColorImageAvatar();
                }
                break;

            case 1004:
                if (resultCode == Activity.RESULT_OK) {
                    // The capture was written to takenPhotoUri, set in takePhoto, so that URI is
                    // cropped rather than anything in data.
                    startActivityForResult(StandaloneCropActivity.newIntent(this, takenPhotoUri), 1020);
                } else {
                    uploadRandomColorImageAvatar();
                }
                break;

            case 1020:
                if (resultCode == Activity.RESULT_OK) {
                    uploadProfileImage(data.getData());
                } else {
                    uploadRandomColorImageAvatar();
                }
                break;
        }
    }

    private void uploadProfileImage(Uri data) {
        try {
            // An IOException is logged and a random-colour avatar is uploaded instead, so the flow
            // still moves on to home.
            final Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
            presenter.uploadProfileImage(
                    AuthManager.getAuthenticatedUser(this).getId(),
                    UiUtils.getBase64Image(bitmap, 100));
        } catch (
                IOException e) {
            e.printStackTrace();
            uploadRandomColorImageAvatar();
        }
    }

    /**
     * Choosing later still uploads a random-colour avatar, so the user ends up with an avatar
     * either way.
     */
    private void askForProfilePhoto() {
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setMessage(R.string.add_a_profile_image)
                .setPositiveButton(R.string.add, (dialog, which) -> {
                    addProfilePhoto();
                })
                .setNegativeButton(R.string.later, (dialog, which) -> {
                    uploadRandomColorImageAvatar();
                })
                .show();
    }

    private void uploadRandomColorImageAvatar() {
        // A 180 by 180 bitmap filled with one fully opaque colour, with each channel drawn at
        // random from 0 to 255.
        final Bitmap bitmap = Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888);
        final Random rnd = new Random();
        bitmap.eraseColor(Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)));

        presenter.uploadProfileImage(AuthManager.getAuthenticatedUser(this).getId(), UiUtils.getBase64Image(bitmap, 100));
    }

    private void launchHome() {
        final Intent intent = HomeStreamActivity.newIntent(this);
        // NEW_TASK together with CLEAR_TASK removes the signup screen and any earlier ones, so
        // back does not return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void addProfilePhoto() {
        OptionsBottomSheet bottomSheet = OptionsBottomSheet.newInstance(R.menu.add_photo_options);
        bottomSheet.setOptionsListener(id -> {
            switch (id) {
                case R.id.use_last_photo:
                    // The last-photo option needs storage read permission and the camera option
                    // needs camera permission. A denial does nothing further.
                    RxPermissions permissions = new RxPermissions(this);
                    permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    isLastPhotoSelection = true;
                                    loadPhotoLibrary();
                                }
                            });
                    break;
                case R.id.take_new_photo:
                    RxPermissions permissions2 = new RxPermissions(this);
                    permissions2.request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    takePhoto();
                                }
                            });
                    break;
                // The gallery pick asks for no permission here.
                case R.id.choose_from_library:
                    openLibrary();
                    break;
            }
        });
        bottomSheet.show(getSupportFragmentManager(), OptionsBottomSheet.TAG);
    }

    private Uri takenPhotoUri;

    private void takePhoto() {
        Intent intentTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Goes ahead only if some app handles image capture and the target file was created;
        // otherwise nothing happens.
        if (intentTakePhoto.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file is shared through the FileProvider authority so the camera app can
                // write to it, and the URI is kept for the 1004 result.
                takenPhotoUri = FileProvider.getUriForFile(this, authorityFileProvider, photoFile);
                intentTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, takenPhotoUri);
                startActivityForResult(intentTakePhoto, 1004);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Files go into the app's external pictures folder, and createTempFile adds a random
        // number to the name, so two photos taken in the same second get distinct files.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
    }

    private void loadPhotoLibrary() {
        // The loader is attached with the presenter's callback before loading, so its results
        // reach libraryPhotosLoaded or the no-photos message.
        presenter.getLibraryPhotosLoader().onAttach(this, presenter.getLibraryPhotosLoaderCallback());
        presenter.loadLibraryPhotos();
    }

    private void openLibrary() {
        final Intent loadFromLibraryIntent = new Intent();
        // An ACTION_PICK for any image type, wrapped in a chooser, and the picked URI comes back
        // under request 1003.
        loadFromLibraryIntent.setType("image/*");
        loadFromLibraryIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(loadFromLibraryIntent, getString(R.string.select_photo)),
                1003);
    }
}
