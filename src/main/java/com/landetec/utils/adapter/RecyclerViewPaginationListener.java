package com.landetec.utils.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Calls onScrolledEnd whenever a scroll leaves the last visible item within THRESHOLD items of the
 * end. Works with Linear (and Grid) and StaggeredGrid layout managers; callers guard against
 * repeated calls while a page loads.
 */
public class RecyclerViewPaginationListener extends RecyclerView.OnScrollListener {

    private static final int THRESHOLD = 5;

    private final RecyclerView.LayoutManager layoutManager;
    private final OnScrolledEnd onScrolledEnd;

    public RecyclerViewPaginationListener(RecyclerView.LayoutManager layoutManager, OnScrolledEnd onScrolledEnd) {
        this.layoutManager = layoutManager;
        this.onScrolledEnd = onScrolledEnd;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx == 0 && dy == 0) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount > 0 && getLastVisiblePosition() >= itemCount - 1 - THRESHOLD) {
            onScrolledEnd.onScrolledEnd();
        }
    }

    private int getLastVisiblePosition() {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }

    public interface OnScrolledEnd {
        void onScrolledEnd();
    }
}
