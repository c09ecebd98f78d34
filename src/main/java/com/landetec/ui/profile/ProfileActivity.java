/*
 * Shows a user's profile screen: header details, follower and figure counts, a paginated staggered
 * grid of that user's figures, and a tab bar. It also lets the signed-in user replace their
 * avatar. onCreatedAndBound injects the presenter and draws the screen from the intent's User,
 * then asks the presenter for fresh details and the first page of photos. The presenter answers
 * through the ProfileContract.View methods, each of which updates the views. Whether the shown
 * user's id matches the authenticated user's id decides which buttons appear and whether tapping
 * the avatar opens the photo options. An avatar change runs as a chain of activity results: a
 * camera, library or last-photo source, then cropping under request 1020, then a base64 upload
 * whose returned URL is written into both user objects and persisted through AuthManager.
 */
package com.landetec.ui.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.landetec.core.BaseActivity;
import com.landetec.core.OptionsBottomSheet;
import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.customviews.TabElementView;
import com.landetec.events.UserFollowedEvent;
import com.landetec.events.UserUnfollowedEvent;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.models.User;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.homestream.PhotosAdapter;
import com.landetec.ui.listusers.ListUsersActivity;
import com.landetec.ui.photocrop.StandaloneCropActivity;
import com.landetec.ui.publish.PhotoSelectionActivity;
import com.landetec.ui.search.SearchActivity;
import com.landetec.ui.settings.ProfileSettingsActivity;
import com.landetec.utils.AuthManager;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.UiUtils;
import com.landetec.utils.adapter.RecyclerViewPaginationListener;
import com.landetec.utils.adapter.StaggeredGridViewSpaceItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class ProfileActivity extends BaseActivity implements PhotosAdapter.OnClickListener, ProfileContract.View {

    TextView titleTextView;
    @BindView(R.id.profile_settings_image_button)
    ImageButton settingsImageButton;
    @BindView(R.id.unfollow_image_button)
    ImageButton unfollowImageButton;
    @BindView(R.id.follow_image_button)
    ImageButton followImageButton;
    @BindView(R.id.name_text_view)
    TextView nameTextView;
    @BindView(R.id.photos_recycler_view)
    RecyclerView photosRecyclerView;
    @BindView(R.id.user_profile_image_view)
    CircleAsyncImageView userProfileImageView;
    @BindView(R.id.followers_text_view)
    TextView followersTextView;
    @BindView(R.id.followings_text_view)
    TextView followingTextView;
    @BindView(R.id.figures_text_view)
    TextView figuresTextView;
    @BindView(R.id.pro_text_view)
    TextView proTextView;
    @BindView(R.id.publish_first_figure_button)
    Button publishFirstFigureButton;
    @BindView(R.id.home_tab_element_view)
    TabElementView homeTabElementView;
    @BindView(R.id.publish_tab_element_view)
    TabElementView publishTabElementView;
    @BindView(R.id.search_tab_element_view)
    TabElementView searchTabElementView;
    @BindView(R.id.categories_tab_element_view)
    TabElementView categoriesTabElementView;

    /**
     * The profile being shown. On one's own profile it is the same object as authenticatedUser, so
     * changes to one show in the other.
     */
    private User user;
    private User authenticatedUser;
    /**
     * Set only when the camera is launched, and read back when request 1004 returns instead of
     * taking the URI from the result intent.
     */
    private Uri takenPhotoUri;

    @Inject
    ProfilePresenter presenter;
    /**
     * Used both as the gap passed to the grid's item decoration and in the tile-width calculation
     * in photosFetched.
     */
    int photoGridSpace;
    String authorityFileProvider;
    //number of photos to fit in a row
    int numOfPhotosInARow;

    //whether the library photos are being loaded to use the last photo
    private boolean isLastPhotoSelection = false;

    private PhotosAdapter photosAdapter;

    /**
     * True when the screen was rebuilt from saved state; the first successful 1001 result then
     * clears it instead of re-checking the photo count.
     */
    private boolean isActivityCreateFromSavedState = false;

    /**
     * The extra key "user" must match the one read with getParcelableExtra in onCreatedAndBound,
     * and the User must be Parcelable.
     */
    public static Intent newIntent(Context c, User user) {
        Intent intent = new Intent(c, ProfileActivity.class);
        intent.putExtra("user", user);
        return intent;
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection runs first because every later step, including the two presenter requests at
        // the end, uses the presenter.
        DaggerProfileComponent.builder()
                .appComponent(getApp().getAppComponent())
                .profileModule(new ProfileModule(this))
                .build()
                .inject(this);

        authenticatedUser = AuthManager.getAuthenticatedUser(this);
        user = getIntent().getParcelableExtra("user");
        isActivityCreateFromSavedState = savedInstanceState != null;

        // When the profile is one's own, the stored authenticated user replaces the intent's copy,
        // so later updates such as a new avatar act on the persisted object.
        if (authenticatedUser.getId().equals(user.getId())) {
            user = authenticatedUser;
        }

        setProfilePhoto();
        setProfileInfo();
        setupRecyclerView();
        // Both requests are asynchronous: details come back through setUser, which redraws the
        // header, and photos through photosFetched.
        presenter.getUserDetails(user.getId());
        presenter.loadPhotos(user.getUsername());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume rather than once in onCreatedAndBound, so a change to the label
        // setting made on another screen takes effect when the user comes back.
        checkLabelActivated();
    }

    private void checkLabelActivated() {
        if (AuthManager.showLabel()) {
            categoriesTabElementView.showLabel();
            homeTabElementView.showLabel();
            publishTabElementView.showLabel();
            searchTabElementView.showLabel();
        } else {
            categoriesTabElementView.hideLabel();
            homeTabElementView.hideLabel();
            publishTabElementView.hideLabel();
            searchTabElementView.hideLabel();
        }
    }

    private void setProfilePhoto() {
        // avoid caching of profile image
        userProfileImageView.removeCache();

        // always set empty placeholder
        userProfileImageView.setImageResource(R.drawable.ic_avatar);

        // load bitmap into ImageView
        userProfileImageView.loadUrl(user.getAvatarImageUrl())
                .width(124)
                .errorDrawable(R.drawable.ic_avatar)
                .start();
    }

    /**
     * Tints both the text and any compound icons black when the user has photos, and the
     * linked_accounts color otherwise.
     */
    private void updateFigureTextViewColor() {
        if (user.getPhotoCount() > 0) {
            int color = ContextCompat.getColor(this, R.color.black);

            figuresTextView.setTextColor(color);

            // getCompoundDrawables returns one slot per side (start, top, end, bottom), with null
            // for sides that have no icon, hence the null check. SRC_IN keeps each icon's shape
            // and replaces its color with the tint.
            for (Drawable d : figuresTextView.getCompoundDrawables()) {
                if (d != null) {
                    d.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                }
            }
        } else {
            int color = ContextCompat.getColor(this, R.color.linked_accounts);
            figuresTextView.setTextColor(color);

            for (Drawable d : figuresTextView.getCompoundDrawables()) {
                if (d != null) {
                    d.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                }
            }
        }
    }

    /**
     * Redraws the whole header from the current user and runs again each time setUser delivers
     * fresh data.
     */
    private void setProfileInfo() {
        titleTextView.setText(user.getUsername());
        nameTextView.setText(user.getName());
        figuresTextView.setText(user.getFigureCountAsDecimalFormatted());

        updateFigureTextViewColor();

        // A count of zero shows the "no followers yet" text for every user. Only a nonzero count
        // uses the plural strings, in the pro variant when getPro is true.
        if (user.getFollowerCount() == 0) {
            followersTextView.setText(R.string.no_followers_yet);
        } else {
            // getPro is a nullable Boolean, so null is treated as not pro instead of being
            // unboxed.
            if (user.getPro() != null && user.getPro()) {
                proTextView.setVisibility(View.VISIBLE);
                followersTextView.setText(getResources().getQuantityString(R.plurals.pro_followers_count, user.getFollowerCount(), user.getFollowerCountAsDecimalFormatted()));
            } else {
                followersTextView.setText(getResources().getQuantityString(R.plurals.followers_count, user.getFollowerCount(), user.getFollowerCountAsDecimalFormatted()));
            }
        }

        followingTextView.setText(String.valueOf(user.getFollowingCountAsDecimalFormatted()));

        if (authenticatedUser.getId().equals(user.getId())) {
            // keep the stored authenticated user's avatar in sync
            authenticatedUser.setAvatarImageUrl(user.getAvatarImageUrl());
            // Persisting here makes an avatar URL that arrives with fresh user details survive in
            // AuthManager's stored copy.
            AuthManager.setAuthenticatedUser(this, authenticatedUser);

            settingsImageButton.setVisibility(View.VISIBLE);
            publishTabElementView.setVisibility(View.VISIBLE);

            searchTabElementView.setVisibility(View.GONE);

            /*
               As a rule, if the user is authenticated,
               the follow/unfollow button shouldn't be visible.
             */
            unfollowImageButton.setVisibility(View.GONE);
            followImageButton.setVisibility(View.GONE);

        } else {
            settingsImageButton.setVisibility(View.GONE);
            publishTabElementView.setVisibility(View.GONE);
            searchTabElementView.setVisibility(View.VISIBLE);

            // if the field is not null, inspect if the user is followed by authenticated user
            if (user.getFollowedByAuthenticatedUser() != null) {
                if (user.getFollowedByAuthenticatedUser().booleanValue()) {
                    unfollowImageButton.setVisibility(View.VISIBLE);
                    followImageButton.setVisibility(View.GONE);
                } else {
                    followImageButton.setVisibility(View.VISIBLE);
                    unfollowImageButton.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setupRecyclerView() {
        // The adapter calls back into this activity through onFigureClicked and onCategoryClicked.
        photosAdapter = new PhotosAdapter(this, true);
        photosRecyclerView.setAdapter(photosAdapter);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(numOfPhotosInARow, StaggeredGridLayoutManager.VERTICAL);
        photosRecyclerView.setLayoutManager(layoutManager);
        photosRecyclerView.addItemDecoration(new StaggeredGridViewSpaceItemDecoration(photoGridSpace, false, numOfPhotosInARow));

        // Each time the pagination listener reports the end of the list, the next page is
        // requested by username, and the results arrive in photosFetched.
        photosRecyclerView.addOnScrollListener(new RecyclerViewPaginationListener(layoutManager, () -> ProfileActivity.this.onScrolledEnd()));
    }

    private void onScrolledEnd() {
        presenter.loadPhotos(user.getUsername());
    }

    /*
        Toolbar click listener methods
     */
    @OnClick(R.id.close_image_button)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.profile_settings_image_button)
    void onSettingsClick() {
        Intent intent = ProfileSettingsActivity.newIntent(this);
        // Request 1005: on RESULT_OK, onActivityResult reloads the stored authenticated user and
        // redraws the screen.
        startActivityForResult(intent, 1005);
    }

    @OnClick(R.id.follow_image_button)
    void onFollowUserClick() {
        // The buttons are swapped at once, before the presenter replies. The follower count
        // changes only when userFollowed is called back.
        presenter.followUser(user.getId());
        followImageButton.setVisibility(View.GONE);
        unfollowImageButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.unfollow_image_button)
    void onUnfollowUserClick() {
        presenter.unfollowUser(user.getId());
        followImageButton.setVisibility(View.VISIBLE);
        unfollowImageButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.home_tab_element_view)
    void onHomeClick() {
        Intent intent = HomeStreamActivity.newIntent(this);
        // CLEAR_TOP together with SINGLE_TOP brings an existing home stream instance to the front
        // and closes the activities above it, instead of stacking a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.user_profile_image_view)
    void onUserAvatarClick() {
        // Only the owner of the profile gets the avatar options. Taps on anyone else's avatar do
        // nothing.
        if (user.getId().equalsIgnoreCase(authenticatedUser.getId())) {
            addProfilePhoto();
        }
    }

    @OnClick(R.id.publish_first_figure_button)
    void onPublishFirstFigureClick() {
        Intent intent = PhotoSelectionActivity.newIntent(this, null, 0, true);
        startActivity(intent);
    }

    @OnClick(R.id.publish_tab_element_view)
    void onPublishClick() {
        Intent intent = PhotoSelectionActivity.newIntent(this, null, 0, true);
        startActivity(intent);
    }

    @OnClick(R.id.followers_text_view)
    void onFollowersClick() {
        Intent intent = ListUsersActivity.newIntent(this, user.getId(), "followers");
        startActivity(intent);
    }

    @OnClick(R.id.followings_text_view)
    void onFollowingsClick() {
        Intent intent = ListUsersActivity.newIntent(this, user.getId(), "followings");
        startActivity(intent);
    }

    @OnClick(R.id.search_tab_element_view)
    void onSearchClick() {
        Intent intent = SearchActivity.newIntent(this);
        startActivity(intent);
    }

    @OnClick(R.id.categories_tab_element_view)
    void onCategoryClick() {
        // The header category button passes the whole user and no category id. The grid's category
        // tap in onCategoryClicked does the reverse.
        Intent intent = CategoryBrowsingActivity.newIntent(this, user.getName(), user, false, null);
        startActivity(intent);
    }

    @Override
    public void photosFetched(List<Figure> photos) {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        // Tile width is the screen width minus three gaps, split in two. For example, with a width
        // of 1080 and a gap of 12, the result is (1080 - 36) / 2 = 522.
        photosAdapter.setWidth((size.x - 3 * photoGridSpace) / 2);
        photosAdapter.addItems(photos);

        // Run after items are added so that the first-figure button reflects the adapter's new
        // item count.
        checkPhotoCount();
    }

    @Override
    public void setUser(User user) {
        this.user = user;
        setProfileInfo();
    }

    @Override
    public void userFollowed() {
        // Called after the presenter confirms a follow. The count is bumped locally rather than
        // refetched, and the screen shows the raw number instead of the decimal-formatted one.
        user.setFollowerCount(user.getFollowerCount() + 1);

        if (user.getFollowerCount() == 0) {
            followersTextView.setText(R.string.no_followers_yet);
        } else {
            followersTextView.setText(getResources().getQuantityString(R.plurals.followers_count, user.getFollowerCount(), user.getFollowerCount()));
        }

        // inform others by posting this 'event'
        EventBus.getDefault().postSticky(new UserFollowedEvent(user));
    }

    @Override
    public void userUnfollowed() {
        // Unfollowing when the count is 1 leaves 0, which selects the "no followers yet" text
        // instead of the plural.
        user.setFollowerCount(user.getFollowerCount() - 1);

        if (user.getFollowerCount() == 0) {
            followersTextView.setText(R.string.no_followers_yet);
        } else {
            followersTextView.setText(getResources().getQuantityString(R.plurals.followers_count, user.getFollowerCount(), user.getFollowerCount()));
        }

        // inform others by posting this 'event'
        EventBus.getDefault().postSticky(new UserUnfollowedEvent(user));
    }

    @Override
    public void libraryPhotosLoaded(Cursor cursor) {
        //if the last photo was requested, send the first library photo to cropping
        if (isLastPhotoSelection) {
            // The flag is cleared before the cursor is read, so any later library load is ignored
            // unless "use last photo" is chosen again.
            isLastPhotoSelection = false;
            // moveToPosition(0) is false for an empty cursor, and in that case nothing is cropped.
            // Otherwise the file path in the DATA column of row 0 is sent to cropping as a file
            // URI.
            if (cursor.moveToPosition(0)) {
                Intent iCrop = StandaloneCropActivity.newIntent(this,
                        Uri.fromFile(new File(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)))));
                startActivityForResult(iCrop, 1020);
            }
        }
    }

    @Override
    public void profileImageUploaded(String imageUrl) {
        // The new URL is applied to both objects. On one's own profile they are the same instance,
        // and the authenticated copy is then persisted.
        user.setAvatarImageUrl(imageUrl);
        setProfilePhoto();

        authenticatedUser.setAvatarImageUrl(imageUrl);
        AuthManager.setAuthenticatedUser(this, authenticatedUser);
    }

    private void checkPhotoCount() {
        // The "publish first figure" button appears only on one's own profile, and only while the
        // grid is empty.
        if (AuthManager.isAuthenticatedUser(this, user)) {
            if (photosAdapter.getItemCount() == 0) {
                publishFirstFigureButton.setVisibility(View.VISIBLE);
            } else {
                publishFirstFigureButton.setVisibility(View.GONE);
            }
        } else {
            publishFirstFigureButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes form the chains started on this screen. 1001 is figure detail, 1003
        // library pick, 1004 camera and 1020 crop; 1003 and 1004 both feed into 1020. 1005 is
        // settings. Results other than RESULT_OK are ignored for every code.
        switch (requestCode) {
            case 1001: {
                if (resultCode == RESULT_OK) {
                    // The detail screen returns the id of a figure to drop. The grid, the photo
                    // count and the count's color are then updated locally without a refetch.
                    photosAdapter.removeFigure(data.getStringExtra("figure_id"));
                    user.setPhotoCount(user.getPhotoCount() - 1);
                    figuresTextView.setText(String.valueOf(user.getPhotoCount()));
                    updateFigureTextViewColor();
                    if (isActivityCreateFromSavedState) {
                        isActivityCreateFromSavedState = false;
                    } else {
                        checkPhotoCount();
                    }
                }
                break;
            }
            case 1020: {
                if (resultCode == RESULT_OK) {
                    uploadProfileImage(data.getData());
                }
                break;
            }
            case 1003: {
                if (resultCode == RESULT_OK) {
                    Intent iCrop = StandaloneCropActivity.newIntent(this, data.getData());
                    startActivityForResult(iCrop, 1020);
                }
                break;
            }
            case 1004: {
                if (resultCode == RESULT_OK) {
                    // The camera's result intent is not used; the photo is read from the URI this
                    // activity passed as EXTRA_OUTPUT.
                    Intent iCrop = StandaloneCropActivity.newIntent(this, takenPhotoUri);
                    startActivityForResult(iCrop, 1020);
                }
                break;
            }
            case 1005: {
                if (resultCode == RESULT_OK) {
                    authenticatedUser = AuthManager.getAuthenticatedUser(this);
                    // setUser redraws the header from the reloaded user, and setProfilePhoto
                    // reloads the avatar with the image cache cleared.
                    setUser(authenticatedUser);
                    setProfilePhoto();
                }
                break;
            }
        }
    }

    private void uploadProfileImage(Uri photoUri) {
        try {
            // Decodes the full picked image into memory. If reading fails, the stack trace is
            // printed and nothing is uploaded.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
            presenter.uploadProfileImage(authenticatedUser.getId(), UiUtils.getBase64Image(bitmap, 100));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFigureClicked(List<Figure> figures, Figure figure) {
        // The full adapter list is stored in FigureUtils before the detail screen opens. The
        // result comes back as request 1001.
        FigureUtils.setFigureList(figures);

        Intent intent = FigureDetailActivity.newIntent(this, figure, false, false);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onCategoryClicked(Figure figure) {
        Intent intent = CategoryBrowsingActivity.newIntent(this, user.getName(), null, false, figure.getCategoryId());
        startActivity(intent);
    }

    private void addProfilePhoto() {
        OptionsBottomSheet optionsBottomSheet = OptionsBottomSheet.newInstance(R.menu.add_photo_options);
        // Camera and last photo each wait for a runtime permission and do nothing if it is denied.
        // Choosing from the library asks for no permission here.
        optionsBottomSheet.setOptionsListener(itemId -> {
            switch (itemId) {
                case R.id.take_new_photo: {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions
                            .request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    takePhoto();
                                }
                            });
                    break;
                }
                case R.id.choose_from_library: {
                    openLibrary();
                    break;
                }
                case R.id.use_last_photo: {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    // The flag must be set before loading, because
                                    // libraryPhotosLoaded acts only while it is true.
                                    isLastPhotoSelection = true;
                                    loadPhotoLibrary();
                                }
                            });
                    break;
                }
            }
        });

        optionsBottomSheet.show(getSupportFragmentManager(), OptionsBottomSheet.TAG);
    }

    /**
     * Starts the camera to take a new photo into a temporary file
     */
    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file is shared with the camera app as a content URI built from
                // authorityFileProvider. That authority has to match a FileProvider declared for
                // the app.
                takenPhotoUri = FileProvider.getUriForFile(this, authorityFileProvider, photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takenPhotoUri);
                startActivityForResult(takePictureIntent, 1004);
            }
        }
    }

    private File createImageFile() throws IOException {
        // The timestamp only makes the prefix readable. createTempFile adds its own characters
        // between prefix and suffix, so files created within the same second still get distinct
        // names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File photoFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );

        return photoFile;
    }

    private void loadPhotoLibrary() {
        // The loader is attached with the presenter's callback before the load starts, so the
        // resulting cursor can reach libraryPhotosLoaded.
        presenter.getLibraryPhotosLoader().onAttach(this, presenter.getLibraryPhotosLoaderCallback());
        presenter.loadLibraryPhotos();
    }

    /**
     * Open android selector
     */
    private void openLibrary() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        // This string is the value of Intent.ACTION_PICK. The chooser lets the user pick any app
        // that handles images, and the result returns as request 1003.
        photoPickerIntent.setAction("android.intent.action.PICK");
        Intent iPickPhoto = Intent.createChooser(photoPickerIntent, this.getString(R.string.select_photo));
        startActivityForResult(iPickPhoto, 1003);
    }
}
