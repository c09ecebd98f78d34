/*
 * Connects FieldEditFragment's four view fields to views found in the given source, and routes
 * clicks on the value text view to onSelectedValueClicked. unbind() undoes this by clearing the
 * fields and that listener, and may be called only once.
 */
package com.landetec.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FieldEditFragment_ViewBinding implements Unbinder {
  private FieldEditFragment target;

  private View view2131296527;

  public FieldEditFragment_ViewBinding(final FieldEditFragment target, View source) {
    this.target = target;

    View view;
    target.multiStringLayout = Utils.findRequiredViewAsType(source, R.id.fieldedit_layout_multistring, "field 'multiStringLayout'", LinearLayout.class);
    // The value text view is both a field and a click target, so it is found once, cast, and kept
    // in view2131296527 for unbind().
    view = Utils.findRequiredView(source, R.id.fieldedit_textview_value, "field 'valueTextView' and method 'onSelectedValueClicked'");
    target.valueTextView = Utils.castView(view, R.id.fieldedit_textview_value, "field 'valueTextView'", TextView.class);
    view2131296527 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectedValueClicked();
      }
    });
    target.valueEditText = Utils.findRequiredViewAsType(source, R.id.fieldedit_edittext_value, "field 'valueEditText'", EditText.class);
    target.unitOptionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fieldedit_recyclerview_unitoptions, "field 'unitOptionsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FieldEditFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStringLayout = null;
    target.valueTextView = null;
    target.valueEditText = null;
    target.unitOptionsRecyclerView = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class
    // captured.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
