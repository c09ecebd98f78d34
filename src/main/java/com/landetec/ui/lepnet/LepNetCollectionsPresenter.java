/*
 * Loads the signed-in user's collections from the network and gives the view one list sorted by
 * name. fetchCollections shows a loading dialog, runs the request on the IO scheduler and handles
 * the result on the Android main thread. There, onCollectionsFetched or onCollectionsFetchFailed
 * dismisses the dialog. On success, getCollections flattens each of the response's three role
 * maps, and the results are joined and sorted.
 */
package com.landetec.ui.lepnet;

import com.landetec.core.BasePresenter;
import com.landetec.models.lepnet.LepNetCollection;
import com.landetec.models.lepnet.LepNetCollectionResponse;
import com.landetec.models.lepnet.LepNetCollections;
import com.landetec.models.lepnet.LepNetUser;
import com.landetec.network.lepnet.LepNetApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LepNetCollectionsPresenter extends BasePresenter {

    private LepNetCollectionsContract.View view;
    private LepNetApi lepNetApi;

    LepNetCollectionsPresenter(LepNetCollectionsContract.View view, LepNetApi lepNetApi){
        this.view = view;
        this.lepNetApi = lepNetApi;
    }

    public void fetchCollections(LepNetUser lepNetUser) {
        this.view.showLoadingDialog();
        // lepNetUser must be non-null, because its username and token are read before any request
        // starts.
        lepNetApi.getCollections(lepNetUser.getUsername(), lepNetUser.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCollectionsFetched, this::onCollectionsFetchFailed);
    }

    // Moves the map's collections into a list, copying each key into the collection's id.
    public List<LepNetCollection> getCollections(HashMap<String, LepNetCollection> map){
        List<LepNetCollection> list = new ArrayList<>();
        // A null map gives an empty list, so a role with no map adds nothing to the result.
        if(map!=null) {
            Iterator<Map.Entry<String, LepNetCollection>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, LepNetCollection> entry = iterator.next();
                LepNetCollection collection = entry.getValue();
                collection.setId(entry.getKey());
                list.add(collection);

                // Removing each entry as it is read leaves the map passed in empty once the call
                // returns.
                iterator.remove();
            }
        }
        return list;
    }

    private void onCollectionsFetched(LepNetCollectionResponse lepNetCollectionResponse) {
        this.view.dismissLoadingDialog();
        LepNetCollections lepNetCollections = lepNetCollectionResponse.getLepNetCollections();

        List<LepNetCollection> lepNetCollectionList = new ArrayList<>();

        // Duplicates are not removed, so a collection present in two role maps is listed twice.
        // Collections.sort is stable, so equal names keep the admin, editor, super-admin order.
        lepNetCollectionList.addAll(getCollections(lepNetCollections.getCollAdminMap()));
        lepNetCollectionList.addAll(getCollections(lepNetCollections.getCollEditorMap()));
        lepNetCollectionList.addAll(getCollections(lepNetCollections.getSuperAdminMap()));

        // String.compareTo is case-sensitive, so "Zebra" sorts before "apple". A null collection
        // name makes the comparator throw.
        Collections.sort(lepNetCollectionList, (u1, u2) -> u1.getCollectionName().compareTo(u2.getCollectionName()));

        this.view.onCollectionsFetched(lepNetCollectionList);
    }

    private void onCollectionsFetchFailed(Throwable throwable) {
        // The error is passed to the view's throwable overload of dismissLoadingDialog.
        this.view.dismissLoadingDialog(throwable);
    }
}
