/*
 * Declares the view callback through which the presenter delivers clusters tile text.
 */
package com.landetec.ui.categories;

import com.landetec.mvp.MvpView;

public class CategoryBrowseContract {

    interface View extends MvpView {

        void clustersTileFetched(String clusters);

    }
}
