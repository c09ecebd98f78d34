/*
 * Runs a paged browser over a category hierarchy, with one pager page and one tab per level. The
 * "flow" extra picks the mode: -1, or a missing extra, gives the light browse layout, and any
 * other value gives the publish layout with the draft photo. On the first resume the activity
 * builds the adapter, picks a starting category id and asks the injected presenter for data. The
 * presenter answers through setCategories, setBreadcrumbs and categoryDetailFetched. Picking a
 * child in a page drops every page to its right and appends the child. Parent ids the presenter
 * passes through are recorded, so their tabs are disabled and swipes jump past them.
 */
package com.landetec.ui.categories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.landetec.core.BaseActivity;
import com.landetec.customviews.NonSwipeableViewPager;
import com.landetec.customviews.SquareImageView;
import com.landetec.customviews.TabElementView;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.PublishPhoto;
import com.landetec.models.User;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.publish.CategorySearchActivity;
import com.landetec.ui.publish.PhotoSelectionActivity;
import com.landetec.ui.publish.PublishInfoFieldsActivity;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.PrismUtils;
import com.landetec.utils.PublishUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view side of the browsing contract and as the listener the list fragments call
 * with a picked category and its page index.
 */
public class CategoryBrowsingActivity extends BaseActivity implements CategoryBrowsingContract.View, CategoryListFragment.CategoryListListener {
    CategoryBrowsingPresenter presenter;

    /**
     * These view fields are assigned by CategoryBrowsingActivity_ViewBinding. doneImageButton,
     * publishPhotoImageView, both RelativeLayouts and both TabElementViews stay null when the
     * inflated layout lacks them.
     */
    TextView titleTextView;
    TabLayout categoryBrowsingTabLayout;
    NonSwipeableViewPager categoryBrowsingViewPager;
    TabElementView categoriesTabElementView;
    TabElementView figuresTabElementView;
    SquareImageView publishPhotoImageView;
    ImageButton closeImageButton;
    ImageButton doneImageButton;
    RelativeLayout browseTabLayout;
    RelativeLayout publishTabLayout;

    /**
     * username, user and isFollowingOnly come from the extras in onCreatedAndBound and are passed
     * on to the presenter and the pager adapter; username is null when no user was supplied.
     */
    private String username;
    private User user;
    private boolean isFollowingOnly;
    /**
     * -1 means browse mode; every other value means a publish flow. It is read again in
     * getRootLayoutId and onResume.
     */
    private int flow;
    /**
     * Only onCategorySelected sets a real index, and it resets the value to -1 right after
     * trimming, so setCategories and setBreadcrumbs always trim with -1.
     */
    private int lastSelectedPosition = -1;
    private CategoryBrowsingPagerAdapter categoryBrowsingPagerAdapter;
    /**
     * Created lazily. Holds the ids of categories the presenter skipped past, so their tabs are
     * disabled and onPageScrolled steps over their pages.
     */
    private List<String> skippedCategoryIdList;
    /**
     * Index of the page the pager last settled on. The done, publish, figures and categories
     * actions all read the category at this index.
     */
    private int currentCategoryPosition = 0;
    /**
     * Set when a skip happened, so the next jump to the newest page is animated. It is cleared
     * only when that jump actually moves the pager.
     */
    private boolean isThereSkippedCategory = false;
    /**
     * One-shot guard: setup and the first fetch run on the first onResume only, so returning from
     * search or photo selection keeps the pages built so far.
     */
    private boolean isResumeOperationNeeded = true;

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // A pixel offset of 0 means the pager rests exactly on page position, so in-between
            // scroll frames do nothing.
            if (positionOffsetPixels == 0) {
                // Skipped categories are jumped over in the direction of the scroll
                if (position != currentCategoryPosition && skippedCategoryIdList != null && (skippedCategoryIdList.contains(categoryBrowsingPagerAdapter.getCategories().get(position).getId()))) {
                    // Keeps the direction of travel. Example: current page 3, user lands on
                    // skipped page 2, the pager moves on to page 1; landing on skipped page 4
                    // moves it to page 5.
                    if (currentCategoryPosition > position)
                        categoryBrowsingViewPager.setCurrentItem(position - 1);
                    else
                        categoryBrowsingViewPager.setCurrentItem(position + 1);
                }
                // Records the landed page even when a redirect is under way; the redirect produces
                // its own settled callback.
                currentCategoryPosition = position;
                // The bottom action offers the opposite of what the page shows: a page showing
                // figures offers categories, and vice versa. Both helpers act only in browse mode.
                if (((CategoryBrowseFragment) categoryBrowsingPagerAdapter.getItem(currentCategoryPosition)).isShowingFigures()) {
                    visibleShowCategoriesAction();
                } else {
                    visibleShowFiguresAction();
                }
            }
        }
    };

    /**
     * Starts a publish flow. There is no title, user or category_id, so onResume takes the
     * starting category from the draft figure.
     */
    public static Intent newIntent(Context context, int flow) {
        Intent intent = new Intent(context, CategoryBrowsingActivity.class);
        intent.putExtra("flow", flow);
        return intent;
    }

    /**
     * Starts browse mode. No flow extra is written, so flow reads as -1; a null categoryId starts
     * at the root list.
     */
    public static Intent newIntent(Context context, String title, User user, boolean isFollowingOnly, String categoryId) {
        Intent intent = new Intent(context, CategoryBrowsingActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("user", user);
        intent.putExtra("is_following_only", isFollowingOnly);
        intent.putExtra("category_id", categoryId);
        return intent;
    }

    @Override
    protected int getRootLayoutId() {
        // Flow is read here because the choice of layout depends on it.
        flow = getIntent().getIntExtra("flow", -1);
        if (flow == -1)
            return R.layout.activity_category_browsing_light;
        else
            return R.layout.activity_category_browsing;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection has to finish before onResume, which calls the presenter.
        DaggerCategoryBrowsingComponent.builder()
                .appComponent(getApp().getAppComponent())
                .categoryBrowsingModule(new CategoryBrowsingModule(this))
                .build()
                .inject(this);
        Intent intent = getIntent();

        String title = intent.getStringExtra("title");
        titleTextView.setText(title);

        // user may be null; username is derived from it only when it is present.
        user = intent.getParcelableExtra("user");
        username = (user == null) ? null : user.getUsername();
        isFollowingOnly = intent.getBooleanExtra("is_following_only", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isResumeOperationNeeded) {
            Intent intent = getIntent();
            String categoryId = intent.getStringExtra("category_id");
            flow = intent.getIntExtra("flow", -1);
            // The adapter must exist before the presenter calls back, because setCategories
            // appends to it.
            setupViewPager();
            if (flow == -1) {
                loadBrowseMode();
            } else {
                // Publish mode ignores the category_id extra and starts from the draft figure's
                // category. A null result, returned after home has been opened, falls through to a
                // root fetch below.
                categoryId = loadPublishMode();
            }
            // With no id, the presenter loads the root list filtered by user and following flag;
            // with an id, it fetches that category.
            if (categoryId == null) {
                presenter.getCategories(null, username, isFollowingOnly);
            } else {
                presenter.fetchCategoriesWithId(categoryId);
            }
            isResumeOperationNeeded = false;
        }
    }

    void onCloseClick() {
        finish();
    }

    void onDoneClick() {
        // Tab 0 is the root page, which setCategories renamed and gave a null id, so it cannot be
        // confirmed.
        if (categoryBrowsingTabLayout.getSelectedTabPosition() == 0) {
            Snackbar.make(this.findViewById(android.R.id.content), getString(R.string.please_pick_a_category_first), Snackbar.LENGTH_LONG).show();
        } else {
            if (categoryBrowsingPagerAdapter.getCount() != 0) {
                // The detail comes back through categoryDetailFetched.
                presenter.getCategoryDetail(categoryBrowsingPagerAdapter.getCategories().get(currentCategoryPosition).getId());
            }
        }
    }

    void onHomeClicked() {
        finish();
    }

    void onPublishClicked() {
        // Publishes into the category of the current page.
        startActivity(PhotoSelectionActivity.newIntent(this, categoryBrowsingPagerAdapter.getCategories().get(currentCategoryPosition).getId(), 0, true));
    }

    void onFiguresClicked() {
        visibleShowCategoriesAction();
        // The page for the current position switches to its photo list.
        CategoryBrowseFragment categoryBrowseFragment = ((CategoryBrowseFragment) categoryBrowsingPagerAdapter.getItem(currentCategoryPosition));
        categoryBrowseFragment.loadPhotoList();
    }

    /**
     * On the last page, when its category has a null or empty parent list or is a container, the
     * pager steps back one page instead (for example from page 2 of 3 to page 1). Otherwise the
     * current page switches to its category list.
     */
    void onCategoriesClicked() {
        final int lastPosition = categoryBrowsingPagerAdapter.getCount() - 1;
        Category selectedCategory = categoryBrowsingPagerAdapter.getCategories().get(lastPosition);
        if (currentCategoryPosition == lastPosition && (selectedCategory.getParentCategoryList() == null || selectedCategory.getParentCategoryList().size() == 0 || selectedCategory.isContainer())) {
            categoryBrowsingViewPager.setCurrentItem(lastPosition - 1);
        } else {
            CategoryBrowseFragment categoryBrowseFragment = (CategoryBrowseFragment) categoryBrowsingPagerAdapter.getItem(currentCategoryPosition);
            visibleShowFiguresAction();
            categoryBrowseFragment.loadCategoryList();
        }
    }

    void onCategorySearchClicked() {
        startActivity(CategorySearchActivity.newIntent(this, flow));
    }

    /**
     * Returns the draft figure's category id as the starting category. With no category it brings
     * the home stream to the front with clear-top and single-top flags and returns null.
     */
    private String loadPublishMode() {
        closeImageButton.setImageResource(R.drawable.ic_back);
        loadPhoto();
        Category category = PublishUtil.getDraftFigure().getCategory();
        if (category == null) {
            Intent intent = HomeStreamActivity.newIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return null;
        } else {
            return category.getId();
        }
    }

    private void loadBrowseMode() {
        closeImageButton.setImageResource(R.drawable.ic_close);
    }

    /**
     * Chooses the preview source in order: the first publish photo's set image URL with its crop;
     * then its local bitmap, cropped when crop info exists; then its image URI through Glide. With
     * no publish photos it loads the draft figure's image URL, or shows nothing when there is no
     * draft.
     */
    private void loadPhoto() {
        if (PublishUtil.getPublishPhotoList() != null && PublishUtil.getPublishPhotoList().size() > 0) {
            PublishPhoto publishPhoto = PublishUtil.getPublishPhotoList().get(0);
            if (publishPhoto.getPhotoSetImage() != null) {
                publishPhotoImageView.loadUrl(publishPhoto.getPhotoSetImage().getBaseImageUrl())
                        .figure(PublishUtil.getDraftFigure())
                        .imageCropInfo(publishPhoto.getPhotoSetImage().getCropInfo())
                        .width(360)
                        .start();
            } else {
                Bitmap bitmap = publishPhoto.getImageToUpload();
                if (bitmap != null) {
                    if (publishPhoto.getImageCropInfo() != null)
                        bitmap = FigureUtils.getCroppedBitmap(bitmap, publishPhoto.getImageCropInfo());
                    publishPhotoImageView.setImageBitmap(bitmap);
                } else {
                    // submit() loads without a view target, so the bitmap is applied only in the
                    // listener, which runs on a Glide thread. Returning false leaves Glide's default
                    // handling in place.
                    Glide.with(this)
                            .asBitmap()
                            .load(publishPhoto.getImageUri())
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    runOnUiThread(() -> publishPhotoImageView.setImageBitmap(resource));
                                    return false;
                                }
                            })
                            .submit();
                }
            }
        } else {
            if (PublishUtil.getDraftFigure() == null)
                return;
            // Same listener pattern as above: the bitmap is posted to the UI thread, and false
            // keeps Glide's default handling.
            Glide.with(this)
                    .asBitmap()
                    .load(PrismUtils.getActualImageUrl(PublishUtil.getDraftFigure()))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            runOnUiThread(() -> publishPhotoImageView.setImageBitmap(resource));
                            return false;
                        }
                    })
                    .submit();
        }
    }

    /**
     * Builds a fresh, empty adapter. Passing true for autoRefresh makes TabLayout rebuild its tabs
     * when the adapter's data changes, so updateTabLayout reapplies the custom tab views after
     * each change.
     */
    private void setupViewPager() {
        categoryBrowsingPagerAdapter = new CategoryBrowsingPagerAdapter(getSupportFragmentManager(), new ArrayList<>(), username, isFollowingOnly, flow, user);
        categoryBrowsingViewPager.setAdapter(categoryBrowsingPagerAdapter);
        categoryBrowsingViewPager.addOnPageChangeListener(onPageChangeListener);
        categoryBrowsingTabLayout.setupWithViewPager(categoryBrowsingViewPager, true);
    }

    /**
     * Duplicate ids are allowed; List.remove later drops one occurrence at a time.
     */
    private void addSkippedCategoryToList(String categoryId) {
        if (skippedCategoryIdList == null)
            skippedCategoryIdList = new ArrayList<>();
        skippedCategoryIdList.add(categoryId);
    }

    /**
     * Forgets the skip marks of pages about to be dropped. Example: pages [A, B, C, D] with
     * startingIndex 1 removes the ids of C and D. It must run before the adapter is trimmed, while
     * those pages still exist.
     */
    private void removeSkippedCategoryIdFromList(int startingIndex) {
        if (skippedCategoryIdList == null) {
            return;
        }
        List<Category> categoryList = categoryBrowsingPagerAdapter.getCategories();
        for (int i = startingIndex + 1; i < categoryList.size(); i++) {
            skippedCategoryIdList.remove(categoryList.get(i).getId());
        }
    }

    /**
     * Assumes the tabs mirror the adapter, so tab i maps to category i. The strip becomes visible
     * once there are two or more tabs and is never hidden here.
     */
    private void updateTabLayout() {
        if (categoryBrowsingTabLayout.getTabCount() > 1)
            categoryBrowsingTabLayout.setVisibility(View.VISIBLE);
        if (categoryBrowsingTabLayout.getTabCount() != 0) {
            List<Category> categoryList = categoryBrowsingPagerAdapter.getCategories();
            for (int i = 0; i < categoryBrowsingTabLayout.getTabCount(); i++) {
                Category category = categoryList.get(i);

                // Each tab gets a new TextView styled for the current mode; tabs of skipped
                // categories are disabled.
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_category_tab, null);
                if (flow == -1) {
                    textView.setTextAppearance(this, R.style.TextAppearance_CategoryTab_Light);
                } else {
                    textView.setTextAppearance(this, R.style.TextAppearance_CategoryTab);
                }
                textView.setText(category.getName());
                categoryBrowsingTabLayout.getTabAt(i).setCustomView(textView);
                if (skippedCategoryIdList == null)
                    continue;
                if (skippedCategoryIdList.contains(category.getId())) {
                    categoryBrowsingTabLayout.getTabAt(i).getCustomView().setEnabled(false);
                }
            }
            // Selecting the last tab keeps the strip on the newest level.
            TabLayout.Tab selectedTab = categoryBrowsingTabLayout.getTabAt(categoryBrowsingTabLayout.getTabCount() - 1);
            selectedTab.select();
        }
    }

    /**
     * True only when the presenter holds a non-empty parent id that differs, ignoring case, from
     * the category's id. Example: parent id "a" with category id "b" gives true; an empty parent
     * id gives false.
     */
    private boolean isSkippedCategory(Category category) {
        return TextUtils.isEmpty(presenter.getParentCategoryId()) || presenter.getParentCategoryId().equalsIgnoreCase(category.getId()) ? false : true;
    }

    @Override
    public void setCategories(final Category category) {
        // A skipped level adds no page. Its parent id is recorded, and the presenter is asked to
        // continue into this category.
        if (isSkippedCategory(category)) {
            isThereSkippedCategory = true;
            addSkippedCategoryToList(presenter.getParentCategoryId());
            presenter.onCategorySelected(category);
            return;
        }
        // The first page always becomes the root: its name is replaced by the "everything" string
        // and its id is set to null.
        if (categoryBrowsingPagerAdapter.getCount() == 0) {
            category.setName(getString(R.string.everything));
            category.setId(null);
        }
        categoryBrowsingPagerAdapter.removeCategoriesOnTheRight(lastSelectedPosition);
        lastSelectedPosition = -1;
        categoryBrowsingPagerAdapter.addCategory(category);
        updateTabLayout();
        // Jumps to the new page; the jump is animated only after a skip.
        if (categoryBrowsingViewPager.getCurrentItem() != categoryBrowsingPagerAdapter.getCount() - 1) {
            categoryBrowsingViewPager.setCurrentItem(categoryBrowsingPagerAdapter.getCount() - 1, isThereSkippedCategory);
            isThereSkippedCategory = false;
        }
        // A category with an empty parent list, or a container, opens straight into its photo list
        // on the new page.
        if (category.getParentCategoryList().size() == 0 || category.isContainer()) {
            CategoryBrowseFragment categoryBrowseFragment = (CategoryBrowseFragment) categoryBrowsingPagerAdapter.getItem(categoryBrowsingPagerAdapter.getCount() - 1);
            if (categoryBrowseFragment == null)
                return;
            visibleShowCategoriesAction();
            categoryBrowseFragment.loadPhotoList();
        }
    }

    @Override
    public void setBreadcrumbs(final Category category) {
        // Adds one breadcrumb page per named parent-list entry not already in the adapter. Each is
        // copied into a new Category that keeps only id, name and parent list, and is added
        // relative to the category being shown.
        for (Category categoryParent : category.getParentCategoryList()) {
            if (!TextUtils.isEmpty(categoryParent.getName()) && !categoryBrowsingPagerAdapter.contains(categoryParent)) {

                Category newCategory = new Category.Builder()
                        .id(categoryParent.getId())
                        .name(categoryParent.getName())
                        .parentCategoryList(categoryParent.getParentCategoryList())
                        .build();
                categoryBrowsingPagerAdapter.removeCategoriesOnTheRight(lastSelectedPosition);
                lastSelectedPosition = -1;
                categoryBrowsingPagerAdapter.addBreadcrumbCategory(newCategory, category);
            }
        }
    }

    @Override
    public void categoryDetailFetched(final Category category) {
        // Flow 2 returns the category to the caller as category_selection_extra with RESULT_OK.
        // Every other flow stores it in the draft and moves on to the info fields, clearing the
        // activities above that screen.
        if (flow == 2) {
            Intent intent = getIntent();
            intent.putExtra("category_selection_extra", category);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            PublishUtil.updateCategory(category);
            Intent intent = PublishInfoFieldsActivity.newIntent(this, flow, category);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void toggleSwipe(boolean isEnabled) {
        categoryBrowsingViewPager.setSwipeable(isEnabled);
    }

    @Override
    public void onCategorySelected(Category category, int position) {
        // Picks made while the presenter is still fetching are ignored, so pages are not appended
        // from two responses at once.
        if (presenter.isCurrentlyFetchingCategories)
            return;
        // position is the index of the page where the pick happened; that page stays, and every
        // page after it is dropped before the new one is appended.
        removeSkippedCategoryIdFromList(position);
        lastSelectedPosition = position;
        categoryBrowsingPagerAdapter.removeCategoriesOnTheRight(lastSelectedPosition);
        lastSelectedPosition = -1;
        categoryBrowsingPagerAdapter.addCategory(category);
        categoryBrowsingViewPager.setCurrentItem(categoryBrowsingPagerAdapter.getCount() - 1);
        updateTabLayout();

        if (categoryBrowsingPagerAdapter.getCount() > 1) {
            Category previousCategory = categoryBrowsingPagerAdapter.getCategories().get(categoryBrowsingPagerAdapter.getCount() - 2);
            // Re-picking the previous page's own category as a container (same id, compared
            // ignoring case) opens its photos directly. Example: pages [Everything, Cars], picking
            // the Cars container on page 1 shows the photos. Any other pick asks the presenter for
            // the next level.
            if (category.isContainer() && category.getId() != null && category.getId().equalsIgnoreCase(previousCategory.getId())) {
                CategoryBrowseFragment categoryBrowseFragment = (CategoryBrowseFragment) categoryBrowsingPagerAdapter.getItem(categoryBrowsingPagerAdapter.getCount() - 1);
                if (categoryBrowseFragment == null)
                    return;
                visibleShowCategoriesAction();
                categoryBrowseFragment.loadPhotoList();
            } else {
                presenter.onCategorySelected(category);
            }
        } else {
            presenter.onCategorySelected(category);
        }
    }

    /**
     * Only browse mode switches between the two tab elements; in publish mode they are left as
     * they are.
     */
    private void visibleShowCategoriesAction() {
        if (flow == -1) {
            categoriesTabElementView.setVisibility(View.VISIBLE);
            figuresTabElementView.setVisibility(View.GONE);
        }
    }

    private void visibleShowFiguresAction() {
        if (flow == -1) {
            categoriesTabElementView.setVisibility(View.GONE);
            figuresTabElementView.setVisibility(View.VISIBLE);
        }
    }
}
