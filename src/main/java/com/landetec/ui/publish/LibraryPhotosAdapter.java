/*
 * Shows the device's image library from a MediaStore cursor as a grid and tracks which images are
 * picked for publishing. A tap on a cell toggles that image's Uri in selectedPhotoList, caps the
 * list at five, notifies the listener, and rebinds only that cell with a selection payload, so
 * only the overlay is redrawn. Full binds load the thumbnail with Glide and then apply the same
 * overlay check. The cursor is supplied later through swapData, and until then the grid has no
 * items.
 */
package com.landetec.ui.publish;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landetec.customviews.SquareImageView;
import com.landetec.lepsnap.R;
import com.landetec.models.PublishPhoto;
import com.landetec.utils.PublishUtil;

import java.io.File;
import java.util.List;

public class LibraryPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Cursor cursor;
    private DevicePhotosAdapterListener listener;
    /**
     * In single mode, each tap first drops the publish list's first photo from the selection.
     */
    private boolean selectOnePhotoOnly;
    /**
     * Position of the most recently added photo, or -1 until one is added; single mode uses it to
     * redraw the previously picked cell.
     */
    private int lastSelectedItemIndex = -1;
    private List<PublishPhoto> selectedPhotoList;

    LibraryPhotosAdapter(DevicePhotosAdapterListener listener, boolean selectOnePhotoOnly) {
        this.listener = listener;
        this.selectOnePhotoOnly = selectOnePhotoOnly;
        // Item ids come from the MediaStore _ID column in getItemId.
        setHasStableIds(true);
        selectedPhotoList = PublishUtil.getNewPhotoList();
        if (selectedPhotoList == null) {
            // Starts from the new-photo list. Falls back to a copy of the publish list when that
            // is null.
            selectedPhotoList = PublishUtil.getCopyOfPublishPhotoList();
        }
    }

    /**
     * Passing the same cursor again does nothing; a different cursor, or null, redraws the whole
     * grid.
     */
    void swapData(Cursor cursor) {
        if (cursor != this.cursor) {
            this.cursor = cursor;
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan that compares Uris; entries with a null Uri never match.
     */
    private boolean isSelectedUri(Uri uri) {
        for (PublishPhoto photo: selectedPhotoList) {
            Uri uriOnList = photo.getImageUri();
            if (uriOnList != null && uriOnList.equals(uri)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first match and returns at once, so the list is not iterated again after it
     * has been changed.
     */
    private void removeFromList(Uri uri) {
        for (PublishPhoto photo: selectedPhotoList) {
            Uri uriOnList = photo.getImageUri();
            if (uriOnList != null && uriOnList.equals(uri)) {
                selectedPhotoList.remove(photo);
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_library_photo, viewGroup, false);
        final LibraryPhotoViewHolder viewHolder = new LibraryPhotoViewHolder(itemView);
        // The position is read at click time, so it stays correct after items move; clicks are
        // ignored while the position is unknown or when there is no listener.
        viewHolder.itemView.setOnClickListener(view -> {
            final int position = viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
                Uri uri = getData(position);
                // Single mode unselects the previous pick before the toggle below. For example,
                // with image A picked at index 3, tapping B removes A, redraws cell 3, reports A
                // as unselected, then adds B.
                if (selectOnePhotoOnly) {
                    Uri uriOnList = PublishUtil.getPublishPhotoList().get(0).getImageUri();
                    removeFromList(uriOnList);
                    notifyItemChanged(lastSelectedItemIndex, "selection_payload");
                    listener.onPhotoUnselected(uriOnList);
                }

                if (isSelectedUri(uri)) {
                    removeFromList(uri);
                    listener.onPhotoUnselected(uri);
                } else {
                    // Five is the cap: with five photos picked, a sixth tap reports
                    // exceededMaxPhotoCount and returns without redrawing.
                    if (selectedPhotoList.size() < 5) {
                        PublishPhoto publishPhoto = new PublishPhoto();
                        publishPhoto.setImageUri(getData(position));
                        selectedPhotoList.add(publishPhoto);
                        listener.onPhotoSelected(uri);
                        lastSelectedItemIndex = position;
                    } else {
                        listener.exceededMaxPhotoCount();
                        return;
                    }
                }
                // The payload limits the rebind to the overlay, so the thumbnail is not reloaded.
                notifyItemChanged(position, "selection_payload");
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LibraryPhotoViewHolder holder = (LibraryPhotoViewHolder) viewHolder;
        fullBind(holder, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; the selection payload redraws only the
        // overlay, and any other payload falls back to a full bind.
        if (payloads.isEmpty()) {
            fullBind((LibraryPhotoViewHolder) holder, position);
        } else {
            for (Object payload : payloads) {
                switch (String.valueOf(payload)) {
                    case "selection_payload":
                        bindSelection((LibraryPhotoViewHolder) holder, position);
                        break;
                    default:
                        fullBind((LibraryPhotoViewHolder) holder, position);
                        break;
                }
            }
        }
    }

    private void fullBind(LibraryPhotoViewHolder holder, int position) {
        Uri uri = getData(position);
        // The memory cache is skipped, so each full bind loads the image through Glide again;
        // centerCrop is applied after fitCenter.
        Glide.with(holder.itemView.getContext())
                .load(uri)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .fitCenter()
                        .centerCrop()
                )
                .into(holder.libraryPhotoImageView);
        bindSelection(holder, position);
    }

    private void bindSelection(LibraryPhotoViewHolder holder, int position) {
        Uri uri = getData(position);
        if (isSelectedUri(uri)) {
            holder.selectedView.setVisibility(View.VISIBLE);
        }
        else {
            holder.selectedView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A missing or closed cursor yields an empty grid.
        if (cursor != null && !cursor.isClosed()) {
            return cursor.getCount();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        Cursor localCursor = cursor;
        if (localCursor != null && !localCursor.isClosed()) {
            cursor.moveToPosition(position);
            return cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
        }
        return super.getItemId(position);
    }

    /**
     * Moves the cursor and builds a file Uri from the path in the DATA column; the cursor must be
     * set and open.
     */
    private Uri getData(int position) {
        cursor.moveToPosition(position);
        return Uri.fromFile(new File(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))));
    }

    static class LibraryPhotoViewHolder extends RecyclerView.ViewHolder {
        View selectedView;
        SquareImageView libraryPhotoImageView;

        public LibraryPhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks to the host for selection changes and for a tap beyond the five-photo cap.
     */
    public interface DevicePhotosAdapterListener {
        void onPhotoSelected(Uri uri);
        void onPhotoUnselected(Uri uri);
        void exceededMaxPhotoCount();
    }
}
