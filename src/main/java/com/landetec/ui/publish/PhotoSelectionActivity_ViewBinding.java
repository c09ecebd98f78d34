/*
 * Connects PhotoSelectionActivity's view fields and click handlers to a layout's view tree, and
 * undoes the connection in unbind. The constructor finds each required view by id in source, casts
 * it and assigns it to the target. The flash and done buttons also get listeners that forward to
 * onFlashButtonClick and onDoneClick, and those two views are kept in fields so unbind can remove
 * their listeners.
 */
package com.landetec.ui.publish;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class PhotoSelectionActivity_ViewBinding implements Unbinder {
  private PhotoSelectionActivity target;

  private View view2131296891;

  private View view2131296890;

  public PhotoSelectionActivity_ViewBinding(final PhotoSelectionActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and the method where there is one, in the error
    // raised when the id is not found in source or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.photoselection_imagebutton_flash, "field 'flashButton' and method 'onFlashButtonClick'");
    target.flashButton = Utils.castView(view, R.id.photoselection_imagebutton_flash, "field 'flashButton'", ImageButton.class);
    view2131296891 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it forwards a click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFlashButtonClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.photoselection_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.photoselection_tablayout, "field 'tabLayout'", TabLayout.class);
    target.multipleSelectionLayout = Utils.findRequiredViewAsType(source, R.id.photoselection_layout_multipleselection, "field 'multipleSelectionLayout'", LinearLayout.class);
    target.selectedPhotoCountTextView = Utils.findRequiredViewAsType(source, R.id.photoselection_textview_selectedphotocount, "field 'selectedPhotoCountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photoselection_imagebutton_done, "field 'doneImageButton' and method 'onDoneClick'");
    target.doneImageButton = Utils.castView(view, R.id.photoselection_imagebutton_done, "field 'doneImageButton'", ImageButton.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoSelectionActivity target = this.target;
    // A second unbind throws because the first one clears target. The fields are then nulled so
    // the activity holds no views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flashButton = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.multipleSelectionLayout = null;
    target.selectedPhotoCountTextView = null;
    target.doneImageButton = null;

    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
  }
}
