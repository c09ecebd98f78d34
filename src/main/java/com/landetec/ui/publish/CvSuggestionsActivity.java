/*
 * Shows the chosen photo in a zoomable view above a horizontal strip of category suggestions. The
 * int "flow" extra picks the mode: 0 loads a local photo and uploads it, 2 shows an existing
 * figure and requests suggestions for it, and any other value only displays the figure's image.
 * The presenter is injected in onCreatedAndBound and reports back through the
 * CvSuggestionsContract.View callbacks. In the publish flow, zooming or panning stores the matrix
 * in PublishUtil's first photo slot, and suggestions reload 100 ms after the last change. Recent
 * categories are refreshed by a local broadcast that is listened for only while the screen is
 * resumed.
 */
package com.landetec.ui.publish;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.landetec.customviews.OnBoardingView;
import com.landetec.customviews.TabElementView;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Figure;
import com.landetec.models.LastCatalogNumber;
import com.landetec.models.PublishPhoto;
import com.landetec.models.network.ConnectedAccountsResponse;
import com.landetec.network.lepnet.LepNetUserManager;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.lepnet.LepNetCollectionsActivity;
import com.landetec.ui.lepnet.LepNetLoginActivity;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.PrismUtils;
import com.landetec.utils.PublishUtil;
import com.landetec.utils.SharedPrefUtils;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CvSuggestionsActivity extends PublishBaseActivity implements CvSuggestionsContract.View, RecommendedCategoriesAdapter.RecommendedCategoriesAdapterListener, OnMatrixChangedListener {

    /**
     * Used only to debounce cropStopped. onMatrixChanged clears every pending message on it, so
     * anything else posted here would be cancelled too.
     */
    private final Handler handler = new Handler();
    CoordinatorLayout rootLayout;
    PhotoView selectedPhotoView;
    ImageButton doneButton;
    Toolbar toolbar;
    TabElementView historyTabElementView;
    TabElementView cvSuggestionsTabElementView;
    LinearLayout bottomTabLayout;
    RecyclerView categoriesRecyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * A non-null value means the caller already chose a category. The strip and tabs are then
     * hidden and Done publishes with this category.
     */
    private Category selectedCategory;
    CvSuggestionsPresenter presenter;
    private RecommendedCategoriesAdapter recommendedCategoriesAdapter;
    private Uri selectedPhotoUri;
    /**
     * 0 means publish, 2 means category selection, and any other value means edit; see the branch
     * in onCreatedAndBound.
     */
    private int flow;
    private Figure figure;
    /**
     * Stops the zoom hint from being scheduled twice if the screen resumes again within the
     * 2-second delay, before the preference flag has been written.
     */
    private boolean onBoardingPosted = false;
    /**
     * Any "categories_action" broadcast reloads the recent categories. The receiver is registered
     * in onResume and unregistered in onPause.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            addLatestCategories();
        }
    };

    /**
     * The extra keys must match the ones onCreatedAndBound reads back.
     */
    public static Intent newIntent(Context context, int flow, Figure figure, Uri selectedPhotoUri, Category selectedCategory) {
        Intent intent = new Intent(context, CvSuggestionsActivity.class);
        intent.putExtra("flow", flow);
        intent.putExtra("figure", figure);
        intent.putExtra("selected_photo_uri", selectedPhotoUri);
        intent.putExtra("selected_category", selectedCategory);
        return intent;
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_cv_suggestions;
    }

    @Override
    protected void onCreatedAndBound(final Bundle savedInstaceState) {
        // Injection must come first, because presenter stays null until inject runs, and the
        // publish and category-selection setups call it.
        DaggerCvSuggestionsComponent.builder()
                .appComponent(getApp().getAppComponent())
                .cvSuggestionsModule(new CvSuggestionsModule(this))
                .build()
                .inject(this);

        // A missing flow extra defaults to 0, the publish flow.
        this.flow = getIntent().getIntExtra("flow", 0);
        figure = getIntent().getParcelableExtra("figure");
        selectedPhotoUri = getIntent().getParcelableExtra("selected_photo_uri");
        selectedCategory = getIntent().getParcelableExtra("selected_category");

        // A preselected category hides the suggestion strip and tab bar (INVISIBLE, so they keep
        // their layout space) and shows only the Done button.
        if (selectedCategory != null) {
            categoriesRecyclerView.setVisibility(View.INVISIBLE);
            bottomTabLayout.setVisibility(View.INVISIBLE);
            doneButton.setVisibility(View.VISIBLE);
        }

        // Any value other than 0 or 2 falls through to the edit flow, for example 1 or 5.
        if (this.flow == 0) {
            initPublishFlow(savedInstaceState);
        } else if (this.flow == 2) {
            initCategorySelectionFlow();
        } else {
            initEditFlow();
        }
    }

    /**
     * Makes the figure the draft in PublishUtil, shows its image, and asks for suggestions on the
     * full image URL rather than a crop. The matrix listener is never attached here, so zooming
     * does not trigger cropStopped. setupRecyclerView skips recent categories in this flow.
     */
    private void initCategorySelectionFlow() {
        startService(GetCategoriesService.getIntent(this));
        PublishUtil.setDraftFigure(figure);
        setupRecyclerView();
        Glide.with(this)
                .load(PrismUtils.getActualImageUrl(figure))
                .into(selectedPhotoView);
        presenter.loadCategoryCvSuggestion(PrismUtils.getActualImageUrl(figure));
    }

    /**
     * The zoom hint is checked on every resume; the preference flag and onBoardingPosted keep it
     * to a single showing.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        showOnBoardingView();
    }

    public void showOnBoardingView() {
        // A null flag means the zoom hint has never been shown. The flag is stored when the
        // overlay is added, which suppresses it on later resumes; until then onBoardingPosted does.
        if (SharedPrefUtils.getObject(this, "zoom_instruction", boolean.class) == null && !onBoardingPosted) {
            onBoardingPosted = true;
            // A separate Handler is used here instead of the field, so the
            // removeCallbacksAndMessages call in onMatrixChanged cannot cancel the pending hint.
            new Handler().postDelayed(() -> {
                final FrameLayout layout = (FrameLayout) findViewById(android.R.id.content);
                final OnBoardingView view =
                        new OnBoardingView(this, "zoom");
                view.setBoardingViewListener(new OnBoardingView.OnBoardingViewListener() {
                    @Override
                    public void removeView() {
                        layout.removeView(view);
                    }

                    @Override
                    public void onStreamsDrawerActivated() {

                    }
                });
                layout.addView(view);
                SharedPrefUtils.putObject(this, "zoom_instruction", true);
            }, 2000);
        }
    }


    /**
     * Only displays the figure's image with the tab bar removed (GONE). There is no recycler
     * setup, upload, suggestion request or matrix listener in this flow.
     */
    private void initEditFlow() {
        bottomTabLayout.setVisibility(View.GONE);
        Glide.with(this)
                .asBitmap()
                .load(PrismUtils.getActualImageUrl(figure))
                .into(new ImageViewTarget<Bitmap>(selectedPhotoView) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        selectedPhotoView.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * Registers the photo as the first image in PublishUtil, then sets up the strip right away.
     * Everything that needs the decoded bitmap waits for Glide's onResourceReady.
     */
    private void initPublishFlow(final Bundle savedInstaceState) {
        PublishUtil.addFirstImageUri(selectedPhotoUri);
        Glide.with(this)
                .asBitmap()
                .load(selectedPhotoUri)
                .into(new ImageViewTarget<Bitmap>(selectedPhotoView) {
                    // Left empty because onResourceReady sets the bitmap itself after calling
                    // super.
                    @Override
                    protected void setResource(Bitmap resource) {

                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        super.onResourceReady(bitmap, transition);
                        selectedPhotoView.setImageBitmap(bitmap);

                        // Assumes the publish list has at least one entry. Slot 0 is the photo
                        // this screen edits.
                        PublishPhoto publishedPhoto = PublishUtil.getPublishPhotoList().get(0);

                        // Uses the longer side of the bitmap. For example, a 3000x4000 bitmap in a
                        // view 1080 px wide gives displayZoom = 1080 / 4000 = 0.27.
                        float resourceResolution = bitmap.getWidth() < bitmap.getHeight() ?
                                bitmap.getHeight() : bitmap.getWidth();
                        float displayZoom = (float) selectedPhotoView.getWidth() / resourceResolution;
                        selectedPhotoView.setOnMatrixChangeListener(CvSuggestionsActivity.this);

                        Matrix matrix = new Matrix();
                        selectedPhotoView.getDisplayMatrix(matrix);
                        RectF cropData = FigureUtils.calculateCropData(selectedPhotoView);

                        boolean isRotated = false;

                        // Any saved state counts as a rotation. Only a fresh start stores the
                        // initial matrix in slot 0, so a recreation keeps the zoom the user set
                        // earlier.
                        if (savedInstaceState != null) {
                            isRotated = true;
                        } else {
                            PublishUtil.setDisplayMatrixToPosition(matrix, 0);
                        }
                        // The upload receives the file extension, the current crop rectangle, the
                        // fit zoom, the rotation flag and the view width, all measured after the
                        // bitmap was set.
                        presenter.uploadPhoto(bitmap, FigureUtils.getExtensionFromUri(selectedPhotoUri), cropData, displayZoom, isRotated, selectedPhotoView.getWidth());

                        if (savedInstaceState != null) {
                            // After a recreation, reapplies the matrix saved on the photo, if one
                            // was stored, to restore the previous zoom and pan.
                            if (publishedPhoto != null && publishedPhoto.getDisplayMatrix() != null) {
                                selectedPhotoView.setDisplayMatrix(publishedPhoto.getDisplayMatrix());
                            }
                        }
                    }
                });
        setupRecyclerView();
    }

    @Override
    protected void oneUploadFinished(boolean success) {

    }

    /**
     * Registering here and unregistering in onPause means recent-category updates only reach the
     * screen while it is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).
                registerReceiver(broadcastReceiver, new IntentFilter("categories_action"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    /**
     * History items sit just before the suggestions block. If suggestions start at index 5, this
     * scrolls to index 4, the last history entry.
     */
    void onHistoryClick() {
        layoutManager.scrollToPositionWithOffset(recommendedCategoriesAdapter.getIndexOfCvSuggestions() - 1, 0);
    }

    void onCvSuggestionsClick() {
        layoutManager.scrollToPositionWithOffset(recommendedCategoriesAdapter.getIndexOfCvSuggestions(), 0);
    }

    /**
     * Only flow 2 waits for a result, under 1008. onActivityResult below acts only on 1001, so a
     * 1008 result is handled only by super.
     */
    void onSearchClick() {
        if (flow == 2) {
            startActivityForResult(CategorySearchActivity.newIntent(this, flow), 1008);
        } else {
            startActivity(CategorySearchActivity.newIntent(this, 0));
        }
    }

    /**
     * An unauthorized user is sent to log in under 1001. A successful login connects the account,
     * whose callback fetches the last catalog number and then opens the collections screen.
     */
    void onCatalogClick() {
        if (!LepNetUserManager.isAuthorized(this)) {
            startActivityForResult(LepNetLoginActivity.newIntent(this), 1001);
        } else {
            presenter.getLastCatalogNumber();
        }
    }

    /**
     * Builds the horizontal strip. The scroll listener highlights in white the tab whose section
     * holds the first fully visible item. For example, with suggestions starting at 5 and item 3
     * first, History is white. A result of -1, meaning no item is fully visible, also highlights
     * History.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoriesRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, android.R.drawable.divider_horizontal_bright));
        categoriesRecyclerView.addItemDecoration(dividerItemDecoration);

        recommendedCategoriesAdapter = new RecommendedCategoriesAdapter(this);
        categoriesRecyclerView.setAdapter(recommendedCategoriesAdapter);
        categoriesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager.findFirstCompletelyVisibleItemPosition() < recommendedCategoriesAdapter.getIndexOfCvSuggestions()) {
                    historyTabElementView.getImageView().setColorFilter(ContextCompat.getColor(CvSuggestionsActivity.this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                    cvSuggestionsTabElementView.getImageView().setColorFilter(ContextCompat.getColor(CvSuggestionsActivity.this, R.color.warm_grey_two), PorterDuff.Mode.SRC_ATOP);
                } else {
                    historyTabElementView.getImageView().setColorFilter(ContextCompat.getColor(CvSuggestionsActivity.this, R.color.warm_grey_two), PorterDuff.Mode.SRC_ATOP);
                    cvSuggestionsTabElementView.getImageView().setColorFilter(ContextCompat.getColor(CvSuggestionsActivity.this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }
        });
        // Flow 2 skips recent categories here, but a later broadcast can still add them through
        // the receiver.
        if (flow != 2) addLatestCategories();
    }

    /**
     * A null list leaves the strip unchanged. Otherwise the list is reversed in place before it is
     * added, and the strip scrolls to its last item.
     */
    private void addLatestCategories() {
        List<Category> latestCategoryList = PublishUtil.getLatestCategories();
        if (latestCategoryList != null) {
            Collections.reverse(latestCategoryList);
            recommendedCategoriesAdapter.addLatestCategories(latestCategoryList);
            layoutManager.scrollToPosition(recommendedCategoriesAdapter.getItemCount() - 1);
        }
    }

    /**
     * Stores the tapped category on the draft before browsing. Only flow 2 expects a result, under
     * 1008.
     */
    @Override
    public void onCategoryClick(Category category) {
        PublishUtil.updateCategory(category);

        if (flow == 2) {
            startActivityForResult(CategoryBrowsingActivity.newIntent(this, flow), 1008);
        } else {
            startActivity(CategoryBrowsingActivity.newIntent(this, flow));
        }
    }

    @Override
    public void onCategoryCvSuggestionsLoaded(List<Category> list) {
        // The adapter gets the photo view's width before the suggestions are added.
        recommendedCategoriesAdapter.setScreenWidth(selectedPhotoView.getWidth());
        recommendedCategoriesAdapter.addCvSuggestionCategories(list);
    }

    @Override
    public void onCategoryCvSuggestionsFailed() {
        // A failure still adds an empty list, so the adapter takes the same path as an empty
        // successful result.
        recommendedCategoriesAdapter.addCvSuggestionCategories(new ArrayList<Category>());
    }

    @Override
    public void onLepNetAccountConnected(ConnectedAccountsResponse response) {
        presenter.getLastCatalogNumber();
    }

    @Override
    public void onLastCatalogNumberFetched(LastCatalogNumber lastCatalogNumber) {
        startActivity(LepNetCollectionsActivity.newIntent(this, lastCatalogNumber));
    }

    /**
     * Returns to the home stream. CLEAR_TOP with SINGLE_TOP removes the activities above an
     * existing home instance and reuses it.
     */
    @Override
    public void onAppKilledByTheSystem() {
        Intent intent = HomeStreamActivity.newIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // Stores the crop and reloads suggestions once the zoom/pan has settled
    Runnable cropStopped = new Runnable() {
        @Override
        public void run() {
            Matrix matrix = new Matrix();
            // getSuppMatrix gives only the user's zoom and pan on top of PhotoView's base fit.
            // onMatrixChanged instead stores the full display matrix.
            selectedPhotoView.getSuppMatrix(matrix);
            PublishUtil.getPublishPhotoList().get(0).setDisplayMatrix(matrix);
            // Suggestions are requested for the visible crop rectangle, not the whole image.
            presenter.loadCategoryCvSuggestions(FigureUtils.calculateCropData(selectedPhotoView));
        }
    };

    void onBackClick() {
        // Clears slot 0's crop info before leaving.
        PublishUtil.setImageCropInfoToPosition(null, 0);
        finish();
    }

    void onDoneClick() {
        // Only reachable when a category was preselected, since Done is shown only then.
        PublishUtil.updateCategory(selectedCategory);
        startActivity(PublishInfoFieldsActivity.newIntent(this, 0));
    }

    /**
     * Debounces gestures. Each change stores the matrix and restarts a 100 ms timer. For example,
     * a pinch reporting every 16 ms keeps cancelling the timer, so cropStopped runs once, 100 ms
     * after the last frame.
     */
    @Override
    public void onMatrixChanged(RectF rect) {
        Matrix matrix = new Matrix();
        selectedPhotoView.getDisplayMatrix(matrix);
        PublishUtil.setDisplayMatrixToPosition(matrix, 0);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(cropStopped, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Authorization is checked again before connecting, because an OK result alone is not
        // relied on.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (LepNetUserManager.isAuthorized(this)) {
                presenter.createConnectedLepNetAccount(LepNetUserManager.getLepNetUser(this));
            }
        }
    }
}
