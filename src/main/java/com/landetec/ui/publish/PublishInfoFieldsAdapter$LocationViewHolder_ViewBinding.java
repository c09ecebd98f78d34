/*
 * Connects the location row's title and subtitle TextViews, found by id in the source view, to the
 * LocationViewHolder fields that bindLocation fills. unbind drops both references and the target.
 */
package com.landetec.ui.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class PublishInfoFieldsAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private PublishInfoFieldsAdapter.LocationViewHolder target;

  public PublishInfoFieldsAdapter$LocationViewHolder_ViewBinding(
      final PublishInfoFieldsAdapter.LocationViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either TextView fails at holder creation
    // rather than at bind time.
    target.locationTitleTextView = Utils.findRequiredViewAsType(source, R.id.figuredetaillocation_textview_locationtitle, "field 'locationTitleTextView'", TextView.class);
    target.locationSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.figuredetaillocation_textview_locationsubtitle, "field 'locationSubtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishInfoFieldsAdapter.LocationViewHolder target = this.target;
    // unbind may run once; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTitleTextView = null;
    target.locationSubtitleTextView = null;
  }
}
