/*
 * Fills the six view fields of a FigureDetailInfoAdapter.HeaderViewHolder from the views of its
 * row layout, then clears them again on unbind. The constructor looks up each view by resource id
 * inside source and casts it to the field's type. unbind nulls those same fields and drops the
 * target, so each instance binds and releases one holder exactly once.
 */
package com.landetec.ui.figuredetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;
import com.viewpagerindicator.PageIndicator;

public class FigureDetailInfoAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FigureDetailInfoAdapter.HeaderViewHolder target;

  @UiThread
  public FigureDetailInfoAdapter$HeaderViewHolder_ViewBinding(
      FigureDetailInfoAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has another class.
    // The quoted field name in its message identifies which binding failed.
    target.figureCopyrightTextView = Utils.findRequiredViewAsType(source, R.id.figuredetail_textview_copyright, "field 'figureCopyrightTextView'", TextView.class);
    target.allRightsReservedTextView = Utils.findRequiredViewAsType(source, R.id.figuredetail_textview_allrightsreserved, "field 'allRightsReservedTextView'", TextView.class);
    target.pageIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.figuredetail_layout_pageindicator, "field 'pageIndicatorLayout'", FrameLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.figuredetail_pagerindicator_images, "field 'pagerIndicator'", PageIndicator.class);
    target.captionTextView = Utils.findRequiredViewAsType(source, R.id.figuredetail_textview_caption, "field 'captionTextView'", TextView.class);
    target.numberIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.figuredetail_textview_figuresnumberindicator, "field 'numberIndicatorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FigureDetailInfoAdapter.HeaderViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields stops this object from keeping the holder
    // alive.
    this.target = null;

    target.figureCopyrightTextView = null;
    target.allRightsReservedTextView = null;
    target.pageIndicatorLayout = null;
    target.pagerIndicator = null;
    target.captionTextView = null;
    target.numberIndicatorTextView = null;
  }
}
