/*
 * Fills CommentsItemTouchHelperCallback's backgroundColor from the color resource through a
 * context. The View constructor just passes the view's context along, and unbind has nothing to
 * release.
 */
package com.landetec.ui.comment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.landetec.lepsnap.R;

public class CommentsItemTouchHelperCallback_ViewBinding implements Unbinder {
  @Deprecated
  public CommentsItemTouchHelperCallback_ViewBinding(CommentsItemTouchHelperCallback target,
      View source) {
    this(target, source.getContext());
  }

  @UiThread
  public CommentsItemTouchHelperCallback_ViewBinding(CommentsItemTouchHelperCallback target,
      Context context) {
    target.backgroundColor = ContextCompat.getColor(context, R.color.background);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
