/*
 * Binds the title and description TextViews of an EditableInfoFieldViewHolder by id from its row
 * view. unbind then nulls both fields and the stored target.
 */
package com.landetec.ui.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class PublishInfoFieldsAdapter$EditableInfoFieldViewHolder_ViewBinding implements Unbinder {
  private PublishInfoFieldsAdapter.EditableInfoFieldViewHolder target;

  /**
   * The holder's own constructor calls ButterKnife.bind, which builds this binding. The lookups
   * run at once, so both views exist before the adapter binds any row.
   */
  public PublishInfoFieldsAdapter$EditableInfoFieldViewHolder_ViewBinding(
      final PublishInfoFieldsAdapter.EditableInfoFieldViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.figuredetail_textview_infotitle, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.figuredetail_textview_infodescription, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishInfoFieldsAdapter.EditableInfoFieldViewHolder target = this.target;
    // Unbinding works only once: target is set to null first, so a second unbind reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
