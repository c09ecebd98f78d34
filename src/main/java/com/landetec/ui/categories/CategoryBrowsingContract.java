/*
 * Defines the callbacks the browsing presenter drives on its screen: breadcrumbs, category lists,
 * fetched details and turning swiping on or off.
 */
package com.landetec.ui.categories;

import com.landetec.models.Category;
import com.landetec.mvp.MvpView;

public class CategoryBrowsingContract {
    interface View extends MvpView {
        void setBreadcrumbs(Category category);
        void setCategories(Category category);
        void categoryDetailFetched(Category category);
        void toggleSwipe(boolean enabled);
    }
}
