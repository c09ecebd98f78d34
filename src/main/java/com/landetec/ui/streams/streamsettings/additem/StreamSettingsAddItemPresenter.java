/*
 * Runs user and category searches against the v2 API for the add-item screen and passes each
 * result list to the view. Both searches share one Disposable, so starting either search cancels
 * whatever search is still pending, of either kind. Only the latest request can reach the view.
 * Network work runs on the io scheduler, results arrive on the Android main thread, and errors go
 * to onFailed.
 */
package com.landetec.ui.streams.streamsettings.additem;

import com.landetec.core.BasePresenter;
import com.landetec.models.Category;
import com.landetec.models.User;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StreamSettingsAddItemPresenter extends BasePresenter {

    private Disposable disposable;
    private StreamSettingsAddItemContract.View view;
    private ChromaApiV2 chromaApiV2;
    private ChromaApi chromaApi;

    StreamSettingsAddItemPresenter(StreamSettingsAddItemContract.View view, ChromaApiV2 chromaApiV2, ChromaApi chromaApi) {
        this.view = view;
        this.chromaApiV2 = chromaApiV2;
        this.chromaApi = chromaApi;
    }

    public void searchUser(String name) {
        // Disposing first drops a stale response: typing "ab" and then "abc" delivers only the
        // list for "abc".
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = chromaApiV2.searchUsers(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUsersFetched, throwable -> onFailed(throwable));
    }

    private void onUsersFetched(List<User> userList) {
        view.showFetchedUsers(userList);
    }

    public void searchCategory(String name) {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = chromaApiV2.searchCategories(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCategoriesFetched, throwable -> onFailed(throwable));
    }

    private void onCategoriesFetched(List<Category> categoryList) {
        view.showFetchedCategories(categoryList);
    }
}
