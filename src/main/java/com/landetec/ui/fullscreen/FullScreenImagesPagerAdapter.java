/*
 * Pages over a list of photo set images, creating one zoomable image view for each page the pager
 * asks for. setItems replaces the list and refreshes the pager. setFigure supplies the figure
 * passed to every image load, so it should be set before the items arrive. Each page's view also
 * serves as its key, which is how isViewFromObject and destroyItem find it.
 */
package com.landetec.ui.fullscreen;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landetec.customviews.ZoomableAsyncImageView;
import com.landetec.models.Figure;
import com.landetec.models.PhotoSetImage;

import java.util.ArrayList;
import java.util.List;

public class FullScreenImagesPagerAdapter extends PagerAdapter {

    /**
     * Owned by the adapter and starts empty, so getCount is 0 until setItems runs.
     */
    private List<PhotoSetImage> items = new ArrayList<>();
    private Figure figure;

    public FullScreenImagesPagerAdapter() {
    }

    public void setFigure(Figure figure) {
        this.figure = figure;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomableAsyncImageView imageView = new ZoomableAsyncImageView(container.getContext());
        imageView.setLayoutParams(new ViewPager.LayoutParams());
        // Each load takes the image's base URL, the figure and the image's crop info, with a fixed
        // width of 360; start begins the request.
        imageView.loadUrl(items.get(position).getBaseImageUrl())
                .figure(figure)
                .imageCropInfo(items.get(position).getCropInfo())
                .width(360).start();
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen; a null list makes addAll throw after the clear.
     */
    void setItems(List<PhotoSetImage> photoSetImages) {
        items.clear();
        items.addAll(photoSetImages);
        notifyDataSetChanged();
    }
}
