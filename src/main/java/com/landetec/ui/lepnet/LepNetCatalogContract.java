/*
 * Contract for the catalog screen: beyond MvpView, the view must accept the non-null Category
 * found by a catalog number lookup.
 */
package com.landetec.ui.lepnet;

import android.support.annotation.NonNull;

import com.landetec.models.Category;
import com.landetec.mvp.MvpView;

public class LepNetCatalogContract {
    interface View extends MvpView {
        void onCategoryFound(@NonNull Category category);
    }
}
