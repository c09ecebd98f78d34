/*
 * Full-screen pager over the shared figure list from FigureUtils, opened at the figure passed in
 * the intent, with a bottom bar showing like and comment counts for the current page.
 * updateBottomBar rebuilds that bar from the current figure on start and on each page change, and
 * onLikeClicked later reads the count back from the bar's text view, so the two must agree on its
 * format. A like or unlike updates the bar at once and also calls the presenter, FigureUtils and
 * EventBus. Comment events from EventBus refresh the comment count, the pull-back gesture closes
 * the screen, and a one-time hint overlays the pager on the first visit.
 */
package com.landetec.ui.figuredetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.landetec.core.BaseActivity;
import com.landetec.core.OptionsBottomSheet;
import com.landetec.customviews.OnBoardingView;
import com.landetec.customviews.TabElementView;
import com.landetec.events.CommentDeletedEvent;
import com.landetec.events.CommentEvent;
import com.landetec.events.LikeEvent;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.comment.CommentsActivity;
import com.landetec.ui.likes.LikesActivity;
import com.landetec.utils.AuthManager;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.PrismUtils;
import com.landetec.utils.ShareFigureUtils;
import com.landetec.utils.SharedPrefUtils;

import java.util.List;

import ooo.oxo.library.widget.PullBackLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FigureDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, FigureDetailContract.View, FigureDetailFragment.FigureDetailFragmentListener, PullBackLayout.Callback {

    private FigureDetailsViewPagerAdapter adapter;

    ImageView likeImageView;
    FigureDetailPresenter presenter;
    ViewPager figureDetailsViewPager;
    TextView likeCountTextView;
    PullBackLayout pullBackLayout;
    LinearLayout rootLayout;
    ImageView closeImageView;
    FrameLayout pullbackContainerLayout;
    LinearLayout bottomBarLayout;
    TabElementView likeTabElementView;
    RelativeLayout likeRelativeLayout;
    LinearLayout bottomBarRootLayout;
    String categoryId = null;
    View bottomLineView;
    TabElementView commentTabElementView;
    private List<Figure> figures;
    boolean redirectToCommentAfterDetailFetched = false;
    private boolean isAuthenticatedUserFigure = false;
    private final Handler onBoardingHandler = new Handler();

    public FigureDetailActivity() {
        // Required empty constructor
    }

    /**
     * The figure itself goes under the key default_position; setupViewPager looks up its index by
     * id in the shared list, so it must be non-null.
     */
    public static Intent newIntent(Context context, Figure defaultFigure, boolean redirectToCommentAfterDetailFetched, boolean showCategory) {
        Intent intent = new Intent(context, FigureDetailActivity.class);
        intent.putExtra("default_position", defaultFigure);
        intent.putExtra("direct_to_comment", redirectToCommentAfterDetailFetched);
        intent.putExtra("select_category", showCategory);
        return intent;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {

        // Injection must happen before anything below touches presenter; the module gets this
        // activity as the view.
        DaggerFigureDetailComponent.builder()
                .appComponent(getApp().getAppComponent())
                .figureDetailModule(new FigureDetailModule(this))
                .build()
                .inject(this);

        // Undone in onDestroy; without registering, the comment event handlers below would never
        // be called.
        EventBus.getDefault().register(this);

        pullBackLayout.setCallback(this);

        setupViewPager();

        // Only a fresh launch reads the redirect flag from the intent; after recreation the field
        // keeps its false default, so the comments screen is not opened again.
        if (savedInstanceState == null) {
            redirectToCommentAfterDetailFetched = getIntent().getBooleanExtra("direct_to_comment", false);
        }

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Schedules the hint on each resume while the preference is still unset.
        showOnBoardingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a hint still waiting on its delay; since the preference is written only when the
        // hint runs, the next resume schedules it again.
        onBoardingHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPullStart() {

    }

    @Override
    public void onPull(float progress) {
        // Alpha reaches full at a third of the pull: progress 0.2 gives 0.6, and 0.4 gives 1.2,
        // capped to 1.
        progress = Math.min(1f, progress * 3f);
        closeImageView.setAlpha(progress);
    }

    @Override
    public void onPullCancel() {
        // Alpha above 0.5 means the pull passed about one sixth of its range, which still closes
        // the screen even though the gesture was cancelled.
        if (closeImageView.getAlpha() > .5f) {
            supportFinishAfterTransition();
        }
    }

    @Override
    public void onPullComplete() {
        supportFinishAfterTransition();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the bottom bar describing the figure on the visible page.
        updateBottomBar();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onFigureFetched(Figure figure) {

    }

    /**
     * Linear search by id that returns -1 when the list is null or no figure matches. Each
     * figure's id must be non-null, since equals is called on it.
     */
    private int findSelectedFigureIndex(List<Figure> figures, String figureId) {

        if (figures == null) {
            return -1;
        }

        for (int i = 0; i < figures.size(); i++) {
            Figure figure = figures.get(i);
            if (figure.getId().equals(figureId)) {
                return i;
            }
        }
        return -1;

    }

    private void setupViewPager() {

        // This list is handed to the adapter and indexed by every position lookup in this class,
        // so its order decides page positions.
        figures = FigureUtils.getFigureList();

        Figure defaultFigure = getIntent().getParcelableExtra("default_position");

        boolean showCategory = getIntent().getBooleanExtra("select_category", false);
        // With showCategory set the whole bottom bar, including the like and comment tabs, is
        // hidden.
        if (showCategory) {
            bottomBarRootLayout.setVisibility(View.GONE);
        }

        adapter = new FigureDetailsViewPagerAdapter(getSupportFragmentManager(), figures, showCategory);

        figureDetailsViewPager.setAdapter(adapter);
        figureDetailsViewPager.addOnPageChangeListener(this);


        // If the figure is not in the list the index is -1, which ViewPager treats as 0, so the
        // first page is shown.
        int position = findSelectedFigureIndex(figures, defaultFigure.getId());
        figureDetailsViewPager.setCurrentItem(position);

        // Fills the bar for the starting page without depending on a page-selected callback.
        updateBottomBar();

        // Pass window insets on to every page of the pager
        ViewCompat.setOnApplyWindowInsetsListener(figureDetailsViewPager, ((v, insets) -> {
            WindowInsetsCompat defaultInsets = ViewCompat.onApplyWindowInsets(v, insets);
            if (defaultInsets.isConsumed()) {
                return defaultInsets;
            }
            boolean consumed = false;
            // Only pages currently attached as children of the pager receive insets from this
            // pass, each getting the same insets.
            for (int i = 0, count = figureDetailsViewPager.getChildCount(); i < count; i++) {
                ViewCompat.dispatchApplyWindowInsets(figureDetailsViewPager.getChildAt(i), defaultInsets);
                if (defaultInsets.isConsumed()) {
                    consumed = true;
                }
            }
            return consumed ? defaultInsets.consumeSystemWindowInsets() : defaultInsets;
        }));

    }

    private void updateBottomBar() {

        // Reads whichever page is current, so the pager position must be set before this runs.
        Figure figure = figures.get(figureDetailsViewPager.getCurrentItem());

        bottomBarLayout.setVisibility(View.VISIBLE);

        // Assumes a signed-in user; the owner flag also steers onLikeClicked.
        isAuthenticatedUserFigure = AuthManager.getAuthenticatedUser(this).getId().equals(figure.getUserId());

        // When labels are shown, the logo shrinks to its small size and the like layout gets a
        // bottom margin.
        if (AuthManager.showLabel()) {
            // Logo
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) likeImageView.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.tab_element_small_logo);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.tab_element_small_logo);
            likeImageView.setLayoutParams(layoutParams);

            // Layout
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) likeRelativeLayout.getLayoutParams();
            params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.tab_element_tab_margin_logo_label));
            likeRelativeLayout.setLayoutParams(params);
        }

        // Enabled state and tint are reset first because this runs for every page and the previous
        // figure may have changed them.
        likeTabElementView.setEnabled(true);
        likeImageView.clearColorFilter();

        // For the owner, zero likes disables the tab and greys the icon, since pressing it would
        // only open an empty likes list; with one or more likes the owner's tab stays enabled with
        // a warm grey tint.
        if (figure.getLikeCount() > 0) {
            likeCountTextView.setVisibility(View.VISIBLE);
            if (isAuthenticatedUserFigure) {
                likeImageView.setColorFilter(ContextCompat.getColor(this, R.color.warm_grey));
            }
        } else {
            likeCountTextView.setVisibility(View.INVISIBLE);
            if (isAuthenticatedUserFigure) {
                likeTabElementView.setEnabled(false);
                 likeImageView.setColorFilter(ContextCompat.getColor(this, R.color.line_color));
            }
        }
        // The text is set even when hidden, because onLikeClicked parses it as the starting count.
        likeCountTextView.setText(String.valueOf(figure.getLikeCount()));

        if (figure.isLikedByAuthenticatedUser()) {
            likeImageView.setSelected(true);
            likeCountTextView.setTextColor(getResources().getColor(R.color.like_pink));
        } else {
            likeImageView.setSelected(false);
            likeCountTextView.setTextColor(getResources().getColor(R.color.warm_grey));
        }

        // Zero comments shows a blank count rather than 0.
        if (figure.getCommentCount() > 0) {
            commentTabElementView.setCountText(String.valueOf(figure.getCommentCount()));
        } else {
            commentTabElementView.setCountText("");
        }

    }

    @Override
    public void setFigureDetail(Figure figure) {
        categoryId = figure.getCategoryId();
        if (redirectToCommentAfterDetailFetched) {
            // Cleared before starting the activity so a later detail fetch does not open comments
            // again.
            redirectToCommentAfterDetailFetched = false;
            Intent commentIntent = CommentsActivity.newIntent(this, figure, categoryId);
            startActivity(commentIntent);
        }

    }

    void onHomeClicked() {
        finish();
    }

    void onLikeClicked() {

        // The owner does not like their own figure here; the tab opens the list of who liked it
        // instead.
        if (isAuthenticatedUserFigure) {
            Figure figure = figures.get(figureDetailsViewPager.getCurrentItem());
            Intent likesIntent = LikesActivity.newIntent(this, figure.getId());
            startActivity(likesIntent);
            return;
        }

        // The count comes from the text view filled by updateBottomBar, falling back to 0 when
        // blank; non-numeric text would throw NumberFormatException.
        int likeCount;
        if (!TextUtils.isEmpty(likeCountTextView.getText())) {
            likeCount = Integer.valueOf(likeCountTextView.getText().toString());
        } else {
            likeCount = 0;
        }

        Figure figure = figures.get(figureDetailsViewPager.getCurrentItem());

        // The icon's selected state decides whether this click is a like or an unlike.
        if (likeImageView.isSelected()) {

            // The server call, the shared list, EventBus subscribers and the bar are all updated
            // in this one step without waiting for a response.
            presenter.unLike(figures.get(figureDetailsViewPager.getCurrentItem()).getId());
            FigureUtils.updateLike(figure.getId(), false);
            EventBus.getDefault().post(new LikeEvent(figure.getId(), false));

            likeTabElementView.unSelected();

            likeImageView.setSelected(false);

            // Example: a count of 1 drops to 0, so the number is hidden but still written as 0 for
            // the next click.
            --likeCount;

            if (likeCount > 0) {
                likeCountTextView.setVisibility(View.VISIBLE);
            } else {
                likeCountTextView.setVisibility(View.INVISIBLE);
            }

            likeCountTextView.setText(String.valueOf(likeCount));
            likeCountTextView.setTextColor(getResources().getColor(R.color.warm_grey));

        } else {

            presenter.like(figures.get(figureDetailsViewPager.getCurrentItem()).getId());
            FigureUtils.updateLike(figure.getId(), true);
            EventBus.getDefault().post(new LikeEvent(figure.getId(), true));

            likeTabElementView.selected();

            likeImageView.setSelected(true);

            // Example: 0 becomes 1, so the count becomes visible in pink.
            ++likeCount;

            if (likeCount > 0) {
                likeCountTextView.setVisibility(View.VISIBLE);
            } else {
                likeCountTextView.setVisibility(View.INVISIBLE);
            }

            likeCountTextView.setText(String.valueOf(likeCount));
            likeCountTextView.setTextColor(getResources().getColor(R.color.like_pink));
        }

    }

    private Figure getCurrentFigure() {
        int position = figureDetailsViewPager.getCurrentItem();
        return figures.get(position);
    }

    /**
     * Used while the onboarding hint covers the pager; showBottomBar undoes it.
     */
    private void hideBottomBar() {
        bottomBarLayout.setVisibility(View.GONE);
        bottomLineView.setVisibility(View.GONE);
    }

    final void showBottomBar() {
        bottomBarLayout.setVisibility(View.VISIBLE);
        bottomLineView.setVisibility(View.VISIBLE);
    }

    void onCommentClick() {
        // categoryId stays null until setFigureDetail has run, and whatever it holds is passed on
        // as is.
        Intent intent = CommentsActivity.newIntent(this, getCurrentFigure(), categoryId);
        startActivity(intent);
    }

    void onShareClicked() {

        // The figure is captured when the sheet opens, so the chosen action applies to it even if
        // the pager moves afterwards.
        final Figure figure = getCurrentFigure();

        // Public and private figures get different option menus; item ids not matched in the
        // switch below are ignored.
        OptionsBottomSheet optionsBottomSheet = OptionsBottomSheet.newInstance(ShareFigureUtils.isPublic(figure) ? R.menu.public_figure_share_options : R.menu.private_figure_share_options);
        optionsBottomSheet.setOptionsListener((menuItemId) -> {
            switch (menuItemId) {
                case R.id.share_this_figure:

                    Intent shareIntent = ShareFigureUtils.getShareIntent(this, figure);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                    break;
                case R.id.copy_photo_link:
                    // A toast confirms only when the copy helper reports success.
                    boolean isPhotoLinkCopied = ShareFigureUtils.copyPhotoLink(this, PrismUtils.getActualImageUrl(figure));
                    if (isPhotoLinkCopied) {
                        Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.copy_figure_link:
                    boolean isFigureLinkCopied = ShareFigureUtils.copyFigureLink(this, figure);
                    if (isFigureLinkCopied) {
                        Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.copy_category_link:
                    boolean isCategoryLinkCopied = ShareFigureUtils.copyCategoryLink(this, figure);
                    if (isCategoryLinkCopied) {
                        Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        });
        optionsBottomSheet.show(getSupportFragmentManager(), OptionsBottomSheet.TAG);

    }

    void onCategoryClick() {
        Intent intent = CategoryBrowsingActivity.newIntent(this, null, null, false, getCurrentFigure().getCategoryId());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1001 with RESULT_OK is handled; a cancelled result or any other action
        // string changes nothing. data is assumed non-null here.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                String action = data.getStringExtra("action");
                if ("update".equals(action)) {
                    // Refreshes pages from the shared list, then returns to the edited figure by
                    // id; an unknown id gives -1, which ViewPager shows as the first page.
                    adapter.notifyDataSetChanged();
                    int position = findSelectedFigureIndex(figures, data.getStringExtra("figure_id"));
                    figureDetailsViewPager.setCurrentItem(position);
                } else if ("delete".equals(action)) {
                    // Passes the deleted figure's id on to this screen's caller and closes.
                    Intent intent = new Intent();
                    intent.putExtra("figure_id", data.getStringExtra("figure_id"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Subscribe
    public void onCommentEvent(CommentEvent commentEvent) {

        // Events for other figures are ignored; an unknown id yields -1, which never equals the
        // current item. The count is read from the figure in the shared list, not from the event.
        int position = findSelectedFigureIndex(figures, commentEvent.getFigureId());
        if (position != figureDetailsViewPager.getCurrentItem()) {
            return;
        }

        Figure figure = figures.get(position);
        if (figure.getCommentCount() > 0) {
            commentTabElementView.setCountText(String.valueOf(figure.getCommentCount()));
        } else {
            commentTabElementView.setCountText("");
        }

    }

    @Subscribe
    public void onCommentDeletedEvent(CommentDeletedEvent commentDeletedEvent) {

        // Same rule as onCommentEvent: only the visible figure's count is refreshed, from the
        // shared list.
        int position = findSelectedFigureIndex(figures, commentDeletedEvent.getFigureId());
        if (position != figureDetailsViewPager.getCurrentItem()) {
            return;
        }

        Figure figure = figures.get(position);
        if (figure.getCommentCount() > 0) {
            commentTabElementView.setCountText(String.valueOf(figure.getCommentCount()));
        } else {
            commentTabElementView.setCountText("");
        }

    }

    @Override
    public void onDoneClick() {
        // Fragment listener callback that returns RESULT_OK with no data.
        setResult(RESULT_OK);
        finish();
    }

    public void showOnBoardingView() {

        // Only presence matters: any stored value, even false, suppresses the hint.
        Object pullInstruction = SharedPrefUtils.getObject(FigureDetailActivity.this, "pull_instruction", boolean.class);
        if (pullInstruction == null) {
            // show instruction
            // After a 2 second delay the hint overlays the pager. The bottom bar is hidden while
            // it is shown and brought back when the hint removes itself.
            onBoardingHandler.postDelayed(() -> {
                OnBoardingView view = new OnBoardingView(this, "detail");
                hideBottomBar();
                pullbackContainerLayout.addView(view);
                view.setBoardingViewListener(new OnBoardingView.OnBoardingViewListener() {
                    @Override
                    public void removeView() {
                        pullbackContainerLayout.removeView(view);
                        showBottomBar();
                    }

                    @Override
                    public void onStreamsDrawerActivated() {

                    }
                });
                // Written when the hint is shown, not when dismissed, so leaving the screen during
                // the hint still counts it as seen.
                SharedPrefUtils.putObject(FigureDetailActivity.this, "pull_instruction", true);
            }, 2000L);

        }

    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_figure_detail;
    }


}
