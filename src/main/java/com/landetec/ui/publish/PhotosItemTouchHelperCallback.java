/*
 * Handles drag-to-reorder and drag-to-trash for the horizontal photo strip through
 * ItemTouchHelper, and passes each event on to a PhotosItemTouchHelperListener. Drags only start
 * when the owner calls startDrag, because long-press dragging is off. While an item is held,
 * chooseDropTarget records it whenever it nears an action holder. When the gesture goes idle,
 * onSelectedChanged reports the drop and deletes the recorded item.
 */
package com.landetec.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

public class PhotosItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final PhotosItemTouchHelperListener adapter;
    /**
     * Holds the dragged holder while it is over the trash zone; each drop-target check resets it
     * and the end of the drag clears it.
     */
    private RecyclerView.ViewHolder itemToDropTrash;

    PhotosItemTouchHelperCallback(PhotosItemTouchHelperListener listener) {
        adapter = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Notify the adapter of the move
        if (target instanceof PublishPhotosAdapter.PublishPhotoActionViewHolder) {
            return false;
        }
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder selected, List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
        // The trash zone opens half an item width before the first candidate target, when that
        // target is an action holder; for example, left 300 and width 200 match any curX from 200
        // up.
        if ((dropTargets.get(0) instanceof PublishPhotosAdapter.PublishPhotoActionViewHolder) && curX >= dropTargets.get(0).itemView.getLeft() - (dropTargets.get(0).itemView.getMeasuredWidth() / 2)) {
            itemToDropTrash = selected;
            adapter.onAnyItemSelected(true);
        } else {
            itemToDropTrash = null;
            adapter.onAnyItemSelected(false);
        }
        return super.chooseDropTarget(selected, dropTargets, curX, curY);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onItemDropped();
            // -1 is RecyclerView.NO_POSITION, meaning the holder has no current adapter row, so
            // there is nothing to delete.
            if (itemToDropTrash != null && itemToDropTrash.getAdapterPosition() != -1) {
                adapter.onItemDelete(itemToDropTrash.getAdapterPosition());
            }
            itemToDropTrash = null;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipe has been disabled
    }
}
