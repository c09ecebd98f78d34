/*
 * Binds the collection row's name text view from the row view. unbind clears it and throws
 * IllegalStateException on a second call.
 */
package com.landetec.ui.lepnet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class LepNetCollectionsAdapter$LepNetCollectionViewHolder_ViewBinding implements Unbinder {
  private LepNetCollectionsAdapter.LepNetCollectionViewHolder target;

  public LepNetCollectionsAdapter$LepNetCollectionViewHolder_ViewBinding(LepNetCollectionsAdapter.LepNetCollectionViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.lepnetcollection_textview_name, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LepNetCollectionsAdapter.LepNetCollectionViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.nameTextView = null;
  }
}
