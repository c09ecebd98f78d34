/*
 * Runs the likes screen's network calls. Each request is subscribed on the IO scheduler and
 * observed on the Android main thread, so results reach the view on the UI thread. Fetched likes
 * go to the view. Successful follow and unfollow responses trigger nothing, and errors from all
 * three requests go to onFailed.
 */
package com.landetec.ui.likes;

import com.landetec.core.BasePresenter;
import com.landetec.models.network.GetFigureLikesResponse;
import com.landetec.network.ChromaApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Response;

public class LikesPresenter extends BasePresenter {

	private LikesContract.View view;
	private ChromaApi chromaApi;

	@Inject LikesPresenter(LikesContract.View view, ChromaApi chromaApi) {
		this.view = view;
		this.chromaApi = chromaApi;
	}

	/**
	 * Observing on the main thread lets onLikesFetched pass the list straight to the view, which
	 * appends it to its adapter.
	 */
	public void fetchLikes(String figureId) {
		chromaApi.getFigureLikes(figureId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onLikesFetched, this::onFailed);
	}

	private void onLikesFetched(GetFigureLikesResponse getFigureLikesResponse) {
		view.onLikesFetched(getFigureLikesResponse.getLikes());
	}

	public void followUser(String userId) {
		chromaApi.followUser(userId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onFollowed, this::onFailed);
	}

	public void unfollowUser(String userId) {
		chromaApi.unfollowUser(userId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onUnfollowed, this::onFailed);
	}

	/**
	 * Success needs no UI change, because the adapter already flipped the user's follow state
	 * before the request was made.
	 */
	private void onFollowed(Response<Void> voidResponse) {}

	private void onUnfollowed(Response<Void> voidResponse) {}
}
