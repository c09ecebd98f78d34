/*
 * Defines the one callback the full-screen presenter uses to hand a loaded figure to its view.
 */
package com.landetec.ui.fullscreen;

import com.landetec.models.Figure;
import com.landetec.mvp.MvpView;

public class FullScreenContract {

    interface View extends MvpView {
        void setFigureDetail(Figure figure);
    }
}
