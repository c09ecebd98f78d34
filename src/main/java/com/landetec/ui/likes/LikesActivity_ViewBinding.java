/*
 * Binds a LikesActivity's views from an inflated layout, wires the home button click, and undoes
 * all of it on unbind. The constructor looks up required views by id and fails if one is missing.
 * It keeps the clicked view so unbind can detach its listener. unbind may run only once; a second
 * call throws.
 */
package com.landetec.ui.likes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intercom.android.sdk.R;

public class LikesActivity_ViewBinding implements Unbinder {
  private LikesActivity target;

  private View view2131296772;

  @UiThread
  public LikesActivity_ViewBinding(final LikesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.likerUsersRecyclerView = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.likes_recyclerview, "field 'likerUsersRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.likes_layout_home, "method 'onHomeClick'");
    view2131296772 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a double tap
    // does not start the home screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHomeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above rather than nulling the
    // fields twice.
    this.target = null;

    target.toolbar = null;
    target.likerUsersRecyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
  }
}
