/*
 * Finds the inat Switch and its label TextView in the inat row view and stores them on the
 * InatCrossPublishViewHolder. unbind releases both views and the target.
 */
package com.landetec.ui.publish;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class PublishInfoFieldsAdapter$InatCrossPublishViewHolder_ViewBinding implements Unbinder {
  private PublishInfoFieldsAdapter.InatCrossPublishViewHolder target;

  public PublishInfoFieldsAdapter$InatCrossPublishViewHolder_ViewBinding(
      final PublishInfoFieldsAdapter.InatCrossPublishViewHolder target, View source) {
    this.target = target;

    // The view must be a Switch, not just any CompoundButton, or the typed lookup throws.
    target.inatSwitch = Utils.findRequiredViewAsType(source, R.id.figuredetail_switch_inat, "field 'inatSwitch'", Switch.class);
    target.inatTextView = Utils.findRequiredViewAsType(source, R.id.figuredetail_textview_inat, "field 'inatTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishInfoFieldsAdapter.InatCrossPublishViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inatSwitch = null;
    target.inatTextView = null;
  }
}
