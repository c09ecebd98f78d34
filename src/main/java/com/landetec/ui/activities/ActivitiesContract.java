/*
 * Groups the view callbacks the presenter uses: fetched activities, and a completed figure
 * category update.
 */
package com.landetec.ui.activities;

import com.landetec.models.Activity;
import com.landetec.mvp.MvpView;

import java.util.List;

public class ActivitiesContract {
    interface View extends MvpView {
        void onActivitiesFetched(List<Activity> activities);

        /**
         * The suggested category id comes before the figure id here, the reverse of the adapter
         * listener's order.
         */
        void onFigureCategoryUpdated(String suggestedCategoryId, String currentFigureId);
    }
}
