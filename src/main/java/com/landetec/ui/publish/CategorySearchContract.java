/*
 * Defines the callback through which a category search screen receives results, together with the
 * query that produced them.
 */
package com.landetec.ui.publish;

import com.landetec.models.Category;
import com.landetec.mvp.MvpView;

import java.util.List;

public class CategorySearchContract {

    interface View extends MvpView {
        void onCategoriesLoaded(List<Category> categoryList, String query);
    }

}
