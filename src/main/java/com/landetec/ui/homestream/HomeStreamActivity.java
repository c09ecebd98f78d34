/*
 * Hosts the home screen: a toolbar, a bottom tab bar, a side drawer of streams, and one content
 * slot holding the following feed, the everything feed or a single stream's detail. Drawer
 * callbacks swap the fragment in that slot and set the toolbar title. Later handlers compare that
 * title text against string resources to decide which fragment to reach, so the title doubles as
 * the record of what is shown. Stream detail callbacks store the current stream id and detail,
 * which the follow, unfollow and edit buttons then use. Each resume and each user update event
 * refresh the avatar, tab labels and activity badge.
 */
package com.landetec.ui.homestream;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.landetec.core.BaseActivity;
import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.customviews.OnBoardingView;
import com.landetec.customviews.TabElementView;
import com.landetec.events.UserUpdatedEvent;
import com.landetec.lepsnap.R;
import com.landetec.models.User;
import com.landetec.models.network.StreamDetail;
import com.landetec.ui.activities.ActivitiesActivity;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.followingstream.FollowingStreamFragment;
import com.landetec.ui.profile.GetAuthUserService;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.ui.publish.PhotoSelectionActivity;
import com.landetec.ui.search.SearchActivity;
import com.landetec.ui.streams.FragmentStreams;
import com.landetec.ui.streams.StreamDetailFollowActionListener;
import com.landetec.ui.streams.StreamDetailFragment;
import com.landetec.ui.streams.streamsettings.StreamSettingsActivity;
import com.landetec.utils.AuthManager;
import com.landetec.utils.SharedPrefUtils;
import com.landetec.utils.UiUtils;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import io.intercom.android.sdk.Intercom;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeStreamActivity extends BaseActivity implements DrawerLayout.DrawerListener, FragmentStreams.StreamListener, StreamDetailFragment.StreamDetailListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, HomeStreamActivity.class);
    }

    /**
     * Drawer edge used by every open, close and isDrawerOpen call, so the streams button and the
     * onboarding shortcut act on the same drawer.
     */
    final private int SIDE = 3;
    final private int ICON_LABEL_LIMIT = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.stream_image_button)
    ImageButton streamImageButton;

    @BindView(R.id.stream_follow_image_button)
    ImageButton streamFollowImageButton;

    @BindView(R.id.stream_unfollow_image_button)
    ImageButton streamUnfollowImageButton;

    @BindView(R.id.stream_edit_image_button)
    ImageButton streamEditImageButton;

    @BindView(R.id.user_photo_big_image_view)
    CircleAsyncImageView userPhotoBigImageView;

    @BindView(R.id.user_photo_small_image_view)
    CircleAsyncImageView userPhotoSmallImageView;

    @BindView(R.id.intercom_image_button)
    ImageButton intercomImageButton;

    @BindView(R.id.activity_tab_element_view)
    TabElementView activityTabElementView;

    @BindView(R.id.home_stream_drawer_layout)
    DrawerLayout drawerLayout;

    @BindViews(R.id.tab_element_views)
    List<TabElementView> tabElementViews;

    @BindView(R.id.profile_tab_with_label_layout)
    FrameLayout profileTabWithLabelLayout;

    @BindView(R.id.profile_tab_without_label_layout)
    FrameLayout profileTabWithoutLabelLayout;
    /**
     * Set through setListener; while it is null, the follow and unfollow clicks do nothing.
     */
    private StreamDetailFollowActionListener listener;
    private StreamDetail streamDetail;
    /**
     * Written only by onStreamDetailFetched and not cleared when the content slot switches to a
     * feed.
     */
    private String streamId = null;
    /**
     * Lasts only as long as this instance; the stored preference is what stops the overlay on
     * later launches.
     */
    private boolean onBoardingPosted = false;

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Unregistered in onDestroy, so user update events reach this activity for its whole
        // lifetime, including while it is paused.
        EventBus.getDefault().register(this);
        // The first content is the following feed, matching the title set next. Title and fragment
        // must stay in step because later handlers find fragments by comparing the title text.
        replaceFragment(new FollowingStreamFragment(), FollowingStreamFragment.TAG);
        toolbarTitle.setText(R.string.following);
        // Starts a service with the signed-in user's id.
        refreshAuthUser();
        drawerLayout.addDrawerListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLabelActivated();
        checkActivityBadge();
    }

    private void checkLabelActivated() {
        // The preference has three states: unset, true or false. An unset value is stored as false
        // only once the user has more than one photo; otherwise it is treated as true without
        // being stored. Example: unset with 2 photos stores false and hides labels, while unset
        // with 1 photo shows labels and stays unset.
        var activated = (Boolean) SharedPrefUtils.getObject(this, "icon_labels_option", boolean.class);
        if (activated == null && AuthManager.getAuthenticatedUser(this).getPhotoCount() > 1) {
            activated = false;
            SharedPrefUtils.putObject(this, "icon_labels_option", activated);
        }

        boolean activatedBool = activated != null ? activated : true;
        // The choice is kept in AuthManager so that setUserPhoto, called at the end, picks the
        // matching profile tab layout.
        AuthManager.setShowLabel(activatedBool);
        if (AuthManager.showLabel()) {
            for (var item : tabElementViews) {
                item.showLabel();
            }
        } else {
            for (var item : tabElementViews) {
                item.hideLabel();
            }
        }
        setUserPhoto();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after onResume, so the avatar is loaded again once the label state is settled.
        setUserPhoto();
        showOnBoardingView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void showOnBoardingView() {
        Boolean homeInstruction = (Boolean) SharedPrefUtils.getObject(this, "home_instruction", boolean.class);
        // Shows the overlay only while the preference is unset and no overlay is already pending
        // from this instance.
        if (homeInstruction == null && !onBoardingPosted) {
            onBoardingPosted = true;
            // The handler uses the calling thread's looper, and the view positions are read when
            // the runnable runs after 2000 ms, not when it is posted.
            new Handler().postDelayed(() -> {
                var view = new OnBoardingView(this, "home");
                // The highlight centre x is the button's left edge plus half its width, y is the
                // status bar height plus half the toolbar height, and the radius is half the
                // toolbar height. Example: a button at x 16 and 48 wide, a 24 status bar and a 56
                // toolbar give centre (40, 52) and radius 28.
                view.setHighlightTarget((int)streamImageButton.getX() + streamImageButton.getWidth() / 2,
                        UiUtils.getStatusBarHeight(this) + toolbar.getHeight() / 2,
                        toolbar.getHeight() / 2);
                // Both listener callbacks remove this overlay from the drawer layout again.
                drawerLayout.addView(view);
                view.setBoardingViewListener(new OnBoardingView.OnBoardingViewListener() {
                    @Override
                    public void removeView() {
                        drawerLayout.removeView(view);
                    }

                    @Override
                    public void onStreamsDrawerActivated() {
                        drawerLayout.removeView(view);
                        // The shortcut in the overlay opens the same drawer as the streams button.
                        drawerLayout.openDrawer(SIDE);
                    }
                });

                // The flag is written only once the overlay has actually been added. Until this
                // runnable runs, later calls to showOnBoardingView do not post another one.
                SharedPrefUtils.putObject(this, "home_instruction", true);
            }, 2000);
        }
    }

    private void refreshAuthUser() {
        startService(GetAuthUserService.getIntent(this, AuthManager.getAuthenticatedUser(this).getId()));
    }

    private void setUserPhoto() {
        var authenticatedUser = AuthManager.getAuthenticatedUser(this);
        // With no signed-in user nothing changes. Otherwise exactly one of the two profile tab
        // layouts is visible, matching the label setting.
        if (authenticatedUser != null) {
            if (AuthManager.showLabel()) {
                // INVISIBLE rather than GONE keeps the hidden layout's space, so switching between
                // the two does not change the room they take.
                profileTabWithoutLabelLayout.setVisibility(View.INVISIBLE);
                profileTabWithLabelLayout.setVisibility(View.VISIBLE);
                userPhotoSmallImageView.removeCache();
                // The placeholder is shown before the load starts, and errorDrawable keeps that
                // same placeholder if the load fails.
                userPhotoSmallImageView.setImageResource(R.drawable.ic_avatar);
                userPhotoSmallImageView
                        .loadUrl(authenticatedUser.getAvatarImageUrl())
                        .width(36)
                        .errorDrawable(R.drawable.ic_avatar)
                        .start();
            } else {
                profileTabWithLabelLayout.setVisibility(View.INVISIBLE);
                profileTabWithoutLabelLayout.setVisibility(View.VISIBLE);
                userPhotoBigImageView.removeCache();
                userPhotoBigImageView.setImageResource(R.drawable.ic_avatar);
                userPhotoBigImageView
                        .loadUrl(authenticatedUser.getAvatarImageUrl())
                        .width(36)
                        .errorDrawable(R.drawable.ic_avatar)
                        .start();
            }
        }
    }

    @OnClick(R.id.stream_image_button)
    void onStreamsButtonClick() {
        if (drawerLayout.isDrawerOpen(SIDE))
            drawerLayout.closeDrawer(SIDE);
        else
            drawerLayout.openDrawer(SIDE);
    }

    @OnClick(R.id.intercom_image_button)
    void onIntercomButtonClick() {
        Intercom.client().displayMessenger();
    }

    /**
     * replace removes the previous content fragment, and the tag given here is what the
     * title-based lookups search for. commit only schedules the transaction, so the new fragment
     * is not found by tag until it runs.
     */
    private void replaceFragment(Fragment fragmentToReplaceWith, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_stream_fragment, fragmentToReplaceWith, tag)
                .commit();
    }

    @OnClick(R.id.toolbar)
    void onToolbarClick() {
        // Scroll-to-top applies only to the two feeds; when a stream title is shown, neither
        // string matches and the click does nothing.
        if (getString(R.string.following).equals(toolbarTitle.getText())) {
            var fragment = getSupportFragmentManager().findFragmentByTag(FollowingStreamFragment.TAG);
            if (fragment != null) {
                ((FollowingStreamFragment) fragment).scrollToTop();
            }
        }
        if (getString(R.string.everything).equals(toolbarTitle.getText())) {
            var fragment = getSupportFragmentManager().findFragmentByTag(HomeStreamFragment.TAG);
            if (fragment != null) {
                ((HomeStreamFragment) fragment).scrollToTop();
            }
        }
    }

    @OnClick({R.id.tab_element_view_profile, R.id.tab_element_view_profile_with_label})
    public void openUserProfile() {
        startActivity(ProfileActivity.newIntent(this, AuthManager.getAuthenticatedUser(this)));
    }

    @OnClick(R.id.tab_element_view_search)
    public void openSeach() {
        startActivity(SearchActivity.newIntent(this));
    }

    @OnClick(R.id.tab_element_view_new_streamdetail)
    public void openPublish() {
        startActivity(PhotoSelectionActivity.newIntent(this, null, 0, true));
    }

    @OnClick(R.id.tab_element_view_activity)
    public void openActivities() {
        startActivity(ActivitiesActivity.newIntent(this));
    }

    @OnClick(R.id.tab_element_view_categories)
    public void openCategories() {
        // The category screen learns whether the following feed is shown from the title text, and
        // gets the following label and a true flag only in that case.
        if (toolbarTitle.getText().equals(getString(R.string.following))) {
            startActivity(CategoryBrowsingActivity.newIntent(this, getString(R.string.following), null, true, null));
        } else {
            startActivity(CategoryBrowsingActivity.newIntent(this, null, null, false, null));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the feed fragment matching the current title receives the result; while a stream
        // detail is shown, neither lookup runs.
        if (getString(R.string.following).equals(toolbarTitle.getText())) {
            var fragment = getSupportFragmentManager().findFragmentByTag(FollowingStreamFragment.TAG);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (getString(R.string.everything).equals(toolbarTitle.getText())) {
            var fragment = getSupportFragmentManager().findFragmentByTag(HomeStreamFragment.TAG);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Stream settings were saved: refresh the title with the updated stream
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            // 1010 is the request code onStreamEditClick uses. The returned detail also replaces
            // the stored one, so a later edit starts from the saved settings.
            streamDetail = data.getParcelableExtra("stream_settings_data");
            toolbarTitle.setText(streamDetail.getName());
        }
    }

    @Subscribe
    public void onUserUpdatedEvent(UserUpdatedEvent userUpdatedEvent) {
        // Runs on every UserUpdatedEvent posted while this activity is registered, refreshing the
        // avatar and the unseen-activity badge.
        setUserPhoto();
        checkActivityBadge();
    }

    private void checkActivityBadge() {
        var user = AuthManager.getAuthenticatedUser(this);
        // A null or zero unseen count shows the plain icon with empty text. Any other count, for
        // example 3, shows the pink icon with the text "3".
        if (user.getUnseenActivityCount() == null || user.getUnseenActivityCount() == 0) {
            activityTabElementView.setLogo(R.drawable.ic_alert);
            activityTabElementView.setCountText("");
        } else {
            activityTabElementView.setLogo(R.drawable.ic_alert_pink);
            activityTabElementView.setCountText(String.valueOf(user.getUnseenActivityCount()));
        }
    }

    @OnClick(R.id.stream_follow_image_button)
    void onStreamFollowClick() {
        // streamId comes from the last onStreamDetailFetched, so it is null if no detail has been
        // fetched yet.
        if (listener != null)
            listener.followStream(streamId);
    }

    @OnClick(R.id.stream_unfollow_image_button)
    void onStreamUnfollowClick() {
        if (listener != null)
            listener.unfollowStream(streamId);
    }

    @OnClick(R.id.stream_edit_image_button)
    void onStreamEditClick() {
        // Nothing opens until a stream detail has been fetched; the result comes back to
        // onActivityResult under code 1010.
        if (streamDetail != null)
            startActivityForResult(StreamSettingsActivity.newIntent(this, streamDetail), 1010);
    }

    @Override
    public void onStreamClicked(String streamId, String streamTitle) {
        // The previous stream's buttons are hidden first; onStreamDetailFetched later shows the
        // one that fits the new stream.
        hideStreamFragmentTitleElements();
        // The messenger button stays hidden on a stream's detail until onFollowingClicked or
        // onEverythingClicked shows it again.
        intercomImageButton.setVisibility(View.GONE);
        replaceFragment(StreamDetailFragment.newInstance(streamId), StreamDetailFragment.TAG);
        drawerLayout.closeDrawers();
        toolbarTitle.setText(streamTitle);
    }

    @Override
    public void onFollowingClicked() {
        hideStreamFragmentTitleElements();
        replaceFragment(new FollowingStreamFragment(), FollowingStreamFragment.TAG);
        intercomImageButton.setVisibility(View.VISIBLE);
        drawerLayout.closeDrawers();
        toolbarTitle.setText(R.string.following);
    }

    @Override
    public void onEverythingClicked() {
        // Also hides any stream buttons left from a stream detail, as onFollowingClicked does.
        hideStreamFragmentTitleElements();
        replaceFragment(new HomeStreamFragment(), HomeStreamFragment.TAG);
        intercomImageButton.setVisibility(View.VISIBLE);
        drawerLayout.closeDrawers();
        toolbarTitle.setText(getResources().getString(R.string.main_title));
    }

    @Override
    public void onYouClicked() {
        startActivity(ProfileActivity.newIntent(this, AuthManager.getAuthenticatedUser(this)));
    }

    @Override
    public void onGettingStartedClicked() {
        drawerLayout.closeDrawers();
        // Opens the getting-started page in a custom tab with default styling.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse("https://docs.example/getting-started"));
    }

    @Override
    public void onTermsAndPrivacyClicked() {
        drawerLayout.closeDrawers();
        var parsedUrl = Uri.parse("http://app.example/terms");
        // If no activity can open the link, launchUrl throws ActivityNotFoundException and a short
        // snackbar reports a generic error instead.
        try {
            var builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.background));
            builder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.textColorPrimary));
            var customTabsIntent = builder.build();
            customTabsIntent.launchUrl(this, parsedUrl);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.an_error_occurred), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStreamDetailFetched(StreamDetail streamDetail) {
        streamId = streamDetail.getId();
        this.streamDetail = streamDetail;
        // Exactly one stream button is shown, in priority order: edit for the owner, even if the
        // owner also follows the stream, then unfollow if already followed, else follow. The
        // others were hidden by onStreamClicked.
        if (streamDetail.getOwner().getId().equals(AuthManager.getAuthenticatedUser(this).getId())) {
            streamEditImageButton.setVisibility(View.VISIBLE);
        } else if (streamDetail.isFollowedByAuthenticatedUser()) {
            streamUnfollowImageButton.setVisibility(View.VISIBLE);
        } else {
            streamFollowImageButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFollowActionDone(boolean isFollowing) {
        // Swaps follow and unfollow once the action completes; the edit button is left as it is.
        if (isFollowing) {
            streamFollowImageButton.setVisibility(View.GONE);
            streamUnfollowImageButton.setVisibility(View.VISIBLE);
        } else {
            streamUnfollowImageButton.setVisibility(View.GONE);
            streamFollowImageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called before every content switch so that no button from the previous stream remains.
     */
    private void hideStreamFragmentTitleElements() {
        streamFollowImageButton.setVisibility(View.GONE);
        streamUnfollowImageButton.setVisibility(View.GONE);
        streamEditImageButton.setVisibility(View.GONE);
    }

    public void setListener(StreamDetailFollowActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Each opening of the drawer reloads the stream list. The drawer fragment is found by
        // container id rather than by tag, and nothing happens if it is not attached.
        var streamsFragment = (FragmentStreams) getSupportFragmentManager().findFragmentById(R.id.home_stream_fragment_streams);
        if (streamsFragment != null) {
            streamsFragment.refreshStreams();
        }
    }

    /**
     * Only the drawer opening is acted on; this and the next two listener callbacks are required
     * by DrawerListener and do nothing.
     */
    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    protected int getRootLayoutId() {
        // Layout resource this activity supplies to BaseActivity.
        return R.layout.activity_home_stream;
    }
}
