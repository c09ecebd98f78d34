/*
 * Binds the single image view of a figures-strip holder and clears it on unbind. A missing or
 * mistyped view fails at bind time, and unbinding twice throws IllegalStateException.
 */
package com.landetec.ui.listusers;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;

public class ListUsersFiguresAdapter$ListUsersPhotosViewHolder_ViewBinding implements Unbinder {

  private ListUsersFiguresAdapter.ListUsersPhotosViewHolder target;

  @UiThread
  public ListUsersFiguresAdapter$ListUsersPhotosViewHolder_ViewBinding(ListUsersFiguresAdapter.ListUsersPhotosViewHolder target, View source) {
    this.target = target;

    target.figureImageView = Utils.findRequiredViewAsType(source, R.id.listuserfigure_imageview, "field 'figureImageView'", AsyncImageView.class);
  }

  @Override
  public void unbind() {
    ListUsersFiguresAdapter.ListUsersPhotosViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.figureImageView = null;
  }
}
