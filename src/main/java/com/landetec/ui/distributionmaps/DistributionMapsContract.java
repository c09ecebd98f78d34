/*
 * Declares the view callbacks the distribution maps presenter uses to deliver paged cluster
 * figures and raw tile JSON.
 */
package com.landetec.ui.distributionmaps;

import com.landetec.models.Figure;
import com.landetec.mvp.MvpView;

import java.util.List;

public class DistributionMapsContract {

    interface View extends MvpView {

        void clusterFiguresFetched(List<Figure> figureList);

        void clustersTileFetched(String itemsTileJson);
    }
}
