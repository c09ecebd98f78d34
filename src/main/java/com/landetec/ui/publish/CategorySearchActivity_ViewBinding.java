/*
 * Connects CategorySearchActivity to its layout. It finds the search field, result list,
 * empty-state text, and the back and clear buttons by id, and assigns the first three to the
 * activity's fields. Text edits go to onTextChanged and button clicks to onBackClick and
 * onClearClick. The views that carry listeners are kept in fields so unbind can detach the text
 * watcher and click listeners after clearing the activity's fields. unbind can run only once.
 */
package com.landetec.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class CategorySearchActivity_ViewBinding implements Unbinder {
  private CategorySearchActivity target;

  private View searchQueryView;
  private TextWatcher searchQueryTextWatcher;
  private View backButtonView;
  private View clearButtonView;

  public CategorySearchActivity_ViewBinding(final CategorySearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.categorysearch_edittext_searchquery, "field 'searchQueryEditText' and method 'onTextChanged'");
    target.searchQueryEditText = Utils.castView(view, R.id.categorysearch_edittext_searchquery, "field 'searchQueryEditText'", EditText.class);
    searchQueryView = view;
    // Only onTextChanged forwards; the before and after callbacks are empty, so each edit reaches
    // the activity once, carrying the full current text.
    searchQueryTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchQueryTextWatcher);
    target.categorySearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.categorysearch_recyclerview, "field 'categorySearchRecyclerView'", RecyclerView.class);
    target.emptyStateTextView = Utils.findRequiredViewAsType(source, R.id.categorysearch_textview_emptystate, "field 'emptyStateTextView'", TextView.class);
    // The view with id categorysearch_imagebutton_photo acts as the back button. It is bound to
    // onBackClick only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.categorysearch_imagebutton_photo, "method 'onBackClick'");
    backButtonView = view;
    // Debouncing drops a click that arrives in quick succession after one already handled, so a
    // double tap does not run onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.categorysearch_imagebutton_clear, "method 'onClearClick'");
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategorySearchActivity target = this.target;
    // A nulled target means the bindings were already cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchQueryEditText = null;
    target.categorySearchRecyclerView = null;
    target.emptyStateTextView = null;

    ((TextView) searchQueryView).removeTextChangedListener(searchQueryTextWatcher);
    // Both references are dropped after removal, so a spent binding holds no views.
    searchQueryTextWatcher = null;
    searchQueryView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
