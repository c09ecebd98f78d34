/*
 * Shows figures full screen in a swipeable pager, opening on the figure and image chosen by the
 * caller. The activity is started through newIntent, and onCreatedAndBound reads those extras back
 * after injecting its dependencies with itself as the view. The pager pages over the list returned
 * by FigureUtils.getFigureList through a FullScreenViewPagerAdapter that is given the selected
 * figure and image index. The current page is then set to the selected figure's position in that
 * list.
 */
package com.landetec.ui.fullscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.landetec.core.BaseActivity;
import com.landetec.customviews.PhotoViewPager;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.utils.FigureUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FullScreenActivity extends BaseActivity implements FullScreenContract.View {

    @BindView(R.id.fullscreen_viewpager_images)
    PhotoViewPager imagesViewPager;

    /**
     * The extra keys here must match those read in onCreatedAndBound; the Figure travels as a
     * Parcelable.
     */
    public static Intent newIntent(Context context, Figure figure, int figureImageIndex) {
        Intent intent = new Intent(context, FullScreenActivity.class);
        intent.putExtra("selectedFigure", figure);
        intent.putExtra("figure_image_index", figureImageIndex);
        return intent;
    }

    FullScreenPresenter fullScreenPresenter;

    private FullScreenViewPagerAdapter fullScreenViewPagerAdapter;

    private int fullScreenImageIndex = 0;
    private List<Figure> figures;
    private Figure selectedFigure;
    private int figureImageIndex;

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_full_screen;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // The module wraps this activity as the contract view, so the injected presenter reports
        // back to it.
        DaggerFullScreenComponent.builder()
                .appComponent(getApp().getAppComponent())
                .fullScreenModule(new FullScreenModule(this))
                .build()
                .inject(this);
        Intent intent = getIntent();
        selectedFigure = intent.getParcelableExtra("selectedFigure");
        // Defaults to image 0 when the extra is absent.
        figureImageIndex = intent.getIntExtra("figure_image_index", 0);
        figures = FigureUtils.getFigureList();
        setupPagerAdapter();
    }

    /**
     * Linear search that matches by id. It falls back to 0 when no id matches; for example, a
     * selected id that is absent from a 5-item list opens the first page. The method needs
     * figures, the selected figure and its id to be non-null.
     */
    private int getFigureIndex(Figure figure) {
        for (int i = 0; i < figures.size(); i++) {
            if (figure.getId().equals(figures.get(i).getId())) {
                return i;
            }
        }
        return 0;
    }

    private void setupPagerAdapter() {
        fullScreenViewPagerAdapter = new FullScreenViewPagerAdapter(getSupportFragmentManager(), figures, selectedFigure, figureImageIndex);
        imagesViewPager.setAdapter(fullScreenViewPagerAdapter);
        // Set after the adapter is attached so that the pager has pages to move to.
        imagesViewPager.setCurrentItem(getFigureIndex(selectedFigure));
    }

    @Override
    public void setFigureDetail(Figure figure) {

    }

    /**
     * Closing takes the same path as the back key.
     */
    @OnClick(R.id.fullscreen_imagebutton_close)
    void onCloseClick() {
        onBackPressed();
    }
}
