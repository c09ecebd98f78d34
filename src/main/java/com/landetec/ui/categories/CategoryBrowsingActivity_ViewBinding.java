/*
 * Wires CategoryBrowsingActivity's view fields and click handlers from an inflated layout, and
 * undoes both in unbind. The close button, title, tab layout and pager are required, and a missing
 * one makes the lookup throw. Every other view is looked up optionally and left null when absent,
 * so one binding serves both the light browse layout and the publish layout. Each clickable view
 * is kept in its own field so unbind can detach its listener.
 */
package com.landetec.ui.categories;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.customviews.NonSwipeableViewPager;
import com.landetec.customviews.SquareImageView;
import com.landetec.customviews.TabElementView;
import com.landetec.lepsnap.R;

public class CategoryBrowsingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private CategoryBrowsingActivity target;

  /**
   * Each of these fields holds one clickable view for unbind. The field for an optional view stays
   * null when that view was not found.
   */
  private View view2131296366;

  private View view2131296367;

  private View view2131296373;

  private View view2131296374;

  private View view2131296375;

  private View view2131296376;

  private View view2131296377;

  public CategoryBrowsingActivity_ViewBinding(CategoryBrowsingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and is used in the error when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.categorybrowsing_imagebutton_close, "field 'closeImageButton' and method 'onCloseClick'");
    target.closeImageButton = Utils.castView(view, R.id.categorybrowsing_imagebutton_close, "field 'closeImageButton'", ImageButton.class);
    view2131296366 = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores a click that arrives
    // while an earlier debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // findViewById returns null when the layout lacks the done button. The cast then leaves the
    // field null, and no listener is attached.
    view = source.findViewById(R.id.categorybrowsing_imagebutton_done);
    target.doneImageButton = Utils.castView(view, R.id.categorybrowsing_imagebutton_done, "field 'doneImageButton'", ImageButton.class);
    if (view != null) {
      view2131296367 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDoneClick();
        }
      });
    }
    // The title, tab layout and pager must exist in both layouts; the photo view and the two
    // RelativeLayouts are optional.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.categorybrowsing_textview_title, "field 'titleTextView'", TextView.class);
    target.publishPhotoImageView = Utils.findOptionalViewAsType(source, R.id.categorybrowsing_imageview_publishphoto, "field 'publishPhotoImageView'", SquareImageView.class);
    target.categoryBrowsingTabLayout = Utils.findRequiredViewAsType(source, R.id.categorybrowsing_tab_layout, "field 'categoryBrowsingTabLayout'", TabLayout.class);
    target.categoryBrowsingViewPager = Utils.findRequiredViewAsType(source, R.id.categorybrowsing_view_pager, "field 'categoryBrowsingViewPager'", NonSwipeableViewPager.class);
    target.browseTabLayout = Utils.findOptionalViewAsType(source, R.id.categorybrowsing_layout_browsetab, "field 'browseTabLayout'", RelativeLayout.class);
    target.publishTabLayout = Utils.findOptionalViewAsType(source, R.id.categorybrowsing_layout_publishtab, "field 'publishTabLayout'", RelativeLayout.class);
    // The categories and figures elements follow the same optional pattern. They get both a field
    // and a click handler.
    view = source.findViewById(R.id.categorybrowsing_tabelement_categories);
    target.categoriesTabElementView = Utils.castView(view, R.id.categorybrowsing_tabelement_categories, "field 'categoriesTabElementView'", TabElementView.class);
    if (view != null) {
      view2131296373 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCategoriesClicked();
        }
      });
    }
    view = source.findViewById(R.id.categorybrowsing_tabelement_figures);
    target.figuresTabElementView = Utils.castView(view, R.id.categorybrowsing_tabelement_figures, "field 'figuresTabElementView'", TabElementView.class);
    if (view != null) {
      view2131296374 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFiguresClicked();
        }
      });
    }
    // The home, publish and search elements have no field; only their click handlers are wired
    // when they exist.
    view = source.findViewById(R.id.categorybrowsing_tabelement_home);
    if (view != null) {
      view2131296375 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onHomeClicked();
        }
      });
    }
    view = source.findViewById(R.id.categorybrowsing_tabelement_publish);
    if (view != null) {
      view2131296376 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPublishClicked();
        }
      });
    }
    view = source.findViewById(R.id.categorybrowsing_tabelement_search);
    if (view != null) {
      view2131296377 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCategorySearchClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    CategoryBrowsingActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImageButton = null;
    target.doneImageButton = null;
    target.titleTextView = null;
    target.publishPhotoImageView = null;
    target.categoryBrowsingTabLayout = null;
    target.categoryBrowsingViewPager = null;
    target.browseTabLayout = null;
    target.publishTabLayout = null;
    target.categoriesTabElementView = null;
    target.figuresTabElementView = null;

    // The close view is required, so its listener is cleared without a null check; the optional
    // ones are checked first.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    if (view2131296367 != null) {
      view2131296367.setOnClickListener(null);
      view2131296367 = null;
    }
    if (view2131296373 != null) {
      view2131296373.setOnClickListener(null);
      view2131296373 = null;
    }
    if (view2131296374 != null) {
      view2131296374.setOnClickListener(null);
      view2131296374 = null;
    }
    if (view2131296375 != null) {
      view2131296375.setOnClickListener(null);
      view2131296375 = null;
    }
    if (view2131296376 != null) {
      view2131296376.setOnClickListener(null);
      view2131296376 = null;
    }
    if (view2131296377 != null) {
      view2131296377.setOnClickListener(null);
      view2131296377 = null;
    }
  }
}
