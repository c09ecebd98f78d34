/*
 * Shows the images of one figure in a zoomable pager. newInstance stores the figure id and the
 * starting image index as arguments. onCreatedAndBound injects a presenter with this fragment as
 * its view, asks it to load the figure, and attaches an empty FullScreenImagesPagerAdapter. When
 * the presenter delivers the figure, setFigureDetail fills the adapter from the figure's first
 * photo set and jumps to the stored index.
 */
package com.landetec.ui.fullscreen;

import android.os.Bundle;

import com.landetec.core.BaseFragment;
import com.landetec.customviews.PhotoViewPager;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.models.PhotoSet;
import com.landetec.models.PhotoSetImage;

import java.util.List;

import butterknife.BindView;

public class FullScreenFragment extends BaseFragment implements FullScreenContract.View {

    @BindView(R.id.fullscreen_viewpager_images)
    PhotoViewPager fullScreenImageViewPager;

    public static FullScreenFragment newInstance(String figureId, int figureItemIndex) {
        FullScreenFragment fragment = new FullScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("figure_id", figureId);
        bundle.putInt("figure_item_index", figureItemIndex);
        fragment.setArguments(bundle);

        return fragment;
    }

    FullScreenPresenter presenter;
    private FullScreenImagesPagerAdapter fullScreenImagesPagerAdapter;
    private int figureItemIndex;

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_full_screen;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        DaggerFullScreenComponent.builder()
                .appComponent(getApp().getAppComponent())
                .fullScreenModule(new FullScreenModule(this))
                .build()
                .inject(this);
        // getInt returns 0 when the argument is missing, so the pager then opens on the first
        // image.
        figureItemIndex = getArguments().getInt("figure_item_index");
        presenter.fetchFigureDetail(getArguments().getString("figure_id"));
        setupViewPager();
    }

    private void setupViewPager() {
        fullScreenImagesPagerAdapter = new FullScreenImagesPagerAdapter();
        fullScreenImageViewPager.setAdapter(fullScreenImagesPagerAdapter);
    }

    @Override
    public void setFigureDetail(Figure figure) {
        // Only the first photo set is shown; if it is null the view is left unchanged.
        PhotoSet photoSet = figure.getPhotoSets().get(0);
        if (photoSet != null) {
            List<PhotoSetImage> photoSetImages = photoSet.getPhotoSetImages();
            // The figure is set before the items because setItems calls notifyDataSetChanged,
            // which can create pages that read the figure.
            fullScreenImagesPagerAdapter.setFigure(figure);
            fullScreenImagesPagerAdapter.setItems(photoSetImages);
            // Done after setItems so the pager has pages to move to.
            fullScreenImageViewPager.setCurrentItem(figureItemIndex);
        }
    }
}
