/*
 * Callbacks through which the presenter delivers a fresh photo list, a further page, or a load
 * failure to its view.
 */
package com.landetec.ui.homestream;

import com.landetec.models.Figure;
import com.landetec.mvp.MvpView;

import java.util.List;

public interface HomeStreamContract {

    interface View extends MvpView {

        void onFailedToGetPhotos();

        void setPhotos(List<Figure> photos);

        void addPhotos(List<Figure> photos);
    }
}
