/*
 * Lets the user search categories by typing. From three characters on, the query goes to the
 * injected CategorySearchPresenter, whose results come back through onCategoriesLoaded. They are
 * shown in a CategorySearchAdapter list, or replaced by an empty-state message when there are
 * none. Picking a result records it through PublishUtil and opens CategoryBrowsingActivity, with
 * the flow value from the launching intent deciding how. The back button closes the screen; the
 * clear button empties the query, or closes the screen when the query is already empty.
 */
package com.landetec.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.utils.PublishUtil;

import java.util.List;

public class CategorySearchActivity extends PublishBaseActivity implements CategorySearchAdapter.CategorySearchAdapterListener, CategorySearchContract.View {

    CategorySearchPresenter presenter;

    EditText     searchQueryEditText;
    RecyclerView categorySearchRecyclerView;
    TextView     emptyStateTextView;

    private CategorySearchAdapter categorySearchAdapter;
    private int                   flow;

    /**
     * The flow extra is read back in onCreatedAndBound and defaults to 0 when it is absent.
     */
    public static Intent newIntent(Context context, int flow) {
        return new Intent(context, CategorySearchActivity.class)
                .putExtra("flow", flow);
    }

    @Override protected int getRootLayoutId() {
        return R.layout.activiy_category_search;
    }

    /**
     * presenter is null until inject runs, so injection must come before any search.
     */
    @Override protected void onCreatedAndBound(Bundle savedInstanceState) {
        DaggerCategorySearchComponent.builder()
                                     .appComponent(getApp().getAppComponent())
                                     .categorySearchModule(new CategorySearchModule(this))
                                     .build()
                                     .inject(this);

        flow = getIntent().getIntExtra("flow", 0);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        categorySearchRecyclerView.setLayoutManager(layoutManager);

        categorySearchAdapter = new CategorySearchAdapter(this);
        categorySearchRecyclerView.setAdapter(categorySearchAdapter);
    }

    /**
     * One or two characters never trigger a search: "ab" is ignored and "abc" is sent. Deleting
     * back below three characters does not clear earlier results.
     */
    void onTextChanged(CharSequence charSequence) {
        if (charSequence.length() > 2) presenter.searchCategories(charSequence.toString());
    }

    void onBackClick() {
        // The keyboard is hidden before finish, while the edit text still has a window token.
        hideSearchKeyboard();
        finish();
        overridePendingTransition(R.anim.no_change, R.anim.slide_right);
    }

    void onClearClick() {
        // An empty query makes clear act as close. The text and the adapter are still reset in the
        // same call.
        if (TextUtils.isEmpty(searchQueryEditText.getText().toString())) {
            finish();
        }
        searchQueryEditText.setText("");
        categorySearchAdapter.clearCategories();
    }

    private void hideSearchKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null)
            inputManager.hideSoftInputFromWindow(searchQueryEditText.getWindowToken(), 0);
    }

    // MVP

    @Override public void onCategoriesLoaded(List<Category> categories, String query) {
        // An empty result only swaps visibility. The adapter's previous rows stay in place behind
        // the hidden list.
        if (categories.isEmpty()) {
            categorySearchRecyclerView.setVisibility(View.GONE);
            emptyStateTextView.setVisibility(View.VISIBLE);
        } else {
            categorySearchAdapter.setCategories(categories, query);
            emptyStateTextView.setVisibility(View.GONE);
            categorySearchRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    // CategorySearchAdapterListener

    @Override public void onCategoryClick(Category category) {
        // The category is recorded in PublishUtil before either launch. Flow 2 starts browsing for
        // a result with request code 1008. Every other flow starts it with
        // FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an existing instance in the
        // task.
        PublishUtil.updateCategory(category);
        if (flow == 2) {
            startActivityForResult(CategoryBrowsingActivity.newIntent(this, flow), 1008);
        } else {
            Intent intent = CategoryBrowsingActivity.newIntent(this, flow);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    /**
     * Upload completion needs no reaction on this screen.
     */
    @Override protected void oneUploadFinished(boolean success) {
        // doNothing
    }

}
