/*
 * Enables left swipes on deletable comment and id-suggestion rows, and reports each finished swipe
 * to a CommentsItemTouchHelperAdapter by adapter position. While a row moves, it draws a tinted
 * clear icon near the row's right edge that fades in with distance. When the row is at rest or has
 * been let go after a full-width swipe, it paints the uncovered strip with the background color
 * instead. Long-press dragging is off and moves are refused.
 */
package com.landetec.ui.comment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindColor;

import com.landetec.lepsnap.R;

public class CommentsItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Filled from the background color resource by CommentsItemTouchHelperCallback_ViewBinding;
     * clearCanvas paints with it.
     */
    @ColorInt
    @BindColor(R.color.background)
    int backgroundColor;

    private Paint clearPaint;
    private final CommentsItemTouchHelperAdapter adapter;

    CommentsItemTouchHelperCallback(CommentsItemTouchHelperAdapter adapter) {
        clearPaint = new Paint();
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Any other row type gets 0 and cannot be swiped. makeFlag puts LEFT in the swipe slot.
        if (viewHolder instanceof CommentsAdapter.DeletableCommentViewHolder
                || viewHolder instanceof CommentsAdapter.DeletableIdSuggestionViewHolder) {
            return makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, ItemTouchHelper.LEFT);
        }
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (direction == ItemTouchHelper.LEFT) {
            adapter.onItemDismiss(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;

        int itemHeight = itemView.getBottom() - itemView.getTop();

        // Covers a row at rest (dX 0) or one let go after moving a full width. Then only the strip
        // from right + dX to right is painted; for example, dX -1080 on a 1080px-wide row fills
        // the whole row area.
        if ((!isCurrentlyActive && Math.abs(dX) >= itemView.getWidth()) || dX == 0) {
            clearCanvas(canvas, itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        // The drawable is loaded on every draw. If it is missing, the icon is skipped but the row
        // still moves.
        Drawable deleteIcon = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.ic_clear);
        if (deleteIcon != null) {
            // Centers the icon vertically: a 120px row with a 24px icon gives (120 - 24) / 2 = 48,
            // which is then offset by the row's top.
            int marginTop = (itemHeight - deleteIcon.getIntrinsicHeight()) / 2;
            marginTop += itemView.getTop();
            int margin = (int) itemView.getContext().getResources().getDimension(R.dimen.keyline_1);
            // Right-aligns the icon, inset from the row's right edge by the keyline margin.
            deleteIcon.setBounds(itemView.getRight() - margin - deleteIcon.getIntrinsicWidth(), marginTop,
                                 itemView.getRight() - margin, marginTop + deleteIcon.getIntrinsicHeight());
            deleteIcon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(recyclerView.getContext(), R.color.pale_red),
                                                                PorterDuff.Mode.SRC_IN));
            // Alpha rises by 50 for each icon width swiped and is capped at 255. A 24px icon at dX
            // -48 gives 48 / 24 × 50 = 100, and full opacity comes at about 5.1 icon widths.
            deleteIcon.setAlpha(Math.min(255, (int) (Math.abs(dX) / (float) deleteIcon.getIntrinsicWidth() * 50)));

            deleteIcon.draw(canvas);
        }

        // The superclass call moves the row by dX after the icon is drawn beneath it.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private void clearCanvas(Canvas c, float left, float top, float right, float bottom) {
        clearPaint.setColor(backgroundColor);
        c.drawRect(left, top, right, bottom, clearPaint);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    public interface CommentsItemTouchHelperAdapter {
        void onItemDismiss(int adapterPosition);
    }
}
