/*
 * Binds the search screen's views to fields of a SearchActivity and routes their events to its
 * handler methods, then undoes both in unbind. The constructor looks up each id in the source view
 * and stores it on the activity. For views that have a handler, it also keeps the view in a
 * private field so that unbind can detach the listener later. Views that only need a field, such
 * as the results list and title, are not kept here. The query field gets a text watcher and every
 * other interactive view gets a debounced click listener, and each of these listeners captures the
 * activity.
 */
package com.landetec.ui.search;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.customviews.TabElementView;
import com.landetec.lepsnap.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which marks the binding as spent, so a second
   * unbind throws.
   */
  private SearchActivity target;

  private View view2131297037;

  /**
   * Kept alongside the query field because removeTextChangedListener needs the same watcher
   * instance that was added.
   */
  private TextWatcher view2131297037TextWatcher;

  private View view2131297039;

  private View view2131297050;

  private View view2131297049;

  private View view2131297052;

  private View view2131297053;

  private View view2131297042;

  private View view2131297043;

  private View view2131297041;

  private View view2131297040;

  private View view2131297051;

  /**
   * Each findRequiredView call throws, with its description string in the message, if the id is
   * absent from source. castView throws if the view is not of the expected class. So a layout
   * missing any of these views fails here, not at first use.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_edittext_query, "field 'queryEditText' and method 'onQueryChanged'");
    target.queryEditText = Utils.castView(view, R.id.search_edittext_query, "field 'queryEditText'", EditText.class);
    view2131297037 = view;
    view2131297037TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged is forwarded, so onQueryChanged gets the whole new text on every
        // edit. This includes edits made by code through setText, not only typing. The other two
        // callbacks are left empty.
        target.onQueryChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297037TextWatcher);
    view = Utils.findRequiredView(source, R.id.search_imagebutton_clear, "field 'clearButton' and method 'onClearClick'");
    target.clearButton = Utils.castView(view, R.id.search_imagebutton_clear, "field 'clearButton'", ImageButton.class);
    view2131297039 = view;
    // The debouncing listener can drop a click that follows another debounced click too closely,
    // before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
    // The results list and the no-matches label need only field binding. They are looked up and
    // typed in one call, and no view reference is kept for unbind.
    target.resultsRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerview_results, "field 'resultsRecyclerView'", RecyclerView.class);
    target.noMatchesTextView = Utils.findRequiredViewAsType(source, R.id.search_textview_nomatches, "field 'noMatchesTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_tabelement_category, "field 'categoryTabElementView' and method 'onCategoriesClick'");
    target.categoryTabElementView = Utils.castView(view, R.id.search_tabelement_category, "field 'categoryTabElementView'", TabElementView.class);
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoriesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tabelement_author, "field 'authorTabElementView' and method 'onUsersClick'");
    target.authorTabElementView = Utils.castView(view, R.id.search_tabelement_author, "field 'authorTabElementView'", TabElementView.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUsersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tabelement_location, "field 'locationTabElementView' and method 'onLocationsClick'");
    target.locationTabElementView = Utils.castView(view, R.id.search_tabelement_location, "field 'locationTabElementView'", TabElementView.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tabelement_streams, "field 'streamsTabElementView' and method 'onStreamsClick'");
    target.streamsTabElementView = Utils.castView(view, R.id.search_tabelement_streams, "field 'streamsTabElementView'", TabElementView.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStreamsClick();
      }
    });
    target.streamContainerLayout = Utils.findRequiredViewAsType(source, R.id.search_layout_streamcontainer, "field 'streamContainerLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.search_imagebutton_follow, "field 'streamFollowImageButton' and method 'onFollowButtonClick'");
    target.streamFollowImageButton = Utils.castView(view, R.id.search_imagebutton_follow, "field 'streamFollowImageButton'", ImageButton.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_imagebutton_unfollow, "field 'streamUnfollowImageButton' and method 'onUnfollowButtonClick'");
    target.streamUnfollowImageButton = Utils.castView(view, R.id.search_imagebutton_unfollow, "field 'streamUnfollowImageButton'", ImageButton.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnfollowButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_imagebutton_edit, "field 'streamEditImageButton' and method 'editButtonClick'");
    target.streamEditImageButton = Utils.castView(view, R.id.search_imagebutton_edit, "field 'streamEditImageButton'", ImageButton.class);
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editButtonClick();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.search_textview_title, "field 'titleTextView'", TextView.class);
    // The close button and the home tab have click handlers but no activity field. Their
    // descriptions name only the method, and unbind clears no activity field for them.
    view = Utils.findRequiredView(source, R.id.search_imagebutton_close, "method 'onCloseClicked'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tabelement_home, "method 'onHomeClick'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views.
    target.queryEditText = null;
    target.clearButton = null;
    target.resultsRecyclerView = null;
    target.noMatchesTextView = null;
    target.categoryTabElementView = null;
    target.authorTabElementView = null;
    target.locationTabElementView = null;
    target.streamsTabElementView = null;
    target.streamContainerLayout = null;
    target.streamFollowImageButton = null;
    target.streamUnfollowImageButton = null;
    target.streamEditImageButton = null;
    target.titleTextView = null;

    ((TextView) view2131297037).removeTextChangedListener(view2131297037TextWatcher);
    view2131297037TextWatcher = null;
    view2131297037 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
  }
}
