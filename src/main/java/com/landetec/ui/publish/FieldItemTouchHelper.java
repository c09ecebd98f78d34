/*
 * Lets the user swipe editable field rows of a RecyclerView to the left to dismiss them, and
 * reports the row's adapter position to a listener. Only
 * PublishInfoFieldsAdapter.EditableInfoFieldViewHolder rows can swipe, and dragging is disabled.
 * While a row slides, a pale red clear icon is drawn at its right end, and a cancelled swipe
 * clears part of the canvas behind the row.
 */
package com.landetec.ui.publish;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.landetec.lepsnap.R;

public class FieldItemTouchHelper extends ItemTouchHelper.Callback {

  private final FieldItemTouchHelperListener listener;
  /**
   * Reused for every clear. clearCanvas sets its transfer mode to CLEAR before each draw.
   */
  private final Paint clearPaint = new Paint();

  public FieldItemTouchHelper(FieldItemTouchHelperListener listener) {
    this.listener = listener;
  }

  @Override public int getMovementFlags(RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder) {
    if (viewHolder instanceof PublishInfoFieldsAdapter.EditableInfoFieldViewHolder) {
      // makeFlag places LEFT in the swipe-state bits, so rows swipe left only. Returning 0 for
      // other holders disables both swipe and drag for them.
      return makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, ItemTouchHelper.LEFT);
    } else {
      return 0;
    }
  }

  @Override public boolean isItemViewSwipeEnabled() {
    return true;
  }

  @Override public boolean isLongPressDragEnabled() {
    return false;
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {
    // Rows are never reordered, so every move request is refused.
    return false;
  }

  @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    if (listener != null
        && viewHolder instanceof PublishInfoFieldsAdapter.EditableInfoFieldViewHolder
        // The position is RecyclerView.NO_POSITION (-1) while the adapter is updating.
        && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
      listener.onItemDismissed(viewHolder.getAdapterPosition());
    }
  }

  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      float dX, float dY, int actionState, boolean isCurrentlyActive) {
    View itemView = viewHolder.itemView;
    int height = itemView.getBottom() - itemView.getTop();
    // A swipe counts as cancelled when the row is back at offset 0 and no longer being touched.
    boolean isCanceled = dX == 0f && !isCurrentlyActive;

    // for canceled swipe, clear out the area behind the item
    if (isCanceled) {
      clearCanvas(c, itemView.getRight() + dX, itemView.getTop(), itemView.getRight(),
          itemView.getBottom());
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
      return;
    }

    // draw the clear icon
    Drawable xDrawable =
        ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.ic_clear);
    if (xDrawable != null) {
      // Centres the icon vertically and uses the same gap from the right edge. With a 72 px row
      // and a 24 px icon the offset is 24, so the icon spans from right - 48 to right - 24 and
      // from top + 24 to top + 48.
      int topOffset = (height - xDrawable.getIntrinsicHeight()) / 2;
      int iconTop = itemView.getTop() + topOffset;
      int sideOffset = (height - xDrawable.getIntrinsicHeight()) / 2;
      xDrawable.setBounds(itemView.getRight() - sideOffset - xDrawable.getIntrinsicWidth(), iconTop,
          itemView.getRight() - sideOffset, iconTop + xDrawable.getIntrinsicHeight());
      // SRC_IN keeps the icon's shape and replaces its colour with pale_red.
      xDrawable.setColorFilter(new PorterDuffColorFilter(
          ContextCompat.getColor(recyclerView.getContext(), R.color.pale_red), PorterDuff.Mode.SRC_IN));

      xDrawable.draw(c);
    }

    // The icon is drawn first, and super.onChildDraw then applies the row's dX offset.
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

  private void clearCanvas(Canvas c, float left, float top, float right, float bottom) {
    // CLEAR makes the rectangle transparent instead of painting a colour.
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    c.drawRect(left, top, right, bottom, clearPaint);
  }

  public interface FieldItemTouchHelperListener {
    void onItemDismissed(int position);
  }
}
