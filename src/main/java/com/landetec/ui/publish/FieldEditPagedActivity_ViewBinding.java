/*
 * Connects FieldEditPagedActivity's view pager and title to views in the source, and routes the
 * close and done buttons to onCloseClick and onDoneClick. The buttons are kept only in
 * view2131296528 and view2131296529 so that unbind() can remove their listeners. unbind() works
 * once and throws on a second call.
 */
package com.landetec.ui.publish;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FieldEditPagedActivity_ViewBinding implements Unbinder {
  private FieldEditPagedActivity target;

  private View view2131296528;

  private View view2131296529;

  public FieldEditPagedActivity_ViewBinding(final FieldEditPagedActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fieldeditpaged_viewpager, "field 'viewPager'", ViewPager.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.fieldeditpaged_textview_title, "field 'titleTextView'", TextView.class);
    // The close button has no field on the activity, only a click handler, so it is looked up as a
    // plain View.
    view = Utils.findRequiredView(source, R.id.fieldeditpaged_imagebutton_close, "method 'onCloseClick'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fieldeditpaged_imagebutton_done, "method 'onDoneClick'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    FieldEditPagedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.titleTextView = null;

    // Removing the listeners drops the references to the activity that the anonymous handlers
    // captured.
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
