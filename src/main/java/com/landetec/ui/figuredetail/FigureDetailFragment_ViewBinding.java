/*
 * Binds the fragment's header, gallery and list views from its root view and sends four debounced
 * clicks to the fragment's handlers. The constructor throws on any missing or mistyped view.
 * unbind may run once; it nulls the seven view fields and removes the listeners.
 */
package com.landetec.ui.figuredetail;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;

public class FigureDetailFragment_ViewBinding implements Unbinder {
  private FigureDetailFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the three fields below serve the same
   * purpose.
   */
  private View view2131296542;

  private View view2131296541;

  private View view2131296540;

  private View view2131296570;

  public FigureDetailFragment_ViewBinding(final FigureDetailFragment target, View source) {
    this.target = target;

    View view;
    target.figureUserPhotoImageView = Utils.findRequiredViewAsType(source, R.id.figuredetail_imageview_userphoto, "field 'figureUserPhotoImageView'", AsyncImageView.class);
    target.figureUserNameTextView = Utils.findRequiredViewAsType(source, R.id.figuredetail_textview_username, "field 'figureUserNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.figuredetail_imagebutton_weblink, "field 'webLinkButton' and method 'onWebLinkClick'");
    target.webLinkButton = Utils.castView(view, R.id.figuredetail_imagebutton_weblink, "field 'webLinkButton'", ImageButton.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebLinkClick();
      }
    });
    // The edit button's view is stored in the fragment's deleteImageButton field, and its clicks
    // go to onEditClick.
    view = Utils.findRequiredView(source, R.id.figuredetail_imagebutton_edit, "field 'deleteImageButton' and method 'onEditClick'");
    target.deleteImageButton = Utils.castView(view, R.id.figuredetail_imagebutton_edit, "field 'deleteImageButton'", ImageButton.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    // The pager and the recycler get no listeners here, because the fragment attaches its own
    // adapters and page listener.
    target.figureImagesViewPager = Utils.findRequiredViewAsType(source, R.id.figuredetail_viewpager_images, "field 'figureImagesViewPager'", ViewPager.class);
    target.figureDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.figuredetail_recylerview, "field 'figureDetailsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.figuredetail_imagebutton_done, "field 'doneImageButton' and method 'onDoneClick'");
    target.doneImageButton = Utils.castView(view, R.id.figuredetail_imagebutton_done, "field 'doneImageButton'", ImageButton.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    // The whole toolbar is clickable and opens the owner's profile. The fragment has no field for
    // it, so it is held only in view2131296570.
    view = Utils.findRequiredView(source, R.id.figuredetail_toolbar, "method 'onUserClick'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
  }

  @Override
  public void unbind() {
    FigureDetailFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.figureUserPhotoImageView = null;
    target.figureUserNameTextView = null;
    target.webLinkButton = null;
    target.deleteImageButton = null;
    target.figureImagesViewPager = null;
    target.figureDetailsRecyclerView = null;
    target.doneImageButton = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
  }
}
