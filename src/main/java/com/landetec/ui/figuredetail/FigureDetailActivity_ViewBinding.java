/*
 * Looks up the views of the figure detail activity layout, stores them in the activity's fields,
 * and wires five debounced click listeners to the activity's handler methods. The constructor does
 * all binding at once and throws if any required view is missing or has the wrong type. unbind
 * reverses the binding by nulling the fields and detaching the listeners, and it may run only
 * once.
 */
package com.landetec.ui.figuredetail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.customviews.TabElementView;
import com.landetec.lepsnap.R;

import ooo.oxo.library.widget.PullBackLayout;

public class FigureDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear it; a null value marks the bindings as already cleared.
   */
  private FigureDetailActivity target;

  /**
   * Each view that gets a click listener is kept in one of these five fields so unbind can remove
   * the listener. The home, share and category views are stored nowhere else, because the activity
   * has no field for them.
   */
  private View view2131296559;

  private View view2131296557;

  private View view2131296558;

  private View view2131296560;

  private View view2131296556;

  public FigureDetailActivity_ViewBinding(final FigureDetailActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every view that needs both a field and a listener, or only a
    // listener.
    View view;
    target.bottomBarRootLayout = Utils.findRequiredViewAsType(source, R.id.figuredetail_layout_bottombarroot, "field 'bottomBarRootLayout'", LinearLayout.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.figuredetail_view_line, "field 'bottomLineView'");
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.figuredetail_imageview_close, "field 'closeImageView'", ImageView.class);
    target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.figuredetail_layout_bottombar, "field 'bottomBarLayout'", LinearLayout.class);
    // findRequiredView throws, quoting the given description, if the id is absent from source, and
    // castView then checks the type. A layout change therefore fails here instead of leaving a
    // null or mistyped field for later.
    view = Utils.findRequiredView(source, R.id.figuredetail_tabelement_like, "field 'likeTabElementView' and method 'onLikeClicked'");
    target.likeTabElementView = Utils.castView(view, R.id.figuredetail_tabelement_like, "field 'likeTabElementView'", TabElementView.class);
    view2131296559 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been reset on the main thread, so a rapid double tap reaches onLikeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.figuredetail_tabelement_comment, "field 'commentTabElementView' and method 'onCommentClick'");
    target.commentTabElementView = Utils.castView(view, R.id.figuredetail_tabelement_comment, "field 'commentTabElementView'", TabElementView.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
    target.likeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.figuredetail_layout_like, "field 'likeRelativeLayout'", RelativeLayout.class);
    target.likeImageView = Utils.findRequiredViewAsType(source, R.id.figuredetail_imageview_like, "field 'likeImageView'", ImageView.class);
    target.likeCountTextView = Utils.findRequiredViewAsType(source, R.id.figuredetail_textview_likecount, "field 'likeCountTextView'", TextView.class);
    target.figureDetailsViewPager = Utils.findRequiredViewAsType(source, R.id.figure_details_view_pager, "field 'figureDetailsViewPager'", ViewPager.class);
    target.pullBackLayout = Utils.findRequiredViewAsType(source, R.id.figuredetail_pullbacklayout, "field 'pullBackLayout'", PullBackLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.figuredetail_layout_root, "field 'rootLayout'", LinearLayout.class);
    target.pullbackContainerLayout = Utils.findRequiredViewAsType(source, R.id.figuredetail_layout_pullbackcontainer, "field 'pullbackContainerLayout'", FrameLayout.class);
    // The home, share and category elements bind only a click method, so no activity field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.figuredetail_tabelement_home, "method 'onHomeClicked'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.figuredetail_tabelement_share, "method 'onShareClicked'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.figuredetail_tabelement_category, "method 'onCategoryClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
  }

  @Override
  public void unbind() {
    FigureDetailActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener work, so the binding counts as released even if a
    // later step fails.
    this.target = null;

    target.bottomBarRootLayout = null;
    target.bottomLineView = null;
    target.closeImageView = null;
    target.bottomBarLayout = null;
    target.likeTabElementView = null;
    target.commentTabElementView = null;
    target.likeRelativeLayout = null;
    target.likeImageView = null;
    target.likeCountTextView = null;
    target.figureDetailsViewPager = null;
    target.pullBackLayout = null;
    target.rootLayout = null;
    target.pullbackContainerLayout = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // from a view that may outlive it.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
