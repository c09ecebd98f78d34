/*
 * Defines the single callback through which a fetched category's children reach the list screen.
 */
package com.landetec.ui.categories;

import com.landetec.models.Category;
import com.landetec.mvp.MvpView;

public class CategoryListContract {
    interface View extends MvpView {
        void onCategoryFetched(Category parentCategoryList);
    }
}
