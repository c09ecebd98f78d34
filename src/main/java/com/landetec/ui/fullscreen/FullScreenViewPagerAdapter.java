/*
 * Supplies one full-screen fragment per figure to a pager, in list order, and reports the list
 * size as the page count. Only the page whose figure id matches the selected figure receives the
 * stored item index; every other page starts at index 0.
 */
package com.landetec.ui.fullscreen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.landetec.models.Figure;

import java.util.List;

public class FullScreenViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Figure> figures;
    private final Figure selectedfigure;
    private final int selectedItemIndex;

    FullScreenViewPagerAdapter(FragmentManager fm, List<Figure> figures, Figure selectedfigure, int selectedItemIndex) {
        super(fm);
        this.figures = figures;
        this.selectedfigure = selectedfigure;
        this.selectedItemIndex = selectedItemIndex;
    }

    @Override
    public Fragment getItem(int position) {
        int index = 0;

        // Figures are matched by id, not by instance, so a separate Figure object with the same id
        // also receives the selected index.
        if (figures.get(position).getId().equals(selectedfigure.getId())) {
            index = selectedItemIndex;
        }

        return FullScreenFragment.newInstance(figures.get(position)
                .getId(), index);
    }

    @Override
    public int getCount() {
        return figures.size();
    }

}
