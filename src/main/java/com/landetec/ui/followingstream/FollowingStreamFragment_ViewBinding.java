/*
 * Looks up the fragment's swipe-refresh layout and recycler view by id in the given root view and
 * assigns them to its fields; unbind sets those fields back to null.
 */
package com.landetec.ui.followingstream;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FollowingStreamFragment_ViewBinding implements Unbinder {
    private FollowingStreamFragment target;

    public FollowingStreamFragment_ViewBinding(FollowingStreamFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both ids with matching view types.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.followingstream_swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.followingPhotosRecyclerView = Utils.findRequiredViewAsType(source, R.id.followingstream_recyclerview_photos, "field 'followingPhotosRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FollowingStreamFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.followingPhotosRecyclerView = null;
    }
}
