/*
 * Screen for picking authors or categories. newIntent packs the item type and the current
 * selections as extras. onCreatedAndBound injects the presenter, reads those extras back and
 * builds the adapter around the same selection lists, so add and remove taps in rows change those
 * lists directly. When idle, the list shows the current selections. onAddClick switches to search
 * mode, where text of two or more characters goes to the presenter, whose results return through
 * showFetchedUsers or showFetchedCategories. Confirm returns the selection lists as the result;
 * close and back either leave search mode or finish without setting a result.
 */
package com.landetec.ui.streams.streamsettings.additem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.User;
import com.landetec.ui.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

public class StreamSettingsAddItemActivity extends BaseActivity implements TextWatcher,
    StreamSettingsAddItemAdapter.AddItemAdapterListener, StreamSettingsAddItemContract.View {

  /**
   * Set by the view binding, which is why these fields are not private; they are null again after
   * unbind.
   */
  RecyclerView recyclerView;
  TextView addDescriptionTextView;
  EditText searchEditText;
  FrameLayout searchLayout;

  /**
   * Expected to be "author" or "category"; any other value leaves the layout's own label and makes
   * searches do nothing, and a null value fails on the first equals call.
   */
  private String itemType;

  /**
   * Shared by reference with the adapter, and these are the lists onConfirmClick hands back.
   */
  private ArrayList<User> selectedAuthors;
  private ArrayList<Category> selectedCategories;

  private StreamSettingsAddItemAdapter adapter;
  StreamSettingsAddItemPresenter presenter;

  public static Intent newIntent(Context context, String itemType, ArrayList<User> selectedAuthors, ArrayList<Category> selectedCategories) {
    Intent intent = new Intent(context, StreamSettingsAddItemActivity.class);
    intent.putExtra("item_type", itemType);
    intent.putParcelableArrayListExtra("selected_authors", selectedAuthors);
    intent.putParcelableArrayListExtra("selected_categories", selectedCategories);
    return intent;
  }

  @Override
  protected int getRootLayoutId() {
    return R.layout.activity_settings_additem;
  }

  @Override
  protected void onCreatedAndBound(Bundle savedInstanceState) {
    // Injection runs first, so presenter is set before any search can be sent.
    DaggerStreamSettingsAddItemComponent.builder()
        .appComponent(getApp().getAppComponent())
        .streamSettingsAddItemModule(new StreamSettingsAddItemModule(this))
        .build()
        .inject(this);

    itemType = getIntent().getStringExtra("item_type");
    selectedAuthors = getIntent().getParcelableArrayListExtra("selected_authors");
    selectedCategories = getIntent().getParcelableArrayListExtra("selected_categories");

    if (itemType.equals("category")) {
      addDescriptionTextView.setText(getResources().getText(R.string.add_category));
      searchEditText.setHint(getResources().getText(R.string.find_a_category));
    } else if (itemType.equals("author")){
      addDescriptionTextView.setText(getResources().getText(R.string.add_author));
      searchEditText.setHint(getResources().getText(R.string.find_an_author));
    }

    // Registered here, so every edit, including the clear in onClearClick, reaches onTextChanged.
    searchEditText.addTextChangedListener(this);
    setupRecyclerView();
  }

  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
        false);
    recyclerView.setLayoutManager(layoutManager);
    // The adapter gets the selection lists themselves but displays a copy, so resetLists clearing
    // the displayed list leaves the selections intact.
    adapter = new StreamSettingsAddItemAdapter(itemType, selectedAuthors,
        selectedCategories, this);
    if (itemType.equals("author")) {
      adapter.setAuthorList(new ArrayList<User>(selectedAuthors));
    }
    else if (itemType.equals("category")) {
      adapter.setCategoryList(new ArrayList<Category>(selectedCategories));
    }
    recyclerView.setAdapter(adapter);
  }

  /**
   * Empties the shown list, swaps the label for the search box, then focuses it and shows the
   * keyboard; if a query of two or more characters is still in the box, such as "ab", it is sent
   * again so results reappear.
   */
  void onAddClick() {
    adapter.resetLists();
    addDescriptionTextView.setVisibility(View.INVISIBLE);
    searchLayout.setVisibility(View.VISIBLE);
    searchEditText.requestFocus();
    openKeyboardForSearch();

    String searchFieldText = searchEditText.getText().toString();
    if (!TextUtils.isEmpty(searchFieldText) && searchFieldText.length() > 1) {
      sendSearchRequest(searchEditText.getText().toString());
    }
  }

  /**
   * In search mode, restores the idle view with a fresh copy of the selections so items added
   * during the search appear; otherwise leaves the screen.
   */
  void onCloseClick() {
    if (searchLayout.getVisibility() == View.VISIBLE) {
      searchLayout.setVisibility(View.INVISIBLE);
      addDescriptionTextView.setVisibility(View.VISIBLE);
      hideKeyboardForSearch();

      if (itemType.equals("author")) {
        adapter.setAuthorList(new ArrayList<User>(selectedAuthors));
      }
      else if (itemType.equals("category")) {
        adapter.setCategoryList(new ArrayList<Category>(selectedCategories));
      }
    } else {
      finish();
    }
  }

  /**
   * The extras carry the same list objects the adapter edited, and setResult comes before finish
   * so the caller receives it.
   */
  void onConfirmClick() {
    Intent intent = new Intent();
    intent.putExtra("authors_data", selectedAuthors);
    intent.putExtra("categories_data", selectedCategories);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Presenter callback; the adapter keeps the given list as its displayed list and ignores it
   * unless the type is author.
   */
  @Override public void showFetchedUsers(List<User> authors) {
    adapter.setAuthorList(authors);
  }

  @Override
  public void showFetchedCategories(List<Category> categories) {
    adapter.setCategoryList(categories);
  }

  @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (s.length() > 1) {
        sendSearchRequest(s.toString());
      }
    }

  /**
   * Types other than author or category send no request.
   */
  private void sendSearchRequest(String query) {
    if (itemType.equals("author")) {
      presenter.searchUser(query);
    }
    else if (itemType.equals("category")) {
      presenter.searchCategory(query);
    }
  }

  private void openKeyboardForSearch() {
    // getSystemService may return null, hence the check before use.
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
  }

  public void hideKeyboardForSearch() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) imm.hideSoftInputFromWindow(searchEditText.getWindowToken(),0);
  }

  /**
   * The first tap clears the text (onTextChanged then sees length 0 and sends nothing); a tap on
   * an already empty field acts as close.
   */
  void onClearClick() {
    String searchFieldText = searchEditText.getText().toString();
    if (!TextUtils.isEmpty(searchFieldText)) {
      searchEditText.setText(null);
    } else {
      onCloseClick();
    }

  }

  @Override
  public void onBackPressed() {
    onCloseClick();
  }

  /**
   * A tap on an author row opens that user's profile.
   */
  @Override public void onClickUser(User user) {
    startActivity(ProfileActivity.newIntent(this, user));
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }
}
