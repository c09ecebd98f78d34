/*
 * Looks up the avatar, name and username views by id in the row view and stores them in a
 * SearchUserViewHolder, so they are set before the adapter binds data; unbind reverses this
 * exactly once.
 */
package com.landetec.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.lepsnap.R;

public class SearchUserViewHolder_ViewBinding implements Unbinder {
  private SearchUserViewHolder target;

  @UiThread
  public SearchUserViewHolder_ViewBinding(SearchUserViewHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleAsyncImageView; each lookup throws, naming its field, if the view
    // is missing or of another type.
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.searchuser_imageview_avatar, "field 'avatarImageView'", CircleAsyncImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.searchuser_textview_name, "field 'nameTextView'", TextView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.searchuser_textview_username, "field 'usernameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserViewHolder target = this.target;
    // A second unbind call throws because target is already null; the three fields are nulled only
    // after the target is detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.nameTextView = null;
    target.usernameTextView = null;
  }
}
