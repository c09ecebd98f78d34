/*
 * Defines the map screen's view role, which receives each page of fetched place figures.
 */
package com.landetec.ui.mapview;

import com.landetec.models.Figure;
import com.landetec.mvp.MvpView;

import java.util.List;

public class MapViewContract {

  interface View extends MvpView {
    void placeFiguresFetched(List<Figure> figures);
  }
}
