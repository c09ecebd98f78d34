/*
 * Callbacks the publish-info presenter makes on its screen after delete, update, publish and
 * previous-entry requests; the loading-dialog calls come from MvpView.
 */
package com.landetec.ui.publish;

import com.landetec.models.network.GetFigureDetailsResponse;
import com.landetec.mvp.MvpView;

public class PublishInfoFieldsContract {

    interface View extends MvpView {

        void figureDeleted();

        void updated();

        void published();

        void previousEntryFetchFailed();

        void previousEntryAttributesFetched(GetFigureDetailsResponse response);

    }

}
