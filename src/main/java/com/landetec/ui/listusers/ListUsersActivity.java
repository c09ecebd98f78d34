/*
 * Screen that shows the followers or the followings of one user in a vertical list that loads more
 * on scroll. It reads USER_ID and USER_LIST_TYPE from the launching intent, injects its presenter,
 * and asks the presenter for the matching list on creation and again whenever the scroll listener
 * reports the end. The presenter answers through addUserList, which appends rows to
 * ListUsersAdapter or shows an empty state. Row taps come back here as follow, unfollow, profile
 * and figure callbacks.
 */
package com.landetec.ui.listusers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.models.User;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.adapter.RecyclerViewPaginationListener;

import java.util.List;

import javax.inject.Inject;

public class ListUsersActivity extends BaseActivity implements ListUsersAdapter.ListUsersAdapterListener, ListUsersContract.View {

    @BindView(R.id.listusers_imageview_close) ImageView listUsersImageViewClose;
    @BindView(R.id.listusers_imageview_emptyicon) ImageView listUsersImageViewEmptyIcon;
    @BindView(R.id.listusers_recyclerview) RecyclerView listUsersRecyclerView;
    @BindView(R.id.listusers_textview_emptytext) TextView listUsersTextViewEmpty;

    private ListUsersAdapter listUsersAdapter;
    private String activityUserListType;

    @Inject
    ListUsersPresenter listUsersPresenter;

    /**
     * These extra keys must match the ones read in onCreatedAndBound and onScrolledEnd. listType
     * should be "followers" or "followings"; any other value makes the screen request nothing.
     */
    public static Intent newIntent(Context packageContext, String userId, String listType){
        Intent i = new Intent(packageContext, ListUsersActivity.class);
        i.putExtra("USER_ID", userId);
        i.putExtra("USER_LIST_TYPE", listType);
        return i;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection runs first so that listUsersPresenter is set before anything below uses it.
        // The module receives this activity as the contract view.
        DaggerListUsersComponent.builder()
                .appComponent(getApp().getAppComponent())
                .listUsersModule(new ListUsersModule(this))
                .build()
                .inject(this);

        // The adapter must exist before the presenter is asked for data, because addUserList
        // writes into it.
        setupRecyclerView();

        this.activityUserListType = getIntent().getStringExtra("USER_LIST_TYPE");

        // equals is called on the extra itself, so the intent must carry USER_LIST_TYPE.
        if(activityUserListType.equals("followers")){
            listUsersPresenter.getFollowers(getIntent().getStringExtra("USER_ID"));
        }
        else if(activityUserListType.equals("followings")){
            listUsersPresenter.getFollowings(getIntent().getStringExtra("USER_ID"));
        }
    }

    @OnClick(R.id.listusers_imageview_close)
    void onCloseClick(){
        finish();
    }

    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listUsersRecyclerView.setLayoutManager(layoutManager);

        listUsersAdapter = new ListUsersAdapter(this);
        listUsersRecyclerView.setAdapter(listUsersAdapter);

        // onScrolledEnd is passed to the pagination listener together with the layout manager.
        // Later loads therefore reuse the same presenter calls as the first load.
        listUsersRecyclerView.addOnScrollListener(new RecyclerViewPaginationListener(layoutManager, this::onScrolledEnd));
    }

    public void openFigureDetails(List<Figure> figures, Figure figure){

        // The whole list goes into FigureUtils, while the intent carries only the chosen figure
        // and two false flags.
        FigureUtils.setFigureList(figures);

        Intent figureDetailActivity = FigureDetailActivity.newIntent(
                ListUsersActivity.this,
                figure,
                false,
                false
        );
        // Request code 1001 identifies this launch when the result comes back to onActivityResult.
        startActivityForResult(figureDetailActivity, 1001);
    }

    /**
     * Repeats the first request with the same user id and no offset, so which page comes back is
     * decided by the presenter.
     */
    public void onScrolledEnd(){
        if(activityUserListType.equals("followers")){
            listUsersPresenter.getFollowers(getIntent().getStringExtra("USER_ID"));
        }
        else if(activityUserListType.equals("followings")){
            listUsersPresenter.getFollowings(getIntent().getStringExtra("USER_ID"));
        }
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_list_users;
    }

    @Override
    public void onFollowClick(String userId){
        listUsersPresenter.followUser(userId);
    }

    @Override
    public void onUnfollowClick(String userId){
        listUsersPresenter.unfollowUser(userId);
    }

    @Override
    public void onUserClick(User user) {
        startActivity(ProfileActivity.newIntent(this, user));
    }

    @Override
    public void onFigureClick(List<Figure> figures, Figure figure) {
        openFigureDetails(figures, figure);
    }


    /**
     * An empty batch shows the empty state when the list has no rows yet. Only the followings case also
     * shows the icon.
     */
    @Override
    public void addUserList(List<User> users) {

        // A non-empty batch is appended after the rows already shown. For example, 20 rows and
        // then a batch of 5 gives rows 0 to 24.
        if(!users.isEmpty()){
            listUsersAdapter.addUsers(users);
        }
        else if(listUsersAdapter.getItemCount() == 0){
            if(activityUserListType.equals("followings")){
                listUsersTextViewEmpty.setText(getString(R.string.find_authors_to_follow));
                listUsersImageViewEmptyIcon.setVisibility(View.VISIBLE);
                listUsersTextViewEmpty.setVisibility(View.VISIBLE);
            }
            else if(activityUserListType.equals("followers")){
                listUsersTextViewEmpty.setText(getString(R.string.no_followers_yet));
                listUsersTextViewEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
