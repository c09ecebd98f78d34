/*
 * Wires SelectAuthorActivity to its layout. It finds the query field, clear button, result list
 * and no-matches text by id. It routes the field's text changes to onQueryChanged and clear-button
 * clicks to onClearClick. The query field and button views are kept so unbind can detach exactly
 * the listeners added here before dropping every reference.
 */
package com.landetec.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class SelectAuthorActivity_ViewBinding implements Unbinder {
  private SelectAuthorActivity target;

  private View queryEditTextView;
  private TextWatcher queryEditTextWatcher;
  private View clearButtonView;

  public SelectAuthorActivity_ViewBinding(SelectAuthorActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the view is missing, naming both the
    // field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.selectauthor_edittext_query, "field 'queryEditText' and method 'onQueryChanged'");
    target.queryEditText = Utils.castView(view, R.id.selectauthor_edittext_query, "field 'queryEditText'", EditText.class);
    queryEditTextView = view;
    queryEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards anything. The text passed is the field's full current text,
        // so onQueryChanged sees the whole query each time.
        target.onQueryChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(queryEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.selectauthor_imagebutton_clear, "field 'clearButton' and method 'onClearClick'");
    target.clearButton = Utils.castView(view, R.id.selectauthor_imagebutton_clear, "field 'clearButton'", ImageButton.class);
    clearButtonView = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so a quick double
    // tap does not run onClearClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
    target.resultsRecyclerView = Utils.findRequiredViewAsType(source, R.id.selectauthor_recyclerview_results, "field 'resultsRecyclerView'", RecyclerView.class);
    target.noMatchesTextView = Utils.findRequiredViewAsType(source, R.id.selectauthor_textview_nomatches, "field 'noMatchesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAuthorActivity target = this.target;
    // A second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryEditText = null;
    target.clearButton = null;
    target.resultsRecyclerView = null;
    target.noMatchesTextView = null;

    ((TextView) queryEditTextView).removeTextChangedListener(queryEditTextWatcher);
    queryEditTextWatcher = null;
    queryEditTextView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
