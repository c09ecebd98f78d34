/*
 * Connects CommentsActivity's view fields and handlers to views found by id under the given root
 * view, and undoes that in unbind. The constructor looks up each required view, casts it to its
 * field type, and attaches one text watcher and three debounced click listeners that call the
 * activity's methods. Views that carry listeners are kept in fields so unbind can detach them
 * later. unbind nulls the activity's view fields and can succeed only once.
 */
package com.landetec.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.customviews.FadingEdgeTextView;
import com.landetec.lepsnap.R;

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  private View bodyEditTextView;
  private TextWatcher bodyEditTextWatcher;
  private View suggestAnIdButtonView;
  private View sendImageButtonView;
  private View deleteReplyButtonView;

  @UiThread
  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has another type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.comments_toolbar, "field 'toolbar'", Toolbar.class);
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_recyclerview, "field 'commentsRecyclerView'", RecyclerView.class);
    target.usersRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_recyclerview_users, "field 'usersRecyclerView'", RecyclerView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout_reply, "field 'replyLayout'", LinearLayout.class);
    target.replyTextView = Utils.findRequiredViewAsType(source, R.id.comments_textview_reply, "field 'replyTextView'", FadingEdgeTextView.class);
    // The body field takes both a field binding and a method binding, so the view is found once
    // and then cast separately.
    view = Utils.findRequiredView(source, R.id.comments_edittext_body, "field 'bodyEditText' and method 'onTextChanged'");
    target.bodyEditText = Utils.castView(view, R.id.comments_edittext_body, "field 'bodyEditText'", EditText.class);
    bodyEditTextView = view;
    // Only onTextChanged forwards, passing just the text; the other two callbacks do nothing. This
    // watcher is in addition to the one CommentsActivity adds itself in initBodyEditTextObservers.
    bodyEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(bodyEditTextWatcher);
    target.noCommentsTextView = Utils.findRequiredViewAsType(source, R.id.comments_textview_nocomment, "field 'noCommentsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comments_button_suggestanid, "field 'suggestAnIdButton' and method 'onSuggestAnIDClick'");
    target.suggestAnIdButton = Utils.castView(view, R.id.comments_button_suggestanid, "field 'suggestAnIdButton'", Button.class);
    suggestAnIdButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onSuggestAnIDClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestAnIDClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comments_imagebutton_send, "field 'sendImageButton' and method 'onSendCommentClick'");
    target.sendImageButton = Utils.castView(view, R.id.comments_imagebutton_send, "field 'sendImageButton'", ImageButton.class);
    sendImageButtonView = view;
    // The same debouncing keeps a double tap on send from posting the body twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCommentClick();
      }
    });
    // The delete-reply button has no field in the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.comments_imagebutton_deletereply, "method 'onDeleteReplyClick'");
    deleteReplyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteReplyClick();
      }
    });
    // The dimension is read as whole pixels once, at bind time.
    target.userItemHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.search_results_item_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commentsRecyclerView = null;
    target.usersRecyclerView = null;
    target.replyLayout = null;
    target.replyTextView = null;
    target.bodyEditText = null;
    target.noCommentsTextView = null;
    target.suggestAnIdButton = null;
    target.sendImageButton = null;

    ((TextView) bodyEditTextView).removeTextChangedListener(bodyEditTextWatcher);
    bodyEditTextWatcher = null;
    bodyEditTextView = null;
    suggestAnIdButtonView.setOnClickListener(null);
    suggestAnIdButtonView = null;
    sendImageButtonView.setOnClickListener(null);
    sendImageButtonView = null;
    deleteReplyButtonView.setOnClickListener(null);
    deleteReplyButtonView = null;
  }
}
