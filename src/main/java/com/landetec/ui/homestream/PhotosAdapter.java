/*
 * Recycler adapter that turns each Figure into a StreamFigureView and reports figure and category
 * taps to a listener. Each new holder copies the adapter's current size, text and corner settings,
 * and the figure shown is stored on the view as a tag so the click callbacks can read it back.
 * removeFigure drops the first item with a given id.
 */
package com.landetec.ui.homestream;

import android.view.View;
import android.view.ViewGroup;

import com.landetec.customviews.StreamFigureView;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.utils.adapter.SimpleRecyclerViewAdapter;
import com.landetec.utils.adapter.SimpleViewHolder;

import java.util.List;

public class PhotosAdapter extends SimpleRecyclerViewAdapter<Figure, PhotosAdapter.ViewHolderPhoto> {

    private OnClickListener listener;
    private int width;
    /**
     * setHeight sets both height and isFixedHeight, and no method clears isFixedHeight again.
     */
    private int height = 0;
    private boolean isFixedHeight = false;
    private boolean showText;
    private boolean isRadiusCorner = true;

    public PhotosAdapter(OnClickListener listener, boolean showText) {
        this.listener = listener;
        this.showText = showText;
    }

    public void setWidth(int width) {
        // Only holders created after this call see the new width; existing holders keep the value
        // they were built with.
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
        isFixedHeight = true;
    }

    public void setRadiusCorner(boolean isRadiusCorner) {
        this.isRadiusCorner = isRadiusCorner;
    }

    @Override
    public ViewHolderPhoto onCreateViewHolder(ViewGroup parent, int viewType) {
        StreamFigureView streamFigureView = new StreamFigureView(parent.getContext());
        streamFigureView.setListener(new StreamFigureView.StreamFigureViewListener() {
            @Override
            public void onFigureClicked() {
                if (listener != null) {
                    // The figure comes from the tag set in bindView, so it is the one this
                    // recycled view currently shows; the list passed along is the adapter's whole
                    // item list.
                    listener.onFigureClicked(getItems(), (Figure) streamFigureView.getTag(R.anim.figure));
                }
            }
            @Override
            public void onCategoryClicked() {
                if (listener != null) {
                    listener.onCategoryClicked((Figure) streamFigureView.getTag(R.anim.figure));
                }
            }
        });
        return new ViewHolderPhoto(streamFigureView, width, height, showText, isFixedHeight, isRadiusCorner);
    }

    public interface OnClickListener {
        void onFigureClicked(List<Figure> list, Figure photo);
        void onCategoryClicked(Figure photo);
    }

    public void removeFigure(String figureId) {
      List<Figure> figures = getItems();
      // Only the first item with a matching id is removed; if none matches, nothing changes.
      for(int i=0; i<figures.size(); i++) {
        if(figures.get(i).getId().equals(figureId)) {
          removeItem(figures.get(i));
          break;
        }
      }
    }

    /**
     * View Holder
     */

    static class ViewHolderPhoto extends SimpleViewHolder<Figure> {

        private int width;
        private int height;
        private boolean showText;
        private boolean isFixedHeight;
        private boolean isRadiusCorner;

        StreamFigureView streamFigureView;

        ViewHolderPhoto(View itemView, int width, int height, boolean showText, boolean isFixedHeight, boolean isRadiusCorner) {
            super(itemView);
            streamFigureView = (StreamFigureView) itemView;
            this.width = width;
            this.height = height;
            this.showText = showText;
            this.isFixedHeight = isFixedHeight;
            this.isRadiusCorner = isRadiusCorner;
        }

        @Override
        public void bindView(Figure photo, int position) {
            super.bindView(photo, position);
            // The tag is set before setFigure, keyed by R.anim.figure, and read back by the click
            // callbacks set up in onCreateViewHolder.
            itemView.setTag(R.anim.figure, photo);
            streamFigureView.setRadiusCorner(isRadiusCorner);
            streamFigureView.setFigure(photo, width, height, showText, isFixedHeight);
        }
    }
}
