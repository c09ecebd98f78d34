/*
 * Contract through which the collections screen receives the fetched collection list.
 */
package com.landetec.ui.lepnet;

import com.landetec.models.lepnet.LepNetCollection;
import com.landetec.mvp.MvpView;

import java.util.List;

public class LepNetCollectionsContract {
    interface View extends MvpView {
        void onCollectionsFetched(List<LepNetCollection> lepNetCollections);
    }
}
