/*
 * Connects the activity to its layout. The constructor looks up views by id, sets four fields on
 * the activity and attaches click listeners that call onAddClick, onCloseClick, onConfirmClick and
 * onClearClick. The clickable views are kept in fields so unbind can detach their listeners.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.landetec.ui.streams.streamsettings.additem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class StreamSettingsAddItemActivity_ViewBinding implements Unbinder {
  private StreamSettingsAddItemActivity target;

  private View view2131296310;

  private View view2131296305;

  private View view2131296306;

  private View view2131296307;

  public StreamSettingsAddItemActivity_ViewBinding(final StreamSettingsAddItemActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view has another type; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.additem_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The add label is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.additem_textview_add, "field 'addDescriptionTextView' and method 'onAddClick'");
    target.addDescriptionTextView = Utils.castView(view, R.id.additem_textview_add, "field 'addDescriptionTextView'", TextView.class);
    view2131296310 = view;
    // The debouncing listener drops a repeat click that arrives too soon after the last one, so a
    // quick double tap does not run onAddClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.additem_edittext_search, "field 'searchEditText'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.additem_layout_search, "field 'searchLayout'", FrameLayout.class);
    // Close, confirm and clear are only click targets, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.additem_imagebutton_close, "method 'onCloseClick'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.additem_imagebutton_confirm, "method 'onConfirmClick'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.additem_imageview_clear, "method 'onClearClick'");
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local before the field is nulled, so any later unbind finds null and throws.
    StreamSettingsAddItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addDescriptionTextView = null;
    target.searchEditText = null;
    target.searchLayout = null;

    // Listeners are detached so these views no longer hold a path back to the activity.
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
  }
}
