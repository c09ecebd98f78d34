/*
 * Connects an ActivitiesActivity to its layout. The constructor looks up the toolbar, the list and
 * the progress bar by id and stores them in the target's fields. It also attaches debouncing click
 * listeners that forward taps on the home tab and the close button to onHomeClick and
 * onCloseClick. Every lookup uses the required-view helpers, so a missing id fails binding
 * immediately instead of leaving a null field. unbind reverses all of this, and it is valid only
 * once per binding.
 */
package com.landetec.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intercom.android.sdk.R;

public class ActivitiesActivity_ViewBinding implements Unbinder {
  private ActivitiesActivity target;

  /**
   * Kept only so unbind can detach the home-tab listener; the close-button field below serves the
   * same purpose.
   */
  private View view2131296285;

  private View view2131296282;

  @UiThread
  public ActivitiesActivity_ViewBinding(final ActivitiesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activitiesRecyclerView = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.activities_recyclerview, "field 'activitiesRecyclerView'", RecyclerView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.activities_loadingbar, "field 'loadingProgressBar'", ContentLoadingProgressBar.class);
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.activities_tabelement_home, "method 'onHomeClick'");
    view2131296285 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap calls onHomeClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.activities_imagebutton_close, "method 'onCloseClick'");
    view2131296282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a failure partway through still
    // leaves the binding marked as cleared.
    this.target = null;

    target.toolbar = null;
    target.activitiesRecyclerView = null;
    target.loadingProgressBar = null;

    // Listeners are removed so the retained views no longer hold a reference back to the activity.
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
  }
}
