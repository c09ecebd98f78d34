/*
 * Lets the user edit a stream's title, its public or private visibility, its categories and its
 * authors, then sends the changes through the presenter. The StreamDetail arrives in the launching
 * Intent and serves as the working copy. Picker results and clear buttons replace its lists, and
 * confirm reads them back into an update request. Categories and authors are chosen in
 * StreamSettingsAddItemActivity, which is launched for a result under a separate request code for
 * each. On a successful update the new stream is returned to the caller and the screen closes.
 */
package com.landetec.ui.streams.streamsettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.User;
import com.landetec.models.network.StreamDetail;
import com.landetec.models.network.StreamSettingsUpdateRequest;
import com.landetec.models.network.StreamSettingsUpdateWrapper;
import com.landetec.ui.streams.streamsettings.additem.StreamSettingsAddItemActivity;

import java.util.ArrayList;
import java.util.List;

public class StreamSettingsActivity extends BaseActivity implements StreamSettingsContract.View {
  /**
   * These request codes only need to differ from each other, so that onActivityResult can tell
   * which picker answered.
   */
  private static final int AUTHORS_REQUEST_CODE = 1008;
  private static final int CATEGORIES_REQUEST_CODE = 1009;

  /**
   * The stream's category and user lists are kept non-null by setCategoriesData and
   * setAuthorsText, and the click handlers rely on that.
   */
  private StreamDetail streamDetail;

  StreamSettingsPresenter presenter;

  TextView toolbarTitleTextView;

  EditText streamTitleEditText;

  TextView streamVisibilityTextView;

  Switch streamVisibilitySwitch;

  TextView tagsTextView;

  TextView authorsTextView;

  ImageView authorsImageView;

  ImageView tagsImageView;

  ImageView tagsClearImageView;

  ImageView authorsClearImageView;

  /**
   * The stream travels as a Parcelable extra under the same key that onCreatedAndBound reads back.
   */
  public static Intent newIntent(Context context, StreamDetail streamDetail) {
    Intent intent = new Intent(context, StreamSettingsActivity.class);
    intent.putExtra("stream_detail", streamDetail);
    return intent;
  }

  @Override
  protected void onCreatedAndBound(Bundle savedInstanceState) {
    // Builds a component for this activity whose module supplies the activity itself as the
    // presenter's view, then fills the presenter field.
    DaggerStreamSettingsComponent.builder()
        .appComponent(getApp().getAppComponent())
        .streamSettingsModule(new StreamSettingsModule(this))
        .build()
        .inject(this);

    streamDetail = getIntent().getParcelableExtra("stream_detail");
    setLayoutWithStreamAttributes(streamDetail);
  }

  private void setLayoutWithStreamAttributes(StreamDetail streamDetail) {
    toolbarTitleTextView.setText(streamDetail.getName());
    streamTitleEditText.setText(streamDetail.getName());
    streamVisibilitySwitch.setChecked(streamDetail.isPublic());
    // The listener is attached after setChecked, and the label is then set explicitly below, so
    // the initial state is drawn without relying on a change callback.
    streamVisibilitySwitch.setOnCheckedChangeListener(
        (CompoundButton buttonView, boolean isCheckedView) -> {
          setStreamVisibilityText(isCheckedView);
        });
    setStreamVisibilityText(streamDetail.isPublic());
    setCategoriesData();
    setAuthorsText();
  }

  private void setCategoriesData() {
    // When categories are present, the label joins each element's toString with ", ", so two
    // categories show as "first, second". The icon also loses its grey tint and the clear button
    // appears.
    if (streamDetail.getCategories() != null && streamDetail.getCategories().size() != 0) {
      tagsTextView.setText(TextUtils.join(", ", streamDetail.getCategories()));
      tagsImageView.setColorFilter(null);
      tagsClearImageView.setVisibility(android.view.View.VISIBLE);
    } else {
      // A null or empty list is replaced by a fresh empty one, so later code can iterate over it
      // and copy it without null checks. INVISIBLE hides the clear button but keeps its space in
      // the layout.
      streamDetail.setCategories(new ArrayList<>());
      tagsTextView.setText(null);
      tagsImageView.setColorFilter(ContextCompat.getColor(this, R.color.warm_grey));
      tagsClearImageView.setVisibility(android.view.View.INVISIBLE);
    }
  }

  private void setStreamVisibilityText(boolean isPublic) {
    if (isPublic) {
      streamVisibilityTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
      streamVisibilityTextView.setText(getResources().getString(R.string.public_text));
    } else {
      streamVisibilityTextView.setTextColor(ContextCompat.getColor(this, R.color.warm_grey));
      streamVisibilityTextView.setText(getResources().getString(R.string.private_text));
    }
  }

  private void setAuthorsText() {
    // Mirrors setCategoriesData for the users list, including the same replacement of null with an
    // empty list.
    if (streamDetail.getUsers() != null && streamDetail.getUsers().size() != 0) {
      authorsTextView.setText(TextUtils.join(", ", streamDetail.getUsers()));
      authorsImageView.setColorFilter(null);
      authorsClearImageView.setVisibility(android.view.View.VISIBLE);
    } else {
      streamDetail.setUsers(new ArrayList<>());
      authorsTextView.setText(null);
      authorsImageView.setColorFilter(ContextCompat.getColor(this, R.color.warm_grey));
      authorsClearImageView.setVisibility(android.view.View.INVISIBLE);
    }
  }

  void onClickAuthors() {
    // Passes a new ArrayList copy of the current users and null for the categories slot. The
    // picker's answer comes back through onActivityResult.
    Intent intent =
        StreamSettingsAddItemActivity.newIntent(
            StreamSettingsActivity.this,
            "author",
            new ArrayList<>(streamDetail.getUsers()),
            null);
    startActivityForResult(intent, AUTHORS_REQUEST_CODE);
  }

  void onClickCategories() {
    Intent intent =
        StreamSettingsAddItemActivity.newIntent(
            StreamSettingsActivity.this,
            "category",
            null,
            new ArrayList<>(streamDetail.getCategories()));
    startActivityForResult(intent, CATEGORIES_REQUEST_CODE);
  }

  void onClickTitleClear() {
    streamTitleEditText.setText(null);
    streamTitleEditText.clearFocus();
  }

  /**
   * Relies on both lists being non-null, which setCategoriesData and setAuthorsText guarantee
   * after every change. Ids are collected in list order, so categories with ids a and b give [a,
   * b].
   */
  void onClickConfirmButton() {
    List<String> categoryIds = new ArrayList<>();
    List<String> userIds = new ArrayList<>();
    for (int i = 0; i < streamDetail.getCategories().size(); i++) {
      Category category = streamDetail.getCategories().get(i);
      categoryIds.add(category.getId());
    }
    for (int i = 0; i < streamDetail.getUsers().size(); i++) {
      User user = streamDetail.getUsers().get(i);
      userIds.add(user.getId());
    }
    // The title is sent as typed, so a cleared field sends an empty string. The third argument is
    // always null here, and visibility is read from the switch.
    StreamSettingsUpdateRequest request =
        new StreamSettingsUpdateRequest(
            streamTitleEditText.getText().toString(),
            categoryIds,
            null,
            userIds,
            streamVisibilitySwitch.isChecked());
    presenter.updateStreamSettings(streamDetail.getId(), new StreamSettingsUpdateWrapper(request));
  }

  void onClickCategoriesClear() {
    streamDetail.setCategories(new ArrayList<>());
    setCategoriesData();
  }

  void onClickAuthorsClear() {
    streamDetail.setUsers(new ArrayList<>());
    setAuthorsText();
  }

  void onClickCloseButton() {
    finish();
  }

  @Override
  protected int getRootLayoutId() {
    return R.layout.activity_stream_settings;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK answer changes state, so cancelling a picker keeps the current lists. A
    // missing extra yields null, which setAuthorsText or setCategoriesData then turns into an
    // empty list.
    if (requestCode == AUTHORS_REQUEST_CODE && resultCode == RESULT_OK) {
      streamDetail.setUsers(data.getParcelableArrayListExtra("authors_data"));
      setAuthorsText();
    } else if (requestCode == CATEGORIES_REQUEST_CODE && resultCode == RESULT_OK) {
      streamDetail.setCategories(data.getParcelableArrayListExtra("categories_data"));
      setCategoriesData();
    }
  }

  @Override
  public void onStreamSettingsUpdated(StreamDetail updatedStream) {
    Intent intent = new Intent();
    intent.putExtra("stream_settings_data", updatedStream);
    setResult(RESULT_OK, intent);
    finish();
  }
}
