/*
 * Declares the two callbacks a figure detail view must implement to receive a Figure.
 */
package com.landetec.ui.figuredetail;

import com.landetec.models.Figure;
import com.landetec.mvp.MvpView;

class FigureDetailContract {

  interface View extends MvpView {
    void setFigureDetail(Figure figure);

    void onFigureFetched(Figure figure);
  }
}
