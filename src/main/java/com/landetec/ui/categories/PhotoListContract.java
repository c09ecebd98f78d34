/*
 * Defines the callbacks a photo list presenter uses to deliver fetched figures and toggle the
 * loading indicator.
 */
package com.landetec.ui.categories;

import com.landetec.models.Figure;
import com.landetec.mvp.MvpView;

import java.util.List;

public class PhotoListContract {

  interface View extends MvpView {

    void figuresFetched(List<Figure> figures);

    void showLoading();

    void hideLoading();

  }
}
