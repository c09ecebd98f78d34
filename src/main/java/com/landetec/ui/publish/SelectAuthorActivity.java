/*
 * Screen for picking an author by searching users. Each edit of the query field goes to
 * SelectAuthorPresenter, which calls back onResultsFetched to fill a UsersAdapter list. The
 * presenter is injected through a Dagger component built with this activity as the contract view.
 * The activity is also the adapter's SearchAdaptersListener, and tapping a user returns that user
 * as the activity result.
 */
package com.landetec.ui.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Place;
import com.landetec.models.Stream;
import com.landetec.models.User;
import com.landetec.ui.search.SearchAdaptersListener;

import java.util.List;

import javax.inject.Inject;

public class SelectAuthorActivity extends BaseActivity implements
        TextView.OnEditorActionListener, SelectAuthorContract.View, SearchAdaptersListener {

  public static Intent newIntent(Context context) {
    return new Intent(context, SelectAuthorActivity.class);
  }

  @Inject
  SelectAuthorPresenter selectAuthorPresenter;

  @BindView(R.id.selectauthor_edittext_query)
  EditText queryEditText;

  @BindView(R.id.selectauthor_imagebutton_clear)
  ImageButton clearButton;

  @BindView(R.id.selectauthor_recyclerview_results)
  RecyclerView resultsRecyclerView;

  @BindView(R.id.selectauthor_textview_nomatches)
  TextView noMatchesTextView;

  private UsersAdapter usersAdapter;

  @Override
  protected void onCreatedAndBound(Bundle savedInstanceState) {
    // Builds the component with a module that hands this activity to the presenter as its view,
    // then fills selectAuthorPresenter.
    DaggerSelectAuthorComponent.builder().appComponent(getApp()
            .getAppComponent()).selectAuthorModule(new SelectAuthorModule(this))
            .build().inject(this);

    queryEditText.setOnEditorActionListener(this);
    setupRecyclerView();
  }

  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
            false);
    resultsRecyclerView.setLayoutManager(layoutManager);
    // The adapter is created here but only attached to the list in onResultsFetched.
    usersAdapter = new UsersAdapter(this);
    resultsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any change of scroll state, such as the user starting a drag, hides the keyboard.
        hideKeyboard();
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });

  }

  //Called on every change of query string
  @OnTextChanged(R.id.selectauthor_edittext_query)
  void onQueryChanged(CharSequence query) {

    // Queries shorter than two characters never reach the server. For "a" the pending search is
    // cancelled and the list emptied, while "ab" starts a search. An empty query also hides the
    // clear button with INVISIBLE, so the field keeps its layout space.
    if (TextUtils.isEmpty(query)) {
      clearButton.setVisibility(View.INVISIBLE);
      selectAuthorPresenter.cancelCurrentQuerySearch();
      usersAdapter.removeItems();
    } else {
      clearButton.setVisibility(View.VISIBLE);
      if (query.length() >= 2) {
        noMatchesTextView.setVisibility(View.GONE);
        selectAuthorPresenter.querySearch(query.toString());
      } else {
        selectAuthorPresenter.cancelCurrentQuerySearch();
        usersAdapter.removeItems();
      }
    }

  }

  @OnClick(R.id.selectauthor_imagebutton_clear)
  void onClearClick() {
    String query = queryEditText.getText().toString();
    // With nothing left to clear, the button closes the screen instead.
    if (TextUtils.isEmpty(query)) {
      finish();
    }

    // Setting empty text fires onQueryChanged, which cancels any search and empties the list.
    queryEditText.setText("");

  }

  @Override
  public void onResultsFetched(final String query, final List<User> fetchedList) {
    usersAdapter.setSearchResultsList(query, fetchedList);
    // The adapter is attached each time results arrive, so before the first result the list has no
    // adapter.
    resultsRecyclerView.setAdapter(usersAdapter);
    // The no-matches text is only shown here. It is hidden again in onQueryChanged when a search
    // of two or more characters starts.
    if (fetchedList.size() == 0) {
      noMatchesTextView.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      hideKeyboard();
    }
    // Returning false leaves the editor action unconsumed, so its default handling still runs.
    return false;
  }

  private void hideKeyboard() {
    queryEditText.clearFocus();
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(queryEditText.getWindowToken(), 0);
  }

  @Override
  public void onSearchStreamClick(String query, Stream clickedStream) {

  }

  @Override
  public void onSearchUserClick(String query, User clickedUser) {
    // Only user clicks act on this screen. The chosen user is handed back through
    // PublishInfoFieldsActivity.authorResultIntent with RESULT_OK.
    setResult(Activity.RESULT_OK, PublishInfoFieldsActivity.authorResultIntent(clickedUser));
    finish();
  }



  @Override
  public void onSearchCategoryClick(String query, Category clickedCategory) {

  }

  @Override
  public void onSearchPlaceClick(String query, Place clickedPlace) {

  }

  @Override
  public void onClearHistoryClick() {

  }

  @Override
  protected int getRootLayoutId() {
    return R.layout.activity_select_author;
  }
}
