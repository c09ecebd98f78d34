/*
 * Binds the activity's toolbar and collections list to views found in the source view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears both
 * fields and throws IllegalStateException if called a second time.
 */
package com.landetec.ui.lepnet;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intercom.android.sdk.R;

public class LepNetCollectionsActivity_ViewBinding implements Unbinder {
  private LepNetCollectionsActivity target;

  public LepNetCollectionsActivity_ViewBinding(LepNetCollectionsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collectionsRecyclerView = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.lepnetcollections_recyclerview, "field 'collectionsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LepNetCollectionsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.toolbar = null;
    target.collectionsRecyclerView = null;
  }
}
