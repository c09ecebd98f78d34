/*
 * Drives the search screen. It starts by showing saved search history, then switches to live
 * results once the presenter delivers them. Typed text is sent to SearchPresenter once it is two
 * characters long, and four tab views filter whichever list is active by type. Tapping a result
 * records a history entry and either opens another activity or, for streams, shows a
 * StreamDetailFragment in an overlay. The overlay's visibility governs the close and back buttons
 * and which follow, unfollow or edit button is shown.
 */
package com.landetec.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.landetec.core.BaseActivity;
import com.landetec.customviews.TabElementView;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Place;
import com.landetec.models.SearchHistory;
import com.landetec.models.Stream;
import com.landetec.models.User;
import com.landetec.models.network.StreamDetail;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.mapview.MapViewActivity;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.ui.streams.StreamDetailFollowActionListener;
import com.landetec.ui.streams.StreamDetailFragment;
import com.landetec.ui.streams.streamsettings.StreamSettingsActivity;
import com.landetec.utils.AuthManager;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity
    implements TextView.OnEditorActionListener,SearchAdaptersListener,SearchContract.View,StreamDetailFragment.StreamDetailListener {

  @BindView(R.id.search_recyclerview_searchresults)
  RecyclerView resultsRecyclerView;
  @BindView(R.id.search_edittext_query)
  EditText queryEditText;
  @BindView(R.id.search_imagebutton_clear)
  ImageButton clearButton;
  @BindView(R.id.search_tabelemview_location)
  TabElementView locationTabElementView;
  @BindView(R.id.search_tabelemview_streams)
  TabElementView streamsTabElementView;
  @BindView(R.id.search_tabelemview_author)
  TabElementView authorTabElementView;
  @BindView(R.id.search_tabelemview_categories)
  TabElementView categoryTabElementView;
  @BindView(R.id.search_framelayout_streamcontainer)
  FrameLayout streamContainerLayout;
  @BindView(R.id.search_imagebutton_follow)
  ImageButton streamFollowImageButton;
  @BindView(R.id.search_imagebutton_unfollow)
  ImageButton streamUnfollowImageButton;
  @BindView(R.id.search_imagebutton_edit)
  ImageButton streamEditImageButton;
  @BindView(R.id.search_textview_title)
  TextView titleTextView;

  /**
   * Set by SearchActivity_MembersInjector during onCreatedAndBound; it is null until then.
   */
  SearchPresenter searchPresenter;

  @BindView(R.id.textview_nomatch) TextView noMatchesTextView;

  /**
   * While non-null, tab filtering applies to history. onResultsFetched and onClearHistoryClick set
   * it to null so filtering falls through to searchResultsList.
   */
  private List<SearchHistory> searchHistoryList;
  private List<JsonElement> searchResultsList;
  private SearchHistoryAdapter searchHistoryAdapter;
  private SearchResultsAdapter searchResultsAdapter;

  private StreamDetail streamDetail;

  /**
   * Stays null until onStreamDetailFetched runs while the stream overlay is showing; follow and
   * unfollow clicks do nothing while it is empty.
   */
  private String streamId = null;
  /**
   * Assigned only through setListener; while it is null, the follow and unfollow buttons have no
   * effect.
   */
  private StreamDetailFollowActionListener listener;


  /**
   * {@link Intent} to start an instance of the {@link SearchActivity} class.
   */
  public static Intent newIntent(Context context) {
    return new Intent(context, SearchActivity.class);
  }

  @Override protected int getRootLayoutId() {
    return R.layout.activity_search;
  }

  @Override protected void onCreatedAndBound(@Nullable Bundle savedInstanceState) {
    // Injection must finish before fetchSearchHistory below, because it is what fills
    // searchPresenter.
    DaggerSearchComponent.builder()
        .appComponent(getApp().getAppComponent())
        .searchModule(new SearchModule(this))
        .build()
        .inject(this);

    searchPresenter.fetchSearchHistory();

    queryEditText.setOnEditorActionListener(this);

    setupRecyclerView();

  }

  private void setupRecyclerView(){
    //Initialize recycler view layout manager
    LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
    resultsRecyclerView.setLayoutManager(layoutManager);
    searchHistoryAdapter=new SearchHistoryAdapter(this);
    // History is shown first; the results adapter is created now but attached only in
    // onResultsFetched.
    resultsRecyclerView.setAdapter(searchHistoryAdapter);
    searchResultsAdapter=new SearchResultsAdapter(this);

    resultsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any change of scroll state, including the start of a drag, hides the soft keyboard.
        hideKeyboard();
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });

  }


  @OnClick(R.id.search_imagebutton_close) void onCloseClicked() {
    // A GONE container means no stream overlay is open, so closing leaves the screen; otherwise
    // only the overlay is dismissed.
    if(streamContainerLayout.getVisibility()==View.GONE) {
      finish();
    }else{
      removeStreamFragment();
    }
  }

  /**
   * Empty text cancels any pending search and clears results; one character does the same but
   * keeps the clear button visible; two or more hide the no-match label and search. For example,
   * "a" sends nothing, while "ab" calls querySearch("ab").
   */
  @OnTextChanged(R.id.search_edittext_query) void onQueryChanged(CharSequence query) {

    if(TextUtils.isEmpty(query)){
      clearButton.setVisibility(View.INVISIBLE);
      searchPresenter.cancelCurrentQuerySearch();
      searchResultsAdapter.removeItems();
    }else {
      clearButton.setVisibility(View.VISIBLE);
      if(query.length()<2){
        searchPresenter.cancelCurrentQuerySearch();
        searchResultsAdapter.removeItems();
      }
      else {
        noMatchesTextView.setVisibility(View.GONE);
        searchPresenter.querySearch(query.toString());
      }
    }
  }

  @OnClick(R.id.search_imagebutton_clear) void onClearClick(){
    // Setting empty text fires onQueryChanged, which cancels the search and empties the results.
    queryEditText.setText("");
  }

  @Override public void onHistoryFetched(List<SearchHistory> list) {
    searchHistoryList=list;
    searchHistoryAdapter.setSearchHistoryList(list);
  }

  @Override public void onResultsFetched(String query, List<JsonElement> list) {
    // Nulling the history list switches tab filtering over to these results.
    searchHistoryList=null;
    searchResultsList=list;
    searchResultsAdapter.setSearchResultsList(query,list);
    resultsRecyclerView.setAdapter(searchResultsAdapter);
    // The no-match label is hidden again only when a query of two or more characters is typed.
    if(list.size()==0){
      noMatchesTextView.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.search_imagebutton_back) void onHomeClick() {
    finish();
  }

  /**
   * A null type returns the stored list itself; otherwise it builds a new list of the entries
   * whose getType equals the type exactly.
   */
  private List<SearchHistory> getHistoryListWithGivenType(String type){
    if(type==null){
      return searchHistoryList;
    }else {
      List<SearchHistory> tempList = new ArrayList<>();
      for(SearchHistory searchHistory:searchHistoryList){
        if(type.equals(searchHistory.getType())){
          tempList.add(searchHistory);
        }
      }
      return tempList;
    }
  }

  private List<JsonElement> getResultsListWithGivenType(String type){
    if(type==null){
      return searchResultsList;
    }else {
      List<JsonElement> tempList = new ArrayList<>();
      for(JsonElement jsonElement:searchResultsList){
        // Each result must be a JSON object whose "object_type" string is compared with the tab's
        // type.
        if(type.equals(jsonElement.getAsJsonObject().get("object_type").getAsString())){
          tempList.add(jsonElement);
        }
      }
      return tempList;
    }
  }

  private void deselectAllViews(){
    authorTabElementView.unSelected();
    categoryTabElementView.unSelected();
    locationTabElementView.unSelected();
    streamsTabElementView.unSelected();
  }

  private void updateAdapter(String type){
    // History takes precedence over results. If both lists are null, the click changes only the
    // tab's look. The null query leaves the results adapter's stored query to that adapter.
    if(searchHistoryList!=null){
      searchHistoryAdapter.setSearchHistoryList(getHistoryListWithGivenType(type));
    }else {
      if(searchResultsList!=null){
        searchResultsAdapter.setSearchResultsList(null,getResultsListWithGivenType(type));
      }
    }
  }

  @OnClick(R.id.search_tabelemview_categories) void onCategoriesClick(){
    // All four tabs share this toggle: tapping the selected tab clears the filter, and tapping
    // another deselects every tab, selects this one and filters by its type string, so at most one
    // tab is selected.
    if(categoryTabElementView.isSelected()){
      categoryTabElementView.unSelected();
      updateAdapter(null);
    }else {
      deselectAllViews();
      categoryTabElementView.selected();
      updateAdapter("category");
    }
  }

  @OnClick(R.id.search_tabelemview_author) void onUsersClick(){
    if(authorTabElementView.isSelected()){
      authorTabElementView.unSelected();
      updateAdapter(null);
    }else {
      deselectAllViews();
      authorTabElementView.selected();
      updateAdapter("user");
    }
  }

  @OnClick(R.id.search_tabelemview_location) void onLocationsClick(){
    if(locationTabElementView.isSelected()){
      locationTabElementView.unSelected();
      updateAdapter(null);
    }else {
      deselectAllViews();
      locationTabElementView.selected();
      updateAdapter("place");
    }
  }

  @OnClick(R.id.search_tabelemview_streams) void onStreamsClick(){
    if(streamsTabElementView.isSelected()){
      streamsTabElementView.unSelected();
      updateAdapter(null);
    }else {
      deselectAllViews();
      streamsTabElementView.selected();
      updateAdapter("stream");
    }
  }

  @Override public void onClearHistoryClick() {
    // Removes the saved history through the presenter and empties the history adapter; nulling the
    // list also stops later tab clicks from filtering history.
    searchPresenter.deleteSearchHistory();
    searchHistoryList=null;
    searchHistoryAdapter.removeItems();
  }

  @Override public void onSearchUserClick(String query,User user) {
    // Every result tap records the query with a type string matching the tab filters before
    // navigating.
    searchPresenter.insertSearchHistory(query,"user");
    startActivity(ProfileActivity.newIntent(this,user));
  }

  @Override public void onSearchCategoryClick(String query,Category category) {
    searchPresenter.insertSearchHistory(query,"category");

    startActivity(CategoryBrowsingActivity
        .newIntent(this, null, null, false, category.getId()));
  }

  /**
   * Streams open in the overlay instead of a new activity; replace keeps at most one
   * StreamDetailFragment in the container.
   */
  @Override public void onSearchStreamClick(String query,Stream stream) {
    searchPresenter.insertSearchHistory(query,"stream");
    hideKeyboard();
    streamContainerLayout.setVisibility(View.VISIBLE);
    titleTextView.setText(stream.getName());
    titleTextView.setVisibility(View.VISIBLE);
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.search_layout_streamcontainer,
            StreamDetailFragment.newInstance(stream.getId())).commit();
  }

  @Override public void onSearchPlaceClick(String query,Place place) {
    searchPresenter.insertSearchHistory(query,"place");
    startActivity(MapViewActivity.newIntent(this,null,place));
  }

  @Override public void onBackPressed() {
    // Back follows the same rule as the close button.
    if(streamContainerLayout.getVisibility()==View.GONE) {
      super.onBackPressed();
    }else{
      removeStreamFragment();
    }
  }

  @Override public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    if(i== EditorInfo.IME_ACTION_SEARCH){
      hideKeyboard();
    }
    // Returning false leaves the action unconsumed, so the editor's default handling still runs.
    return false;
  }

  private void hideKeyboard(){
    // Focus is cleared first, then the soft input is hidden using the edit text's window token.
    queryEditText.clearFocus();
    InputMethodManager imm = (InputMethodManager)getSystemService(
        Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(queryEditText.getWindowToken(), 0);
  }

  @OnClick(R.id.search_imagebutton_follow) void onFollowButtonClick() {
    if (!TextUtils.isEmpty(streamId) && listener != null) {
      listener.followStream(streamId);
    }
  }

  @OnClick(R.id.search_imagebutton_unfollow) void onUnfollowButtonClick() {
    if (!TextUtils.isEmpty(streamId) && listener != null) {
      listener.unfollowStream(streamId);
    }
  }

  @OnClick(R.id.search_imagebutton_edit) void editButtonClick() {
    if (streamDetail != null) {
      // The request code 1010 is what onActivityResult matches to pick up the edited stream.
      startActivityForResult(StreamSettingsActivity.newIntent(this, streamDetail), 1010);
    }
  }

  @Override public void onStreamDetailFetched(StreamDetail streamDetail) {
    // A detail that arrives after the overlay was closed is ignored, so buttons are not shown over
    // the search list.
    if(streamContainerLayout.getVisibility()!= View.GONE) {
      streamId = streamDetail.getId();
      this.streamDetail = streamDetail;
      // An owner sees only the edit button; anyone else sees unfollow if they already follow the
      // stream, or follow if they do not.
      if (streamDetail.getOwner().getId().equals(AuthManager.getAuthenticatedUser(this).getId())) {
        streamEditImageButton.setVisibility(View.VISIBLE);
      } else {
        if (streamDetail.isFollowedByAuthenticatedUser()) {
          streamUnfollowImageButton.setVisibility(View.VISIBLE);
        } else {
          streamFollowImageButton.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  @Override public void onFollowActionDone(boolean success) {
    // True shows the unfollow button and false shows the follow button.
    if (success) {
      streamFollowImageButton.setVisibility(View.GONE);
      streamUnfollowImageButton.setVisibility(View.VISIBLE);
    } else {
      streamUnfollowImageButton.setVisibility(View.GONE);
      streamFollowImageButton.setVisibility(View.VISIBLE);
    }
  }

  public void setListener(StreamDetailFollowActionListener listener) {
    this.listener = listener;
  }

  /**
   * Hides every stream-specific title bar element, so a new overlay starts without the previous
   * stream's buttons.
   */
  private void hideStreamFragmentTitleElements(){
    streamFollowImageButton.setVisibility(View.GONE);
    streamUnfollowImageButton.setVisibility(View.GONE);
    streamEditImageButton.setVisibility(View.GONE);
    titleTextView.setVisibility(View.GONE);
  }

  /**
   * Hides the title elements, removes the fragment if one is attached, and sets the container to
   * GONE, which close, back and onStreamDetailFetched treat as meaning no overlay is open.
   */
  private void removeStreamFragment(){
    hideStreamFragmentTitleElements();
    Fragment streamFragment = getSupportFragmentManager().findFragmentById(R.id.search_layout_streamcontainer);
    if (streamFragment != null) {
      getSupportFragmentManager().beginTransaction().remove(streamFragment).commit();
    }
    streamContainerLayout.setVisibility(View.GONE);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request 1010 is used; the returned detail replaces the stored
    // one and the title, while streamId keeps its earlier value.
    if (requestCode == 1010 && resultCode == RESULT_OK) {
      StreamDetail streamDetail = data.getParcelableExtra("stream_settings_data");
      if (streamDetail != null) {
        this.streamDetail = streamDetail;
        titleTextView.setText(streamDetail.getName());
      }
    }
  }
}
