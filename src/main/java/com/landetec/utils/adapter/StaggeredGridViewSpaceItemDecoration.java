/*
 * Only columnOf changes: it reads the span index from the item's layout params and falls back to
 * position % spanCount. Vertical edges are always off; includeEdge still adds top spacing to the
 * first spanCount positions.
 */
package com.landetec.utils.adapter;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * GridViewSpaceItemDecoration for a staggered grid of spanCount columns: the column comes from the
 * item's span index.
 */
public class StaggeredGridViewSpaceItemDecoration extends GridViewSpaceItemDecoration {

    public StaggeredGridViewSpaceItemDecoration(int spacing, boolean includeEdge, int spanCount) {
        super(spacing, includeEdge, spanCount, false);
    }

    @Override
    int columnOf(View view, int position) {
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // A negative index means no span is assigned yet, so the position-based column is
            // used.
            if (spanIndex >= 0) {
                return spanIndex;
            }
        }
        return super.columnOf(view, position);
    }
}
