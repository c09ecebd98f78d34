/*
 * getItemOffsets asks columnOf for the item's column, then splits spacing between each cell's left
 * and right so adjacent cells add up to one full gap. columnOf is package-private so a subclass
 * can supply another column. Offsets use integer division, so remainders are truncated.
 */
package com.landetec.utils.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid of spanCount columns. includeEdge also puts spacing
 * around the outside of the grid; includeVerticalEdges only above the first row and below the last.
 */
public class GridViewSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;
    private final int spanCount;
    private final boolean includeVerticalEdges;

    public GridViewSpaceItemDecoration(int spacing, boolean includeEdge, int spanCount, boolean includeVerticalEdges) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.spanCount = spanCount;
        this.includeVerticalEdges = includeVerticalEdges;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position; its offsets are left untouched.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = columnOf(view, position);
        if (includeEdge) {
            // Example: spacing 12, spanCount 3 gives left/right 12/4, 8/8 and 4/12 for columns 0,
            // 1 and 2, so each inner gap is 4+8 = 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example: spacing 12, spanCount 3 gives left/right 0/8, 4/4 and 8/0, so the outer
            // edges get nothing and each inner gap is 12.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
            if (includeVerticalEdges) {
                int itemCount = state.getItemCount();
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                // Finds the first position of the last row: itemCount 7, spanCount 3 gives 7 - (6
                // % 3 + 1) = 6, so only item 6 gets a bottom; itemCount 6 gives 3.
                if (position >= itemCount - ((itemCount - 1) % spanCount + 1)) {
                    outRect.bottom = spacing;
                }
            }
        }
    }

    /**
     * Positions fill rows left to right, so position 4 in 3 columns is column 1.
     */
    int columnOf(View view, int position) {
        return position % spanCount;
    }
}
