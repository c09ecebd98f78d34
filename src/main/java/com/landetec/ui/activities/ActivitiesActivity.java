/*
 * Shows the signed-in user's activity feed in a vertical list and routes taps on its items to
 * other screens. On creation it builds a Dagger component that injects the presenter, creates the
 * adapter, and then asks the presenter to fetch the feed. The presenter answers through the
 * contract's view methods: it toggles the progress bar, and onActivitiesFetched fills the adapter
 * and marks the feed as read. Adapter callbacks open the profile or figure detail screens, or pass
 * an accepted category suggestion to the presenter. A category update triggers a fresh fetch.
 */
package com.landetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.Activity;
import com.landetec.models.Figure;
import com.landetec.models.User;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.utils.AuthManager;
import com.landetec.utils.FigureUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class ActivitiesActivity extends BaseActivity
        implements ActivitiesAdapter.ActivitiesAdapterListener, ActivitiesContract.View {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.activities_recyclerview) RecyclerView activitiesRecyclerView;
    @BindView(R.id.activities_loadingbar) ContentLoadingProgressBar loadingProgressBar;

    @Inject ActivitiesPresenter activitiesPresenter;

    private ActivitiesAdapter activitiesAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivitiesActivity.class);
    }

    @Override protected void onCreatedAndBound(@Nullable Bundle savedInstanceState) {
        // Injection has to run first, because activitiesPresenter stays null until inject(this)
        // returns; the module receives this activity as the view the presenter reports to.
        DaggerActivitiesComponent.builder()
                .appComponent(getApp().getAppComponent())
                .activitiesModule(new ActivitiesModule(this))
                .build()
                .inject(this);

        setupRecyclerView();
        // The adapter is created before the fetch starts, because onActivitiesFetched writes
        // straight into it.
        activitiesPresenter.fetchActivities();
    }

    @Override protected int getRootLayoutId() {
        return R.layout.activity_activities;
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        activitiesRecyclerView.setLayoutManager(linearLayoutManager);
        activitiesAdapter = new ActivitiesAdapter(this);
        activitiesRecyclerView.setAdapter(activitiesAdapter);
    }

    @Override public void showLoadingDialog() {
        loadingProgressBar.show();
    }

    @Override public void dismissLoadingDialog() {
        loadingProgressBar.hide();
    }

    // Re-fetch data when a category was updated
    @Override public void onFigureCategoryUpdated(String category, String figureId) {
        activitiesPresenter.fetchActivities();
    }

    /**
     * Runs after every fetch, including the ones triggered by category updates, so each one marks
     * the feed read and zeroes the count again.
     */
    @Override public void onActivitiesFetched(List<Activity> activities) {
        // Display activities
        activitiesAdapter.addActivities(activities);

        // Mark activities as read
        activitiesPresenter.markActivitiesRead();

        // Clear user's unseen count
        User user = AuthManager.getAuthenticatedUser(this);
        // The stored user is read, changed and written back as a whole, so the zero count persists
        // beyond this screen.
        user.setUnseenActivityCount(0);
        AuthManager.setAuthenticatedUser(this, user);
    }

    @OnClick(R.id.activities_tabelement_home) public void onHomeClick() {
        finish();
    }

    @Override public void onProfileClick(User user) {
        Intent intent = ProfileActivity.newIntent(this, user);
        startActivity(intent);
    }

    @Override public void onFigureClick(Figure figure) {
        // FigureUtils receives a one-element list holding only the tapped figure before the detail
        // screen opens.
        List<Figure> figureList = new ArrayList<>();
        figureList.add(figure);
        FigureUtils.setFigureList(figureList);
        Intent intent = FigureDetailActivity.newIntent(this, figure, false, false);
        startActivity(intent);
    }

    @Override public void onCommentClick(Figure figure) {
        List<Figure> figureList = new ArrayList<>();
        figureList.add(figure);
        FigureUtils.setFigureList(figureList);
        // Matches onFigureClick except that the first flag passed to
        // FigureDetailActivity.newIntent is true.
        Intent intent = FigureDetailActivity.newIntent(this, figure, true, false);
        startActivity(intent);
    }

    @Override public void onAcceptSuggestionClick(String figureRef, String category) {
        // The figure reference and the category are passed through unchanged; this method does not
        // refresh the list itself.
        activitiesPresenter.updateCategoryId(figureRef, category);
    }

    /**
     * Performs the same action as the home tab: it ends this screen.
     */
    @OnClick(R.id.activities_imagebutton_close) void onCloseClick() {
        finish();
    }
}
