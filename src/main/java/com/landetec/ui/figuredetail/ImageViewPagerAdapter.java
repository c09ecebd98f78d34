/*
 * Shows a list of photo-set images as swipeable pages, each an AsyncImageView created on demand
 * and added straight to the pager container. The page view is itself the key object, which is why
 * isViewFromObject compares by identity and destroyItem just removes it. setFigure should run
 * before pages are built, because each page loads with the current figure and passes it to the
 * click listener.
 */
package com.landetec.ui.figuredetail;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landetec.customviews.AsyncImageView;
import com.landetec.models.Figure;
import com.landetec.models.PhotoSetImage;

import java.util.ArrayList;
import java.util.List;

class ImageViewPagerAdapter extends PagerAdapter {
    private List<PhotoSetImage> items = new ArrayList<>();
    private ImageViewPagerAdapterListener imageViewPagerAdapterListener;
    private Figure figure;

    public interface ImageViewPagerAdapterListener {
        void onImageClicked(Figure figure, int index);
    }

    public void setFigure(Figure figure) {
        this.figure = figure;
    }

    public void setImageViewPagerAdapterListener(ImageViewPagerAdapterListener imageViewPagerAdapterListener) {
        this.imageViewPagerAdapterListener = imageViewPagerAdapterListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AsyncImageView imageView = new AsyncImageView(container.getContext());
        imageView.setLayoutParams(new ViewPager.LayoutParams());
        PhotoSetImage photoSetImage = items.get(position);
        imageView.loadUrl(photoSetImage.getBaseImageUrl())
                .figure(figure)
                .imageCropInfo(photoSetImage.getCropInfo()).width(360)
                .startPhotoset(photoSetImage);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        container.addView(imageView);
        // The reported index is the image's position in the figure's first photo set, found by
        // indexOf, not the pager position. It is -1 when the image is not in that list, and figure
        // must be non-null by the time of the click.
        imageView.setOnClickListener(v -> {
            if (imageViewPagerAdapterListener != null) {
                imageViewPagerAdapterListener.onImageClicked(figure, figure.getPhotoSets().get(0).getPhotoSetImages().indexOf(photoSetImage));
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Copies into the adapter's own list instead of keeping the caller's, so later changes to the
     * caller's list do not alter the pages until setItems runs again.
     */
    void setItems(List<PhotoSetImage> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
