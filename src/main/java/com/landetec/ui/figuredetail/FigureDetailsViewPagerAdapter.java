/*
 * Feeds a pager one FigureDetailFragment per figure, built from that figure's id and the shared
 * selectCategory flag, with the list length as the page count.
 */
package com.landetec.ui.figuredetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.landetec.models.Figure;

import java.util.List;

public class FigureDetailsViewPagerAdapter extends FragmentPagerAdapter {

    private List<Figure> figures;

    private final boolean selectCategory;

    FigureDetailsViewPagerAdapter(FragmentManager fm, List<Figure> figures, boolean selectCategory) {
        super(fm);
        this.figures = figures;
        this.selectCategory = selectCategory;
    }

    @Override
    public Fragment getItem(int position) {
        return FigureDetailFragment.newInstance(figures.get(position).getId(), selectCategory);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return figures != null ? figures.size() : 0;
    }

    /**
     * POSITION_NONE tells the pager that every existing page is gone, so after
     * notifyDataSetChanged it drops and re-instantiates all pages instead of keeping them at their
     * old positions.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
