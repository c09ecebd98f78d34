/*
 * Screen listing the users who liked a figure. onCreatedAndBound injects the presenter, sets up
 * the list, then asks the presenter for likes using the figure id from the launching intent.
 * Results come back through onLikesFetched and are appended to the adapter. Row taps and follow
 * buttons arrive through the adapter listener callbacks, which either open a profile or pass the
 * user id to the presenter.
 */
package com.landetec.ui.likes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.User;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.profile.ProfileActivity;

import java.util.List;

import javax.inject.Inject;

public class LikesActivity extends BaseActivity implements LikesAdapter.LikesAdapterListener, LikesContract.View {

	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.likes_recyclerview) RecyclerView likerUsersRecyclerView;

	@Inject LikesPresenter likesPresenter;

	private LikesAdapter likesAdapter;

	/**
	 * The id is stored under the "figure_id" extra, the same key onCreatedAndBound reads back.
	 * Changing one side without the other yields a null id.
	 */
	public static Intent newIntent(Context context, String figureId) {
		Intent intent = new Intent(context, LikesActivity.class);
		intent.putExtra("figure_id", figureId);
		return intent;
	}

	@Override protected void onCreatedAndBound(Bundle savedInstanceState) {
		// Injection must run first, since likesPresenter stays null until inject returns and it is
		// used at the end of this method.
		DaggerLikesComponent.builder()
				.appComponent(getApp().getAppComponent())
				.likesModule(new LikesModule(this))
				.build()
				.inject(this);

		toolbar.setNavigationOnClickListener(view -> {
			finish();
		});

		// The adapter has to exist before fetchLikes, because a response delivered to
		// onLikesFetched calls addUsers on it.
		setupRecyclerView();

		likesPresenter.fetchLikes(getIntent().getStringExtra("figure_id"));
	}

	private void setupRecyclerView() {
		LinearLayoutManager likesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		likerUsersRecyclerView.setLayoutManager(likesLayoutManager);

		likesAdapter = new LikesAdapter(this);
		likerUsersRecyclerView.setAdapter(likesAdapter);
	}

	@OnClick(R.id.likes_layout_home)
	void onHomeClick() {
		Intent homeIntent = HomeStreamActivity.newIntent(this);
		// CLEAR_TOP together with SINGLE_TOP returns to an existing home screen in the back stack,
		// removing the activities above it, instead of stacking a new copy.
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(homeIntent);
	}

	@Override protected int getRootLayoutId() {
		return R.layout.activity_likes;
	}

	/**
	 * Results are appended to whatever the adapter already holds, not swapped in as a replacement.
	 */
	@Override public void onLikesFetched(List<User> likerUsers) {
		likesAdapter.addUsers(likerUsers);
	}

	@Override public void onProfileClick(User user) {
		startActivity(ProfileActivity.newIntent(this, user));
	}

	@Override public void onFollow(User user) {
		likesPresenter.followUser(user.getId());
	}

	@Override public void onUnfollow(User user) {
		likesPresenter.unfollowUser(user.getId());
	}
}
