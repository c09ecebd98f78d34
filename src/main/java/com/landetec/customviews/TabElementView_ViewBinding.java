/*
 * Binds a TabElementView to its inflated layout. The constructor looks up the four required child
 * views and also loads the default color and two pixel sizes into the view's fields. unbind clears
 * only the view references and throws if it is called twice.
 */
package com.landetec.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class TabElementView_ViewBinding implements Unbinder {
  private TabElementView target;

  @UiThread
  public TabElementView_ViewBinding(TabElementView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type.
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.tabelement_imageview_logo, "field 'logoImageView'", ImageView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.tabelement_textview_name, "field 'labelTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.tabelement_textview_count, "field 'countTextView'", TextView.class);
    target.logoRootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.tabelement_layout_logo, "field 'logoRootRelativeLayout'", RelativeLayout.class);

    // Resource values are read from the source view's context, so they follow its theme and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.defaultColor = ContextCompat.getColor(context, R.color.warm_grey_two);
    // Dimension resources are rounded to whole pixels here, giving the small icon size and the gap
    // below the icon.
    target.smallElementSize = res.getDimensionPixelSize(R.dimen.tab_element_small_logo);
    target.marginBetweenLogoAndLabel = res.getDimensionPixelSize(R.dimen.tab_element_tab_margin_logo_label);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabElementView target = this.target;
    // The target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The resource-derived fields keep their values; only the view references are released.
    target.logoImageView = null;
    target.labelTextView = null;
    target.countTextView = null;
    target.logoRootRelativeLayout = null;
  }
}
