/*
 * Wires CategoryListFragment's fields to its layout: the constructor looks up the grid
 * RecyclerView and reads the spacing dimension, and unbind clears the view reference.
 */
package com.landetec.ui.categories;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class CategoryListFragment_ViewBinding implements Unbinder {
  private CategoryListFragment target;

  public CategoryListFragment_ViewBinding(CategoryListFragment target, View source) {
    this.target = target;

    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categorylist_recyclerview, "field 'categoryRecyclerView'", RecyclerView.class);
    target.photoGridSpace = source.getContext().getResources().getDimensionPixelSize(R.dimen.photo_grid_space);
  }

  @Override
  public void unbind() {
    CategoryListFragment target = this.target;
    // A second unbind throws; photoGridSpace is a primitive and keeps its value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRecyclerView = null;
  }
}
