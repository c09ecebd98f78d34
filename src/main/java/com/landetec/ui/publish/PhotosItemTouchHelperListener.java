/*
 * Events the photo drag helper sends to the photo list's adapter.
 */
package com.landetec.ui.publish;

public interface PhotosItemTouchHelperListener {
    void onItemDropped();
    void onAnyItemSelected(boolean isItemSelected);
    void onItemDelete(int position);
    void onItemMove(int fromPosition, int toPosition);
}
