/*
 * Connects ListUsersActivity's four view fields to views found under the given source view, and
 * wires the close image to onCloseClick. unbind reverses all of this. A binding can be cleared
 * only once: unbind sets target to null, and a second call throws IllegalStateException.
 */
package com.landetec.ui.listusers;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class ListUsersActivity_ViewBinding implements Unbinder {

  private ListUsersActivity target;

  private View closeView;

  @UiThread
  public ListUsersActivity_ViewBinding(final ListUsersActivity target, View source) {
    this.target = target;

    View view;
    // The close view is looked up once and used for both the field and the click listener. The
    // description names both uses in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.listusers_imageview_close, "field 'listUsersImageViewClose' and method 'onCloseClick'");
    target.listUsersImageViewClose = Utils.castView(view, R.id.listusers_imageview_close, "field 'listUsersImageViewClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onCloseClick once.
    closeView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCloseClick();
        }
      });

    target.listUsersImageViewEmptyIcon = Utils.findRequiredViewAsType(source, R.id.listusers_imageview_emptyicon, "field 'listUsersImageViewEmptyIcon'", ImageView.class);

    target.listUsersRecyclerView = Utils.findRequiredViewAsType(source, R.id.listusers_recyclerview, "field 'listUsersRecyclerView'", RecyclerView.class);

    target.listUsersTextViewEmpty = Utils.findRequiredViewAsType(source, R.id.listusers_textview_emptytext, "field 'listUsersTextViewEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ListUsersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listUsersImageViewClose = null;

    target.listUsersImageViewEmptyIcon = null;

    target.listUsersRecyclerView = null;

    target.listUsersTextViewEmpty = null;

    // The listener is removed through the kept closeView reference, because the matching field on
    // the target was already cleared above.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
