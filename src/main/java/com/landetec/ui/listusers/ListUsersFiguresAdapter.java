/*
 * Horizontal strip of one user's latest figures, shown inside each ListUsersAdapter row. It
 * displays the list it is given without changing it and loads each image through AsyncImageView's
 * builder. A tap reads the holder's current position and reports both the whole list and the
 * tapped figure to the listener, which ListUsersAdapter turns into onFigureClick.
 */
package com.landetec.ui.listusers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.utils.PrismUtils;
import com.landetec.utils.Utils;

import java.util.List;

public class ListUsersFiguresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Figure> figures;

    private ListUsersPhotosAdapterListener listener;

    static class ListUsersPhotosViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.listuserfigure_imageview) AsyncImageView figureImageView;

        private ListUsersPhotosViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ListUsersFiguresAdapter(List<Figure> figures, ListUsersPhotosAdapterListener listener) {
        // The list is held by reference and must not be null, since getItemCount calls size on it.
        this.figures = figures;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_user_figure, parent, false);
        final ListUsersPhotosViewHolder holder = new ListUsersPhotosViewHolder(itemView);

        holder.figureImageView.setOnClickListener(v -> {
            final int position = holder.getAdapterPosition();
            // NO_POSITION is skipped so a tap on a row being removed does not index into the list.
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onFigureClicked(figures, figures.get(position));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Figure figure = figures.get(position);
        ListUsersPhotosViewHolder listUsersPhotosViewHolder = (ListUsersPhotosViewHolder) holder;

        // Every option comes from the figure except the fixed width of 124. start is called last,
        // after all options are set.
        listUsersPhotosViewHolder.figureImageView
                .loadUrl(figure.getBaseImageUrl())
                .figure(figure)
                .imageCropInfo(figure.getImageCropInfo())
                .width(124)
                .dominantColor(Utils.getDominantColor(figure.getDominantColor()))
                .loadedBackgroundColor(PrismUtils.getLoadedBackgroundColor(holder.itemView.getContext(), figure))
                .start();
    }

    @Override
    public int getItemCount() {
        return figures.size();
    }

    public interface ListUsersPhotosAdapterListener {
        void onFigureClicked(List<Figure> figures, Figure figure);
    }

}
