/*
 * Binds the stream settings layout to StreamSettingsActivity with ButterKnife, and unbind reverses
 * it. The constructor finds each view by id, stores it in the activity's fields and attaches click
 * handlers that call the activity's onClick methods. Views that only carry a click handler are
 * kept in this object's own fields, so that unbind can detach their listeners. unbind may be
 * called only once for each binding.
 */
package com.landetec.ui.streams.streamsettings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class StreamSettingsActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field and uses its null value to detect a second call.
   */
  private StreamSettingsActivity target;

  /**
   * The clickable views below are held only so that unbind can remove their listeners.
   */
  private View tagsClearView;

  private View authorsClearView;

  private View authorsLayoutView;

  private View tagsLayoutView;

  private View titleClearView;

  private View confirmButtonView;

  private View closeButtonView;

  public StreamSettingsActivity_ViewBinding(final StreamSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.toolbarTitleTextView =
        Utils.findRequiredViewAsType(
            source, R.id.streamsettings_textview_title, "field 'toolbarTitleTextView'", TextView.class);
    target.streamTitleEditText =
        Utils.findRequiredViewAsType(
            source, R.id.streamsettings_edittext_title, "field 'streamTitleEditText'", EditText.class);
    target.streamVisibilityTextView =
        Utils.findRequiredViewAsType(
            source,
            R.id.streamsettings_textview_streamvisibility,
            "field 'streamVisibilityTextView'",
            TextView.class);
    target.streamVisibilitySwitch =
        Utils.findRequiredViewAsType(
            source,
            R.id.streamsettings_switch_streamvisibility,
            "field 'streamVisibilitySwitch'",
            Switch.class);
    target.tagsTextView =
        Utils.findRequiredViewAsType(
            source, R.id.streamsettings_textview_tags, "field 'tagsTextView'", TextView.class);
    target.authorsTextView =
        Utils.findRequiredViewAsType(
            source,
            R.id.streamsettings_textview_authors,
            "field 'authorsTextView'",
            TextView.class);
    target.authorsImageView =
        Utils.findRequiredViewAsType(
            source,
            R.id.streamsettings_imageview_authors,
            "field 'authorsImageView'",
            ImageView.class);
    target.tagsImageView =
        Utils.findRequiredViewAsType(
            source, R.id.streamsettings_imageview_tags, "field 'tagsImageView'", ImageView.class);
    // The tags clear icon is both a field and a click target, so it is looked up once, cast for
    // the field and then reused for the listener.
    view =
        Utils.findRequiredView(
            source,
            R.id.streamsettings_imageview_tagsclear,
            "field 'tagsClearImageView' and method 'onClickCategoriesClear'");
    target.tagsClearImageView =
        Utils.castView(view, R.id.streamsettings_imageview_tagsclear, "field 'tagsClearImageView'", ImageView.class);
    tagsClearView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // finishes its current work, so a quick double tap runs the handler only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickCategoriesClear();
          }
        });
    view =
        Utils.findRequiredView(
            source,
            R.id.streamsettings_imageview_authorsclear,
            "field 'authorsClearImageView' and method 'onClickAuthorsClear'");
    target.authorsClearImageView =
        Utils.castView(view, R.id.streamsettings_imageview_authorsclear, "field 'authorsClearImageView'", ImageView.class);
    authorsClearView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickAuthorsClear();
          }
        });
    // Tapping anywhere in the authors row opens the author picker, and the tags row below does the
    // same for categories.
    view = Utils.findRequiredView(source, R.id.streamsettings_layout_authors, "method 'onClickAuthors'");
    authorsLayoutView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickAuthors();
          }
        });
    view = Utils.findRequiredView(source, R.id.streamsettings_layout_tags, "method 'onClickCategories'");
    tagsLayoutView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickCategories();
          }
        });
    view = Utils.findRequiredView(source, R.id.streamsettings_edittext_titleclear, "method 'onClickTitleClear'");
    titleClearView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickTitleClear();
          }
        });
    // Confirm sends the update through the presenter, while close finishes the screen without
    // sending anything.
    view = Utils.findRequiredView(source, R.id.streamsettings_imagebutton_confirm, "method 'onClickConfirmButton'");
    confirmButtonView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickConfirmButton();
          }
        });
    view = Utils.findRequiredView(source, R.id.streamsetings_imagebutton_close, "method 'onClickCloseButton'");
    closeButtonView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickCloseButton();
          }
        });
  }

  @Override
  public void unbind() {
    StreamSettingsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views and the activity be garbage-collected
    // independently once unbinding is done.
    target.toolbarTitleTextView = null;
    target.streamTitleEditText = null;
    target.streamVisibilityTextView = null;
    target.streamVisibilitySwitch = null;
    target.tagsTextView = null;
    target.authorsTextView = null;
    target.authorsImageView = null;
    target.tagsImageView = null;
    target.tagsClearImageView = null;
    target.authorsClearImageView = null;

    // Each listener is removed before its reference is dropped, because the views may outlive this
    // binding and the anonymous listeners hold the activity.
    tagsClearView.setOnClickListener(null);
    tagsClearView = null;
    authorsClearView.setOnClickListener(null);
    authorsClearView = null;
    authorsLayoutView.setOnClickListener(null);
    authorsLayoutView = null;
    tagsLayoutView.setOnClickListener(null);
    tagsLayoutView = null;
    titleClearView.setOnClickListener(null);
    titleClearView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
