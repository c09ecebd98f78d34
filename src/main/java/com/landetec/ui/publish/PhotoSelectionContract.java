/*
 * Declares the single screen callback the presenter uses to deliver a fetched Category, on top of
 * MvpView.
 */
package com.landetec.ui.publish;

import com.landetec.models.Category;
import com.landetec.mvp.MvpView;

public class PhotoSelectionContract {
  interface View extends MvpView {
    void onCategoryDetailsFetched(Category category);
  }
}
