/*
 * Binds the home-stream activity's views and click handlers in the constructor and undoes both in
 * unbind. The constructor looks up each view in source, casts it into a field of target and, for
 * clickable views, keeps the view in a numbered field and attaches a DebouncingOnClickListener
 * that calls a method on target. unbind must run once after construction: it clears target's
 * fields, then detaches every stored listener so the views stop holding the activity through the
 * anonymous classes.
 */
package com.landetec.ui.homestream;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.customviews.TabElementView;

import io.intercom.android.sdk.R;

public class HomeStreamActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private HomeStreamActivity target;

  /**
   * Each numbered view field keeps a view that received a click listener so unbind can detach it;
   * these fields are written only in the constructor and read only in unbind.
   */
  private View view2131297170;

  private View view2131297174;

  private View view2131297172;

  private View view2131297175;

  private View view2131297173;

  private View view2131297171;

  private View view2131296646;

  private View view2131296639;

  private View view2131296649;

  private View view2131296648;

  private View view2131296647;

  /**
   * Every lookup goes through findRequiredView or findRequiredViewAsType, which throw if the view
   * is missing or of the wrong type and use the quoted description to name the field or method in
   * the message, so a layout lacking any of these views fails here rather than later with a null.
   */
  public HomeStreamActivity_ViewBinding(final HomeStreamActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the toolbar field and its click handler; the local view variable is
    // reused for each clickable view in turn.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onToolbarClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view2131297170 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click's
    // re-enable step has run on the main thread, so a fast double tap calls onToolbarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClick();
      }
    });
    // Views bound only as fields need no stored reference, because unbind just nulls the target
    // field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.toolbar_textview_title, "field 'toolbarTitle'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.home_stream_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.userPhotoBigImageView = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.homestream_imageview_userphotobig, "field 'userPhotoBigImageView'", CircleAsyncImageView.class);
    target.userPhotoSmallImageView = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.homestream_imageview_userphotosmall, "field 'userPhotoSmallImageView'", CircleAsyncImageView.class);
    // The streams, follow, unfollow, intercom and edit buttons follow the same pattern: look up
    // once, cast into the field, remember the view, attach a handler.
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.toolbar_imagebutton_streams, "field 'streamImageButton' and method 'onStreamsButtonClick'");
    target.streamImageButton = Utils.castView(view, com.landetec.lepsnap.R.id.toolbar_imagebutton_streams, "field 'streamImageButton'", ImageButton.class);
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStreamsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.toolbar_imagebutton_follow, "field 'streamFollowImageButton' and method 'onStreamFollowClick'");
    target.streamFollowImageButton = Utils.castView(view, com.landetec.lepsnap.R.id.toolbar_imagebutton_follow, "field 'streamFollowImageButton'", ImageButton.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStreamFollowClick();
      }
    });
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.toolbar_imagebutton_unfollow, "field 'streamUnfollowImageButton' and method 'onStreamUnfollowClick'");
    target.streamUnfollowImageButton = Utils.castView(view, com.landetec.lepsnap.R.id.toolbar_imagebutton_unfollow, "field 'streamUnfollowImageButton'", ImageButton.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStreamUnfollowClick();
      }
    });
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.toolbar_imagebutton_intercom, "field 'intercomImageButton' and method 'onIntercomButtonClick'");
    target.intercomImageButton = Utils.castView(view, com.landetec.lepsnap.R.id.toolbar_imagebutton_intercom, "field 'intercomImageButton'", ImageButton.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntercomButtonClick();
      }
    });
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.toolbar_imagebutton_edit, "field 'streamEditImageButton' and method 'onStreamEditClick'");
    target.streamEditImageButton = Utils.castView(view, com.landetec.lepsnap.R.id.toolbar_imagebutton_edit, "field 'streamEditImageButton'", ImageButton.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStreamEditClick();
      }
    });
    // Both profile tab layouts are held as fields only; taps on the profile tab go through a
    // separate frame layout bound below.
    target.profileTabWithLabelLayout = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.homestream_layout_profiletabwithlabel, "field 'profileTabWithLabelLayout'", FrameLayout.class);
    target.profileTabWithoutLabelLayout = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.homestream_layout_profiletabwithoutlabel, "field 'profileTabWithoutLabelLayout'", FrameLayout.class);
    // The activity tab is bound twice: here as its own field with a handler, and again as an
    // element of tabElementViews.
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.homestream_tabelement_activity, "field 'activityTabElementView' and method 'openActivities'");
    target.activityTabElementView = Utils.castView(view, com.landetec.lepsnap.R.id.homestream_tabelement_activity, "field 'activityTabElementView'", TabElementView.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openActivities();
      }
    });
    // The profile, search, publish and category tabs bind only a click method, so there is no
    // target field to fill, but the view is still stored so unbind can remove its listener.
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.homestream_framelayout_tabprofile, "method 'openUserProfile'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserProfile();
      }
    });
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.homestream_tabelement_search, "method 'openSeach'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSeach();
      }
    });
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.homestream_tabelement_publish, "method 'openPublish'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPublish();
      }
    });
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.homestream_tabelement_category, "method 'openCategories'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCategories();
      }
    });
    // The list holds four tabs in the order search, publish, activity, category; the same views
    // that got click handlers above are looked up again by id and checked as TabElementView.
    target.tabElementViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.homestream_tabelement_search, "field 'tabElementViews'", TabElementView.class), 
        Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.homestream_tabelement_publish, "field 'tabElementViews'", TabElementView.class), 
        Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.homestream_tabelement_activity, "field 'tabElementViews'", TabElementView.class), 
        Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.homestream_tabelement_category, "field 'tabElementViews'", TabElementView.class));
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling this.target first makes a repeated call fail fast with
    // IllegalStateException instead of working on cleared fields.
    HomeStreamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set in the constructor are cleared; the profile, search, publish and category
    // tab handlers have no target field.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.drawerLayout = null;
    target.userPhotoBigImageView = null;
    target.userPhotoSmallImageView = null;
    target.streamImageButton = null;
    target.streamFollowImageButton = null;
    target.streamUnfollowImageButton = null;
    target.intercomImageButton = null;
    target.streamEditImageButton = null;
    target.profileTabWithLabelLayout = null;
    target.profileTabWithoutLabelLayout = null;
    target.activityTabElementView = null;
    target.tabElementViews = null;

    // Each listener is removed before its reference is dropped: the anonymous listeners capture
    // target, so a view that outlives the activity would otherwise keep it reachable.
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
  }
}
