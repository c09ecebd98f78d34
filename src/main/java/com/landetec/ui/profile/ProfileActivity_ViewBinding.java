/*
 * Wires a ProfileActivity to its inflated layout: the constructor finds each required view under
 * source, casts it and stores it in the activity's fields. It also attaches click listeners that
 * call the activity's handler methods, and reads a grid spacing, a per-row photo count and a file
 * provider authority from resources. Each view that gets a listener is also kept in one of the
 * private view fields so that unbind can detach it later. unbind reverses the view work once: it
 * clears the activity's view fields and listeners, and a second call throws.
 */
package com.landetec.ui.profile;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.customviews.TabElementView;
import com.landetec.lepsnap.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays set until unbind, which nulls it and treats a null value as a
   * sign that unbind already ran.
   */
  private ProfileActivity target;

  /**
   * Each of these view fields keeps one view that received a click listener, paired with it in the
   * constructor, so that unbind can remove that listener.
   */
  private View view2131296933;

  private View view2131296932;

  private View view2131296934;

  private View view2131296935;

  private View view2131296942;

  private View view2131296943;

  private View view2131296930;

  private View view2131296939;

  private View view2131296940;

  private View view2131296938;

  private View view2131296937;

  private View view2131296931;

  /**
   * Every lookup uses the required form, so a layout lacking any of these ids makes the
   * constructor throw, with the quoted field or method text in the message; source must already
   * hold the inflated layout.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.profile_textview_title, "field 'titleTextView'", TextView.class);
    // One lookup serves both the field and the click method, so the same view object is cast into
    // settingsImageButton and stored in view2131296933.
    view = Utils.findRequiredView(source, R.id.profile_imagebutton_settings, "field 'settingsImageButton' and method 'onSettingsClick'");
    target.settingsImageButton = Utils.castView(view, R.id.profile_imagebutton_settings, "field 'settingsImageButton'", ImageButton.class);
    view2131296933 = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after a handled click, so a quick double tap reaches onSettingsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler calls the target passed to the constructor, not this.target, so it does not
        // read the binding's own field.
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_imagebutton_follow, "field 'followImageButton' and method 'onFollowUserClick'");
    target.followImageButton = Utils.castView(view, R.id.profile_imagebutton_follow, "field 'followImageButton'", ImageButton.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_imagebutton_unfollow, "field 'unfollowImageButton' and method 'onUnfollowUserClick'");
    target.unfollowImageButton = Utils.castView(view, R.id.profile_imagebutton_unfollow, "field 'unfollowImageButton'", ImageButton.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnfollowUserClick();
      }
    });
    // Views with no click handler are only looked up and cast, so no view field is kept for them.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.profile_textview_name, "field 'nameTextView'", TextView.class);
    target.photosRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_recyclerview_photos, "field 'photosRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.profile_imageview_avatar, "field 'userProfileImageView' and method 'onUserAvatarClick'");
    target.userProfileImageView = Utils.castView(view, R.id.profile_imageview_avatar, "field 'userProfileImageView'", CircleAsyncImageView.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAvatarClick();
      }
    });
    target.figuresTextView = Utils.findRequiredViewAsType(source, R.id.profile_textview_figures, "field 'figuresTextView'", TextView.class);
    target.proTextView = Utils.findRequiredViewAsType(source, R.id.profile_textview_pro, "field 'proTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_textview_followers, "field 'followersTextView' and method 'onFollowersClick'");
    target.followersTextView = Utils.castView(view, R.id.profile_textview_followers, "field 'followersTextView'", TextView.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_textview_following, "field 'followingTextView' and method 'onFollowingsClick'");
    target.followingTextView = Utils.castView(view, R.id.profile_textview_following, "field 'followingTextView'", TextView.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_button_publishfirstfigure, "field 'publishFirstFigureButton' and method 'onPublishFirstFigureClick'");
    target.publishFirstFigureButton = Utils.castView(view, R.id.profile_button_publishfirstfigure, "field 'publishFirstFigureButton'", Button.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishFirstFigureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_tabelement_publish, "field 'publishTabElementView' and method 'onPublishClick'");
    target.publishTabElementView = Utils.castView(view, R.id.profile_tabelement_publish, "field 'publishTabElementView'", TabElementView.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_tabelement_search, "field 'searchTabElementView' and method 'onSearchClick'");
    target.searchTabElementView = Utils.castView(view, R.id.profile_tabelement_search, "field 'searchTabElementView'", TabElementView.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_tabelement_home, "field 'homeTabElementView' and method 'onHomeClick'");
    target.homeTabElementView = Utils.castView(view, R.id.profile_tabelement_home, "field 'homeTabElementView'", TabElementView.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_tabelement_categories, "field 'categoriesTabElementView' and method 'onCategoryClick'");
    target.categoriesTabElementView = Utils.castView(view, R.id.profile_tabelement_categories, "field 'categoriesTabElementView'", TabElementView.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick();
      }
    });
    // The close button has a handler but no field on the activity, so its view is kept only in
    // view2131296931 for unbind.
    view = Utils.findRequiredView(source, R.id.profile_imagebutton_close, "method 'onCloseClick'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });

    // Resources come from the context of source; getDimensionPixelSize turns keyline_1 into whole
    // pixels for the grid spacing.
    Resources res = source.getContext().getResources();
    target.photoGridSpace = res.getDimensionPixelSize(R.dimen.keyline_1);
    target.numOfPhotosInARow = res.getInteger(R.integer.num_of_home_grid_photos_in_a_row);
    target.authorityFileProvider = res.getString(R.string.file_provider);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a second unbind hits the null
    // check and throws instead of clearing twice.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references to the layout's views; the resource
    // values set in the constructor are left as they are.
    target.titleTextView = null;
    target.settingsImageButton = null;
    target.followImageButton = null;
    target.unfollowImageButton = null;
    target.nameTextView = null;
    target.photosRecyclerView = null;
    target.userProfileImageView = null;
    target.figuresTextView = null;
    target.proTextView = null;
    target.followersTextView = null;
    target.followingTextView = null;
    target.publishFirstFigureButton = null;
    target.publishTabElementView = null;
    target.searchTabElementView = null;
    target.homeTabElementView = null;
    target.categoriesTabElementView = null;

    // Each listener holds the activity, so it is detached before the stored view reference is
    // dropped; every view field is set here because the constructor either assigns all of them or
    // throws.
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
  }
}
