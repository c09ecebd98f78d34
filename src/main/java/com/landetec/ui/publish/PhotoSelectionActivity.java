/*
 * Lets the user pick a photo from the library page or the camera page of a two-tab pager, then
 * sends the pick on according to the launch flow. onCreatedAndBound injects the presenter, reads
 * the intent extras, resets or keeps the shared PublishUtil state, and asks for camera and storage
 * permissions before it builds the pager. The pages report picks through onPhotoSelected.
 * navigateIfNeeded then opens a suggestions screen, refreshes the count label, or asks the
 * presenter for category details. The details callback loads the bitmap, stores crop and display
 * data for slot 0, queues its upload and opens the info-fields screen. In multiple-selection mode
 * the done button opens the crop screen, and a RESULT_OK from it finishes this one.
 */
package com.landetec.ui.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.ImageCropInfo;
import com.landetec.models.PublishPhoto;
import com.landetec.utils.PublishUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoSelectionActivity extends PublishBaseActivity implements PhotoSelectedListener,
    PhotoSelectionContract.View {

  @BindView(R.id.photoselection_viewpager) ViewPager viewPager;
  @BindView(R.id.photoselection_tablayout) TabLayout tabLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.photoselection_imagebutton_flash) ImageButton flashButton;
  @BindView(R.id.photoselection_layout_multipleselection) LinearLayout multipleSelectionLayout;
  @BindView(R.id.photoselection_textview_selectedphotocount) TextView selectedPhotoCountTextView;
  @BindView(R.id.photoselection_imagebutton_done) ImageButton doneImageButton;

  @Inject PhotoSelectionPresenter photoSelectionPresenter;

  private PhotoSelectionPagerAdapter photoSelectionPagerAdapter;
  private Uri selectedPhotoUri;
  private Category category;
  private String selectedCategoryId;
  private List<PublishPhoto> newPublishPhotoList;

  private boolean selectOnePhotoOnly;

  /**
   * Index into newPublishPhotoList that is handed to the crop screen; -1 means none has been
   * chosen yet. It is saved in onSaveInstanceState and restored when the activity is recreated.
   */
  private int firstSelectedPosition = -1;
  /**
   * Launch mode read from the "flow" extra. 0 starts a fresh publish and hides the
   * multiple-selection bar, and any other value shows the bar; navigateIfNeeded also treats 1 as
   * its own case.
   */
  private int flow;

  /**
   * The extra keys must match the ones read in onCreatedAndBound. categoryId may be null or empty,
   * which sends picks down the no-category branch of navigateIfNeeded.
   */
  public static Intent newIntent(Context context, String categoryId, int flow,
      boolean selectOnePhotoOnly) {
    Intent intent = new Intent(context, PhotoSelectionActivity.class);
    intent.putExtra("selected_category_id", categoryId);
    intent.putExtra("flow", flow);
    intent.putExtra("select_one_photo", selectOnePhotoOnly);
    return intent;
  }

  @Override
  protected void onCreatedAndBound(Bundle savedInstanceState) {
    // Injection must come first because it sets photoSelectionPresenter, which navigateIfNeeded
    // later calls.
    DaggerPhotoSelectionComponent.builder()
        .appComponent(getApp().getAppComponent())
        .photoSelectionModule(new PhotoSelectionModule(this))
        .build()
        .inject(this);

    // A fresh launch keeps the default -1; a recreated activity gets back the position saved
    // before.
    if (savedInstanceState != null) {
      firstSelectedPosition =
          savedInstanceState.getInt("first_selected_position", -1);
    }

    flow = getIntent().getIntExtra("flow", 0);
    selectOnePhotoOnly = getIntent().getBooleanExtra("select_one_photo", false);

    // Flow 0 wipes any earlier PublishUtil state and starts a new photo list before the list is
    // read below, then starts the service that loads categories.
    if (flow == 0) {
      multipleSelectionLayout.setVisibility(View.GONE);
      PublishUtil.removeEverything();
      PublishUtil.initPhotoList();

      Intent intent = GetCategoriesService.getIntent(this);
      startService(intent);
    } else {
      multipleSelectionLayout.setVisibility(View.VISIBLE);
    }

    // A null list is replaced with an empty one so later size() calls never see null. The
    // count label stays blank for zero photos.
    newPublishPhotoList = PublishUtil.getNewPhotoList();
    if (newPublishPhotoList == null || newPublishPhotoList.size() == 0) {
      if (newPublishPhotoList == null) {
        newPublishPhotoList = new ArrayList<>();
      }
      selectedPhotoCountTextView.setText("");
    } else {
      selectedPhotoCountTextView.setText(String.valueOf(newPublishPhotoList.size()));
    }

    selectedCategoryId = getIntent().getStringExtra("selected_category_id");
    toolbar.setNavigationOnClickListener(view -> finish());

    // The pager is built only after the permission result arrives, and it is built whether or not
    // permission is granted; a tab whose permission is missing shows a dialog when it is selected.
    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions.request(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe(granted -> {
          if (granted) {
            setupViewPager();
          } else {
            // Permission not granted
            setupViewPager();
          }
        });

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("first_selected_position", firstSelectedPosition);
  }

  @Override protected int getRootLayoutId() {
    return R.layout.activity_photo_selection;
  }

  @Override protected void oneUploadFinished(boolean success) {
  }

  /**
   * Rechecks camera permission each time the screen returns, for example from the settings page
   * opened by goToSettingsListener, so the flash button shows only when the camera tab can use it.
   */
  @Override protected void onResume() {
    super.onResume();
    if (tabLayout.getSelectedTabPosition() == 1) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
          == PackageManager.PERMISSION_GRANTED) {
        flashButton.setVisibility(View.VISIBLE);
      } else {
        flashButton.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Page 0 is the library and page 1 the camera, matching PhotoSelectionPagerAdapter. getTabAt
   * cannot return null here because setupWithViewPager creates one tab per page and the adapter
   * has two.
   */
  private void setupViewPager() {
    photoSelectionPagerAdapter = new PhotoSelectionPagerAdapter(getSupportFragmentManager(), selectOnePhotoOnly);
    viewPager.setAdapter(photoSelectionPagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.getTabAt(0).setIcon(R.drawable.library_photos_icon_selector);
    tabLayout.getTabAt(1).setIcon(R.drawable.camera_icon_selector);

    // Selecting a tab whose permission is missing shows a dialog that links to settings. The flash
    // button is visible only on the camera tab, and only when camera permission is granted.
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 1) {
          if (ContextCompat.checkSelfPermission(PhotoSelectionActivity.this,
              Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            flashButton.setVisibility(View.VISIBLE);
          } else {
            showCameraPermissionAlertDialog();
            flashButton.setVisibility(View.GONE);
          }
        } else {
          if (ContextCompat.checkSelfPermission(PhotoSelectionActivity.this,
              Manifest.permission.READ_EXTERNAL_STORAGE)
              != PackageManager.PERMISSION_GRANTED) {
            showPhotoLibraryAlertDialog();
          }
          flashButton.setVisibility(View.GONE);
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  /**
   * Both dialogs put the app name into the message. The positive button opens this app's settings
   * page and the negative one only closes the dialog.
   */
  private void showCameraPermissionAlertDialog() {
    new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        .setMessage(String.format(getString(R.string.app_does_not_have_permission_to_use_the_camera),
            getString(R.string.app_name)))
        .setPositiveButton(R.string.settings, goToSettingsListener)
        .setNegativeButton(R.string.ok, null)
        .show();
  }

  private void showPhotoLibraryAlertDialog() {
    new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        .setMessage(String.format(getString(R.string.app_does_not_have_permission_to_use_the_device_photos),
            getString(R.string.app_name)))
        .setPositiveButton(R.string.settings, goToSettingsListener)
        .setNegativeButton(R.string.ok, null)
        .show();
  }

  /////////////////////////
  //// PHOTO SELECTION ////
  /////////////////////////
  @Override public void onCategoryDetailsFetched(Category category) {
    // The picked URI is recorded as the first image before the bitmap loads in the background. The
    // next screen opens only once the bitmap is ready and its crop data and upload have been set
    // up for slot 0; this screen then finishes.
    selectedCategoryId = category.getId();
    this.category = category;
    PublishUtil.addFirstImageUri(selectedPhotoUri);

    Glide.with(this).asBitmap().load(selectedPhotoUri).into(new CustomTarget<Bitmap>() {
      @Override
      public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        setCropInfoAndUploadPhoto(resource);
        PublishUtil.updateCategory(category);
        startActivity(PublishInfoFieldsActivity.newIntent(PhotoSelectionActivity.this, 0, category));
        finish();
      }

      @Override
      public void onLoadCleared(@Nullable Drawable placeholder) {

      }
    });
  }

  /**
   * Scales the bitmap by previewRatio and centers it in a square whose side is the scaled longer
   * side. Example: a 2000x1500 bitmap in a 1080-pixel-wide pager gives ratio 0.54, a 1080x810
   * image and a vertical shift of 500*0.54/2 = 135, which centers it in 1080x1080. A square bitmap
   * gets no shift, and any translation entry left unset stays 0 from the new array.
   */
  private Matrix constructDisplayMatrix(Bitmap resource, float previewRatio) {
    float[] matrixValues = new float[9];
    matrixValues[Matrix.MSCALE_X] = previewRatio;
    matrixValues[Matrix.MSCALE_Y] = previewRatio;
    matrixValues[Matrix.MSKEW_X] = 0f;
    matrixValues[Matrix.MSKEW_Y] = 0f;
    matrixValues[Matrix.MPERSP_0] = 0f;
    matrixValues[Matrix.MPERSP_1] = 0f;
    matrixValues[Matrix.MPERSP_2] = 1f;

    float dy = Math.abs(resource.getWidth() - resource.getHeight()) * previewRatio / 2;
    if (resource.getWidth() > resource.getHeight()) {
      // Landscape
      dy = Math.abs(resource.getWidth() - resource.getHeight()) * previewRatio / 2;
      matrixValues[Matrix.MTRANS_Y] = dy;
    } else if (resource.getWidth() < resource.getHeight()) {
      // Portrait
      float dx = Math.abs(resource.getWidth() - resource.getHeight()) * previewRatio / 2;
      matrixValues[Matrix.MTRANS_X] = dx;
    }

    Matrix matrix = new Matrix();
    matrix.setValues(matrixValues);
    return matrix;
  }

  /**
   * Crop area in bitmap pixels; it starts as the whole bitmap at (0, 0). A 400x300 landscape
   * bitmap gives dy = 50, so height becomes 350 and y becomes -50. A 300x400 portrait bitmap gets
   * width 350 and x -50, and a square one is left as it is.
   */
  private ImageCropInfo constructImageCropInfo(Bitmap resource) {
    ImageCropInfo imageCropInfo = new ImageCropInfo();
    imageCropInfo.setWidth(resource.getWidth());
    imageCropInfo.setHeight(resource.getHeight());
    imageCropInfo.setX(0.0);
    imageCropInfo.setY(0.0);

    float dy = (float) Math.abs(resource.getWidth() - resource.getHeight()) / 2;
    if (resource.getWidth() > resource.getHeight()) {
      // Landscape
      imageCropInfo.setHeight(resource.getHeight() + dy);
      imageCropInfo.setY(-1 * dy);
    } else if (resource.getWidth() < resource.getHeight()) {
      // Portrait
      float dx = (float) Math.abs(resource.getWidth() - resource.getHeight()) / 2;
      imageCropInfo.setWidth(resource.getWidth() + dx);
      imageCropInfo.setX(-1 * dx);
    }

    return imageCropInfo;
  }

  /**
   * The longer bitmap side is scaled to the pager width. The display matrix and crop info are
   * stored at position 0, the bitmap is queued at position 0, and then the upload queue is
   * started.
   */
  private void setCropInfoAndUploadPhoto(Bitmap resource) {
    float largerSide = resource.getWidth();
    if (resource.getWidth() < resource.getHeight()) {
      largerSide = resource.getHeight();
    }

    float previewRatio = viewPager.getWidth() / largerSide;

    Matrix displayMatrix = constructDisplayMatrix(resource, previewRatio);
    PublishUtil.setDisplayMatrixToPosition(displayMatrix, 0);

    ImageCropInfo imageCropInfo = constructImageCropInfo(resource);
    PublishUtil.setImageCropInfoToPosition(imageCropInfo, 0);
    PublishUtil.addImageToUploadListToPosition(resource, 0);
    PublishUtil.uploadImageFromQueue(this);
  }

  @OnClick(R.id.photoselection_imagebutton_flash)
  void onFlashButtonClick() {
    // getFragment returns null when the camera page is not instantiated or has been released;
    // instanceof then fails and the click does nothing. The button's selected state records
    // whether flash is on, so each click toggles it.
    Fragment fragment = photoSelectionPagerAdapter.getFragment(1);
    if (fragment instanceof CameraFragment) {
      if (flashButton.isSelected()) {
        ((CameraFragment) fragment).closeFlash();
      } else {
        ((CameraFragment) fragment).openFlash();
      }

      flashButton.setSelected(!flashButton.isSelected());
    }
  }

  /**
   * Decides what a pick leads to. With no category id, flow 0 opens suggestions for the picked URI
   * with a category that may be null, flow 1 only refreshes the count label, and other flows do
   * nothing. With an id, the presenter fetches the details and onCategoryDetailsFetched carries
   * on.
   */
  private void navigateIfNeeded() {
    if (TextUtils.isEmpty(selectedCategoryId)) {
      if (flow == 0) {
        startActivity(CvSuggestionsActivity.newIntent(this, 0,
            null, selectedPhotoUri, category));
      } else if (flow == 1) {
        selectedPhotoCountTextView.setText(String.valueOf(newPublishPhotoList.size()));
      }
    } else {
      photoSelectionPresenter.fetchCategoryDetails(selectedCategoryId);
    }
  }

  /////////////////////
  //// ON CALLBACK ////
  /////////////////////
  @Override public void onPhotoSelected(Uri selectedPhotoUri) {
    // Returns to the library page and, if no first position is set, records the list's last index
    // as the first selected position. With an empty list that value stays -1, which onDoneClick
    // turns into 0.
    viewPager.setCurrentItem(0);
    if (firstSelectedPosition == -1) {
      firstSelectedPosition = newPublishPhotoList.size() - 1;
    }

    this.selectedPhotoUri = selectedPhotoUri;
    navigateIfNeeded();
  }

  @Override public void onPhotoUnselected(Uri selectedPhotoUri) {
    // Only refreshes the count label from the current list size.
    selectedPhotoCountTextView.setText(String.valueOf(newPublishPhotoList.size()));
  }

  @OnClick(R.id.photoselection_imagebutton_done)
  public void onDoneClick() {
    // Nothing happens when there are no photos. A missing or out-of-range first position falls
    // back to 0; for example, a saved 3 with only 2 photos becomes 0.
    if (newPublishPhotoList != null && newPublishPhotoList.size() != 0) {
      if (firstSelectedPosition == -1
          || firstSelectedPosition >= newPublishPhotoList.size()) {
        firstSelectedPosition = 0;
      }

      Intent intent = PhotoCropActivity.newIntent(this,
          firstSelectedPosition, true);
      startActivityForResult(intent, 1005);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a RESULT_OK from the crop screen (request 1005) is passed back to the caller and closes
    // this screen; any other result leaves the user here.
    if (requestCode == 1005
        && resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK);
      finish();
    }
  }

  /**
   * Opens the system details page for this app's package, where its permissions can be changed.
   */
  DialogInterface.OnClickListener goToSettingsListener = (dialogInterface, i) -> {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", getPackageName(), null));
    startActivity(intent);
  };
}
