/*
 * Shows a grid of photos to publish, followed, when enabled, by one trailing action cell. That
 * cell is the add-photo button and, during a drag, the delete target. Photos are view type 0 and
 * the action cell is type 1; any position past the photo list maps to type 1. The touch-helper
 * callbacks reorder the shared list in onItemMove, toggle the action highlight in
 * onAnyItemSelected, reset drag state in onItemDropped and remove photos in onItemDelete. Partial
 * updates use string payloads, so only the action icon, its background or the dragged photo's
 * animation is rebound.
 */
package com.landetec.ui.publish;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.landetec.customviews.SquareFrameLayout;
import com.landetec.customviews.SquareImageView;
import com.landetec.lepsnap.R;
import com.landetec.models.PublishPhoto;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.PublishUtil;

import java.util.Collections;
import java.util.List;

public class PublishPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PhotosItemTouchHelperListener {

    /**
     * The caller's list reference is used directly; moves and deletes below change it in place, so
     * its owner sees the new order.
     */
    private List<PublishPhoto> publishPhotoList;

    private PublishPhotosAdapterListener listener;

    /**
     * When false the action cell is not counted in getItemCount, so it is not shown.
     */
    private boolean showAddPhoto = false;
    /**
     * True from initDragDrop until onItemDropped; while true the action cell shows the delete icon
     * instead of the publish icon.
     */
    private boolean isAnyItemDragging = false;
    /**
     * Fixed at construction; when false photo cells get no long-click listener, so no drag can
     * start from a long press.
     */
    private boolean hasDragDropFeature = false;
    /**
     * Set while a dragged photo is over the delete position; picks the action cell's background
     * color.
     */
    private boolean highlightAction = false;

    /**
     * Adapter position of the photo being dragged, set on long press and after every move so
     * onItemDropped animates the right cell; -1 before any long press.
     */
    private int draggedItemPosition = -1;

    /**
     * Reports taps on the action cell, taps on a photo by adapter position, and long presses that
     * start a drag, passing the holder.
     */
    interface PublishPhotosAdapterListener {

        void onAddPhotoClick();

        void onPhotoClick(int position);

        void onPhotoLongClick(RecyclerView.ViewHolder viewHolder);
    }

    public PublishPhotosAdapter(List<PublishPhoto> publishPhotoList, PublishPhotosAdapterListener listener, boolean hasDragDropFeature) {
        this.hasDragDropFeature = hasDragDropFeature;
        this.listener = listener;
        this.publishPhotoList = publishPhotoList;
    }

    /**
     * Replaces the list reference and rebinds every item; a null list yields zero photos.
     */
    public void setPublishPhotoList(List<PublishPhoto> publishPhotoList) {
        this.publishPhotoList = publishPhotoList;
        notifyDataSetChanged();
    }

    /**
     * No change notification is sent, so the action cell appears or disappears only when the
     * adapter is next refreshed.
     */
    public void setShowAddPhoto(boolean showAddPhoto) {
        this.showAddPhoto = showAddPhoto;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 photos, positions 0 to 2 return 0 and position 3 returns 1, the action cell; a
        // null list makes every position type 1.
        if (publishPhotoList != null && position < publishPhotoList.size())
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View inflatedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_publish_photo, parent, false);
                PublishPhotoViewHolder publishPhotoViewHolder = new PublishPhotoViewHolder(inflatedView);
                if (hasDragDropFeature) {
                    // A drag starts only if the holder still has a valid position and a listener
                    // exists; otherwise false leaves the long press unconsumed.
                    publishPhotoViewHolder.itemView.setOnLongClickListener(view -> {
                        int adapterPosition = publishPhotoViewHolder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            if (listener != null) {
                                listener.onPhotoLongClick(publishPhotoViewHolder);
                                // The zoom-in animation shows the photo was picked up;
                                // zoomOutFigure plays the reverse on drop.
                                Animation scaleUpAnimation = AnimationUtils.loadAnimation(parent.getContext(), R.anim.zoom_in);
                                publishPhotoViewHolder.photoImageview.startAnimation(scaleUpAnimation);
                                draggedItemPosition = adapterPosition;
                                return true;
                            }
                        }
                        return false;
                    });
                }
                // The position is read at click time, not captured here, because moves and deletes
                // shift holders to other positions.
                publishPhotoViewHolder.itemView.setOnClickListener(view -> {
                    int adapterPosition = publishPhotoViewHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        if (listener != null) {
                            listener.onPhotoClick(adapterPosition);
                        }
                    }
                });
                return publishPhotoViewHolder;
            }

            case 1: {
                View inflatedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_photos_action, parent, false);
                PublishPhotoActionViewHolder publishPhotoActionViewHolder = new PublishPhotoActionViewHolder(inflatedView);
                // The action cell always reports onAddPhotoClick; deletion goes through the touch
                // callbacks instead.
                publishPhotoActionViewHolder.itemView.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onAddPhotoClick();
                    }
                });
                return publishPhotoActionViewHolder;
            }
            default:
                // getItemViewType only returns 0 or 1.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A full bind of the action cell refreshes both its background and its icon from the
        // current highlight and drag flags.
        if (holder.getItemViewType() == 0) {
            bindPublishPhoto((PublishPhotoViewHolder) holder, position);
        } else if (holder.getItemViewType() == 1) {
            PublishPhotoActionViewHolder publishPhotoActionViewHolder = (PublishPhotoActionViewHolder) holder;
            bindHightlightToAction(publishPhotoActionViewHolder);
            bindAddPhoto(publishPhotoActionViewHolder);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise each payload string asks for one
        // narrow update. "action_change" and "is_item_in_position_to_delete" are sent to the last
        // position, which holds the action cell when showAddPhoto is true. "zoom_out_figure" is
        // sent to the dragged photo, and unknown strings are ignored.
        if (payloads.isEmpty())
            onBindViewHolder(holder, position);
        else {
            for (Object payload : payloads) {
                switch (String.valueOf(payload)) {
                    case "action_change":
                        bindAddPhoto((PublishPhotoActionViewHolder) holder);
                        break;
                    case "zoom_out_figure":
                        zoomOutFigure((PublishPhotoViewHolder) holder);
                        break;
                    case "is_item_in_position_to_delete":
                        bindHightlightToAction((PublishPhotoActionViewHolder) holder);
                        break;
                }
            }
        }
    }

    /**
     * Called when a drag begins; rebinding only the last item with "action_change" swaps the
     * action icon to delete without touching the photos.
     */
    public void initDragDrop() {
        isAnyItemDragging = true;
        notifyItemChanged(getItemCount() - 1, "action_change");
    }

    private void zoomOutFigure(PublishPhotoViewHolder holder) {
        Animation scaleDownAnimation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.zoom_out);
        holder.photoImageview.startAnimation(scaleDownAnimation);
    }

    /**
     * sky_blue while a dragged photo is over the delete position, dark_grey otherwise.
     */
    private void bindHightlightToAction(PublishPhotoActionViewHolder holder) {
        if (highlightAction)
            holder.actionLayout.setBackgroundResource(R.color.sky_blue);
        else
            holder.actionLayout.setBackgroundResource(R.color.dark_grey);
    }

    private void bindAddPhoto(PublishPhotoActionViewHolder holder) {
        if (isAnyItemDragging)
            holder.actionImageView.setImageResource(R.drawable.ic_delete);
        else {
            holder.actionImageView.setImageResource(R.drawable.ic_publish);
        }
    }

    private void bindPublishPhoto(PublishPhotoViewHolder publishPhotoViewHolder, int position) {
        // Clearing any earlier Glide request on this recycled image view keeps an older load from
        // landing on the newly bound photo.
        Glide.with(publishPhotoViewHolder.photoImageview).clear(publishPhotoViewHolder.photoImageview);
        PublishPhoto publishPhoto = publishPhotoList.get(position);
        // Three sources are tried in order. A photo-set image is loaded by the square image view
        // at width 360 with the draft figure and its crop. Otherwise an in-memory bitmap is shown,
        // cropped when crop info exists, and failing that Glide decodes the image URI.
        if (publishPhoto.getPhotoSetImage() != null) {
            publishPhotoViewHolder.photoImageview.loadUrl(publishPhoto.getPhotoSetImage().getBaseImageUrl())
                    .figure(PublishUtil.getDraftFigure())
                    .imageCropInfo(publishPhoto.getPhotoSetImage().getCropInfo())
                    .width(360)
                    .startPhotoset(publishPhoto.getPhotoSetImage());
        } else if (publishPhoto.getImageToUpload() != null) {
            Bitmap bitmap = publishPhoto.getImageToUpload();
            // The crop is applied at each bind; the bitmap stored on the photo stays uncropped.
            if (publishPhoto.getImageCropInfo() != null)
                bitmap = FigureUtils.getCroppedBitmap(bitmap, publishPhoto.getImageCropInfo());
            publishPhotoViewHolder.photoImageview.setImageBitmap(
                    bitmap
            );
        } else {
            // This request targets a CustomTarget rather than the image view, so the clear call
            // above does not cancel it; the check in onResourceReady guards against a stale holder
            // instead.
            Glide.with(publishPhotoViewHolder.itemView.getContext())
                    .asBitmap()
                    .load(publishPhoto.getImageUri())
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The decoded bitmap is kept on the PublishPhoto, so later binds take
                            // the in-memory branch instead of loading again.
                            publishPhoto.setImageToUpload(resource);
                            // The recycled holder may show another photo by now.
                            int current = publishPhotoViewHolder.getAdapterPosition();
                            // The == check compares the exact PublishPhoto object: a photo moved
                            // to another position still matches, but a different photo at the old
                            // position does not.
                            if (current != RecyclerView.NO_POSITION && current < publishPhotoList.size()
                                    && publishPhotoList.get(current) == publishPhoto) {
                                publishPhotoViewHolder.photoImageview.setImageBitmap(resource);
                            }
                        }

                        // Nothing to release here; the bitmap stays referenced by the
                        // PublishPhoto.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // For 4 photos with showAddPhoto true this returns 5, and the action cell sits at position
        // 4.
        return (publishPhotoList == null ? 0 : publishPhotoList.size()) + (showAddPhoto ? 1 : 0);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A target equal to the list size is the action cell's slot, so the move is ignored and a
        // photo never swaps into it.
        if (toPosition == publishPhotoList.size())
            return;
        // Adjacent swaps shift every item in between by one: moving from 0 to 2 on [A,B,C] gives
        // [B,C,A], not a swap of A and C.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(publishPhotoList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(publishPhotoList, i, i - 1);
            }
        }
        // Tracking the latest target keeps draggedItemPosition on the dragged photo, so the
        // zoom-out in onItemDropped hits the right cell.
        draggedItemPosition = toPosition;
        // notifyItemMoved animates the single move without rebinding, matching the list order
        // already changed above.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDelete(int position) {
        // The full refresh rebinds every remaining item, including the action cell.
        publishPhotoList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onItemDropped() {
        highlightAction = false;
        isAnyItemDragging = false;
        // The dragged photo plays its zoom-out, and the action cell gets back the publish icon;
        // both use payloads, so other items are not rebound.
        notifyItemChanged(draggedItemPosition, "zoom_out_figure");
        notifyItemChanged(getItemCount() - 1, "action_change");
    }

    @Override
    public void onAnyItemSelected(boolean isSelectedForDeletion) {
        // Both branches send the same payload; only the stored flag differs, and
        // bindHightlightToAction reads it when applying that payload.
        if (isSelectedForDeletion) {
            highlightAction = true;
            notifyItemChanged(getItemCount() - 1, "is_item_in_position_to_delete");
        } else {
            highlightAction = false;
            notifyItemChanged(getItemCount() - 1, "is_item_in_position_to_delete");
        }
    }

    /**
     * Holds one photo cell; ButterKnife.bind fills photoImageview from the item view in the
     * constructor.
     */
    static class PublishPhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.publishphoto_imageview)
        SquareImageView photoImageview;

        private PublishPhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the action cell; actionLayout's background shows the delete highlight and
     * actionImageView shows the add or delete icon.
     */
    static class PublishPhotoActionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.publishphotoaction_layout_action)
        SquareFrameLayout actionLayout;

        @BindView(R.id.publishphotoaction_imageview_actionlogo)
        ImageView actionImageView;

        private PublishPhotoActionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
