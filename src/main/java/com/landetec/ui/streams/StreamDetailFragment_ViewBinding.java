/*
 * Connects a StreamDetailFragment to its inflated layout. The constructor looks up the grid and
 * refresh views by id, failing if either is missing or has the wrong type. It also reads the grid
 * gap in pixels and the column count from resources into the fragment. unbind drops the two view
 * references, while the resource values stay set.
 */
package com.landetec.ui.streams;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class StreamDetailFragment_ViewBinding implements Unbinder {
    private StreamDetailFragment target;

    public StreamDetailFragment_ViewBinding(StreamDetailFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.streamdetail_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.streamdetail_swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        Context context = source.getContext();
        Resources resources = context.getResources();
        target.photoGridSpace = resources.getDimensionPixelSize(R.dimen.keyline_1);
        target.numOfPhotosInARow = resources.getInteger(R.integer.num_of_home_grid_photos_in_a_row);
    }

    @Override
    public void unbind() {
        StreamDetailFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }

}
