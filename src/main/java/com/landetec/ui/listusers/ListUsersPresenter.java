/*
 * Loads a user's followers or followings one page at a time and passes each page to the view, and
 * sends follow and unfollow requests. Both list calls share one offset and one has-more flag, so a
 * single instance pages through one list; mixing followers and followings calls would carry one
 * list's offset into the other. Network work runs on the io scheduler and results come back on the
 * Android main thread. The inherited isThereActiveRequest flag keeps page requests from
 * overlapping.
 */
package com.landetec.ui.listusers;

import com.landetec.core.BasePresenter;
import com.landetec.models.network.FollowingStreamResponse;
import com.landetec.network.ChromaApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ListUsersPresenter extends BasePresenter {

    private ListUsersContract.View view;

    private ChromaApi chromaApi;

    /**
     * Null until the first page arrives, so the first request sends no offset and later requests
     * send the server's next offset.
     */
    private Integer userOffset = null;
    /**
     * Starts true so the first request goes out; set false once the server reports no further
     * pages.
     */
    private Boolean hasMoreUser = true;

    ListUsersPresenter(ListUsersContract.View view, ChromaApi chromaApi){
        this.view = view;
        this.chromaApi = chromaApi;
    }

    public void getFollowers(String userId){
        // Skips the call when the last page is already loaded or a page request is still running.
        if(hasMoreUser && !isThereActiveRequest) {
            isThereActiveRequest = true;
            chromaApi.getFollowers(userId, userOffset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onUsersFetched(response), e -> onFailed(e));
        }
    }

    public void getFollowings(String userId){
        if(hasMoreUser && !isThereActiveRequest) {
            isThereActiveRequest = true;
            chromaApi.getFollowings(userId, userOffset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onUsersFetched(response), e -> onFailed(e));
        }
    }
    /**
     * Example: a first response with next offset 20 and more pages stores 20, so the next call
     * asks from 20. The flag is cleared only after the users reach the view.
     */
    private void onUsersFetched(FollowingStreamResponse response){
        hasMoreUser = response.getMeta().hasMore();
        userOffset = response.getMeta().getNextOffset();
        view.addUserList(response.getUsers());
        isThereActiveRequest = false;

    }

    /**
     * Not gated by isThereActiveRequest, so it can run alongside page loads.
     */
    public void followUser(String userId){
        chromaApi.followUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onFollowed(response), e -> onFailed(e));
    }

    public void unfollowUser(String userId){
        chromaApi.unfollowUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onUnfollowed(response), e -> onFailed(e));
    }

    private void onFollowed(Response<Void> response){

    }
    private void onUnfollowed(Response<Void> response){

    }

}
