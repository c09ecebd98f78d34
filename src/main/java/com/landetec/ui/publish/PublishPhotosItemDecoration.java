/*
 * Adds a right-hand gap of space pixels after every item, whatever its position, and no gap on the
 * other sides.
 */
package com.landetec.ui.publish;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PublishPhotosItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public PublishPhotosItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // set replaces whatever the super call wrote, so only the right offset remains.
        outRect.set(0, 0,
                space, 0);
    }
}
