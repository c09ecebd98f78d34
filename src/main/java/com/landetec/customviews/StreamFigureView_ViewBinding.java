/*
 * Binds a StreamFigureView to its inflated layout: finds each required child view, stores it in
 * the view's fields and wires the image and text block clicks to the view's handlers. unbind
 * reverses this, clearing the fields and listeners so the view no longer holds its children.
 */
package com.landetec.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class StreamFigureView_ViewBinding implements Unbinder {
  private StreamFigureView target;

  /**
   * The views that received click listeners are kept so unbind can remove those listeners.
   */
  private View figureClickableView;
  private View textLayoutClickableView;

  @UiThread
  public StreamFigureView_ViewBinding(final StreamFigureView target, View source) {
    this.target = target;

    View view;
    target.cardView = Utils.findRequiredViewAsType(source, R.id.streamfigure_layout_card, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.streamfigure_imageview_figure, "field 'figureImageView' and method 'onFigureClick'");
    target.figureImageView = Utils.castView(view, R.id.streamfigure_imageview_figure, "field 'figureImageView'", AsyncImageView.class);
    figureClickableView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive right after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFigureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.streamfigure_layout_text, "field 'textLayout' and method 'onCategoryClick'");
    target.textLayout = Utils.castView(view, R.id.streamfigure_layout_text, "field 'textLayout'", LinearLayout.class);
    textLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.streamfigure_textview_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.streamfigure_textview_subtitle, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamFigureView target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.figureImageView = null;
    target.textLayout = null;
    target.titleTextView = null;
    target.subtitleTextView = null;

    // Dropping the listeners releases the anonymous classes that hold the target view.
    figureClickableView.setOnClickListener(null);
    figureClickableView = null;
    textLayoutClickableView.setOnClickListener(null);
    textLayoutClickableView = null;
  }
}
