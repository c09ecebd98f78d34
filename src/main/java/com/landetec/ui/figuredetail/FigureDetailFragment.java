/*
 * Shows one figure as a paged image gallery above a list of details, with owner, web link, edit
 * and done controls. onCreatedAndBound builds the Dagger component that injects the presenter,
 * then sets up the list adapter and the pager. Each onResume asks the presenter for the figure
 * named by the "figure_id" argument, and setFigureDetail fills the views and both adapters. Page
 * changes are mirrored into the list's header row, and taps from both adapters open other screens
 * or a custom tab. The hosting context must implement FigureDetailFragmentListener.
 */
package com.landetec.ui.figuredetail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.landetec.core.BaseFragment;
import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.models.FigureAttribute;
import com.landetec.models.PhotoSet;
import com.landetec.models.PhotoSetImage;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.comment.CommentsActivity;
import com.landetec.ui.fullscreen.FullScreenActivity;
import com.landetec.ui.mapview.MapViewActivity;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.ui.publish.PublishInfoFieldsActivity;
import com.landetec.utils.AuthManager;
import com.landetec.utils.PublishUtil;
import com.landetec.utils.Utils;

import java.util.List;

public class FigureDetailFragment extends BaseFragment implements FigureDetailContract.View,
                                                                  FigureDetailInfoAdapter
                                                                      .FigureDetailInfoAdapterListener,
                                                                  ImageViewPagerAdapter
                                                                      .ImageViewPagerAdapterListener {

  FigureDetailPresenter presenter;
  AsyncImageView figureUserPhotoImageView;
  TextView figureUserNameTextView;
  RecyclerView figureDetailsRecyclerView;
  ImageButton doneImageButton;
  ImageButton webLinkButton;
  ImageButton deleteImageButton;
  ViewPager figureImagesViewPager;
  /**
   * Stays null until the first setFigureDetail call; onUserClick guards against that.
   */
  private Figure figure;
  private ViewPager.OnPageChangeListener figuresViewPagerPageChangeLister
      = new ViewPager.OnPageChangeListener() {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
      // the header only shows a position indicator above this many images
      if (imagesViewPagerAdapter.getCount()
          > FigureDetailInfoAdapter.getVisualIndicatorLimit()) {
        // Only the header row is updated, and the payload lets the adapter tell a position-only
        // change from a full rebind.
        infoRecyclerViewAdapter.setFiguresViewPagerPosition(position);
        infoRecyclerViewAdapter.notifyItemChanged(
            FigureDetailInfoAdapter.getHeaderItem(), "view_pager_position_payload");
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
  };
  private FigureDetailInfoAdapter infoRecyclerViewAdapter;
  private ImageViewPagerAdapter imagesViewPagerAdapter;
  /**
   * Set in onAttach from the host context and used only for the done click.
   */
  private FigureDetailFragmentListener listener;

  /**
   * Arguments carry the figure id and the category-selection flag, and unlike constructor
   * parameters they survive re-creation of the fragment.
   */
  public static FigureDetailFragment newInstance(String figureId, boolean shouldSelectCategory) {
    FigureDetailFragment figureDetailFragment = new FigureDetailFragment();

    Bundle args = new Bundle();
    args.putString("figure_id", figureId);
    args.putBoolean("select_category", shouldSelectCategory);
    figureDetailFragment.setArguments(args);

    return figureDetailFragment;
  }

  @Override protected int getRootLayoutId() {
    return R.layout.fragment_figure_detail;
  }

  @Override protected void onCreatedAndBound(Bundle savedInstanceState) {

    FigureDetailComponent figureDetailComponent = DaggerFigureDetailComponent.builder()
        .appComponent(getApp().getAppComponent())
        .figureDetailModule(new FigureDetailModule(this))
        .build();

    // Injection runs before setup so that presenter is set by the time onResume calls it.
    figureDetailComponent.inject(this);

    setupRecyclerView();
    setupViewPager();
    setupToolbar();
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, so the figure is fetched again whenever the fragment returns to the
    // foreground, for example after the publish or comments screens close.
    presenter.fetchFigureDetail(getArguments().getString("figure_id"));
  }

  private void setupToolbar() {
    // The done button becomes visible only when select_category was true; otherwise it keeps its
    // layout visibility.
    if (getArguments() != null
        && getArguments().getBoolean("select_category", false)) {
      doneImageButton.setVisibility(android.view.View.VISIBLE);
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);

    // Failing at attach time exposes a host without the listener at once, not later on a done
    // click.
    if (context instanceof FigureDetailFragmentListener) {
      listener = (FigureDetailFragmentListener) context;
    } else {
      throw new RuntimeException(context.toString() + "must implement listener.");
    }
  }

  void onDoneClick() {
    if (listener != null) {
      listener.onDoneClick();
    }
  }

  void onUserClick() {
    if (figure != null) {
      startActivity(ProfileActivity.newIntent(getContext(), figure.getUser()));
    }
  }

  private void setupRecyclerView() {
    infoRecyclerViewAdapter = new FigureDetailInfoAdapter(this);
    figureDetailsRecyclerView.setAdapter(infoRecyclerViewAdapter);
    figureDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  private void setupViewPager() {
    imagesViewPagerAdapter = new ImageViewPagerAdapter();
    imagesViewPagerAdapter.setImageViewPagerAdapterListener(this);
    figureImagesViewPager.setAdapter(imagesViewPagerAdapter);
    figureImagesViewPager.addOnPageChangeListener(figuresViewPagerPageChangeLister);
  }

  @Override public void setFigureDetail(Figure figure) {
    this.figure = figure;

    // Only the figure's owner gets the edit button, which is bound to deleteImageButton; nothing
    // here hides it again.
    if (AuthManager.getAuthenticatedUser(getContext()).getId().equals(figure.getUserId())) {
      deleteImageButton.setVisibility(android.view.View.VISIBLE);
    }

    // Shown when weblink is non-null and non-empty, and set to GONE otherwise, so a refresh that
    // removes the link also hides the button.
    if (!TextUtils.isEmpty(figure.getWeblink())) {
      webLinkButton.setVisibility(android.view.View.VISIBLE);
    } else {
      webLinkButton.setVisibility(android.view.View.GONE);
    }

    figureUserNameTextView.setText(figure.getUser().getName());
    figureUserPhotoImageView.loadUrl(figure.getUser().getAvatarImageUrl())
        .width(36)
        .placeholder(R.drawable.ic_avatar)
        .start();

    // Only the first photo set feeds the gallery; get(0) needs at least one photo set, and the
    // null check covers only a null entry.
    PhotoSet photoSet = figure.getPhotoSets().get(0);

    if (photoSet != null) {
      List<PhotoSetImage> photoSetImages = photoSet.getPhotoSetImages();
      imagesViewPagerAdapter.setFigure(figure);
      imagesViewPagerAdapter.setItems(photoSetImages);
      // The info adapter receives the pager itself, and this step is skipped when the first photo
      // set is null.
      infoRecyclerViewAdapter.setFigureImagesViewPager(figureImagesViewPager);
    }
    infoRecyclerViewAdapter.setFigureDetail(getContext(), figure);

    // Copies the category id to the hosting activity. If the activity asked to jump to comments,
    // the flag is cleared before the jump, so later fetches on each onResume do not reopen the
    // comments.
    if (getActivity() != null && getActivity() instanceof FigureDetailActivity) {
      FigureDetailActivity activity = (FigureDetailActivity) getActivity();
      activity.categoryId = figure.getCategoryId();

      if (activity.redirectToCommentAfterDetailFetched) {
        activity.redirectToCommentAfterDetailFetched = false;
        if (getContext() != null) {
          startActivity(CommentsActivity.newIntent(getContext(), this.figure, figure.getCategoryId()));
        }
      }
    }
  }

  void onEditClick() {
    presenter.fetchFigureForEdit(figure.getId());
  }

  void onWebLinkClick() {
    openUrl(figure.getWeblink());
  }

  @Override public void onFigureFetched(Figure figure) {
    // Any earlier publish state is cleared before this figure is stored as the draft. The form is
    // launched from the activity with request code 1001, so the activity's onActivityResult
    // receives the result.
    PublishUtil.removeEverything();
    PublishUtil.setDraftFigure(figure);
    getActivity().startActivityForResult(
        PublishInfoFieldsActivity.newIntent(getContext(), 1),
        1001);
  }

  @Override public void onLocationClick(Figure figure) {
    startActivity(MapViewActivity.newIntent(getContext(), figure, null));
  }

  /**
   * Opens category browsing for the tapped category name, and does nothing while the fragment is
   * detached.
   */
  @Override public void onCategoryClick(String category) {
    if (getContext() != null) {
      startActivity(CategoryBrowsingActivity.newIntent(getContext(), null, null, false, category));
    }
  }

  @Override public void onFigureAttributeClick(FigureAttribute figureAttribute) {
    // Only attributes of type "weblink" react to a tap; every other type falls through with no
    // action.
    switch (figureAttribute.getAttributeType()) {
      case "weblink":
        openUrl(figureAttribute.getValue());
        break;
    }
  }

  private void openUrl(String urlString) {
    Uri uri = Utils.getUriFromString(urlString);


    try {
      CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

      // set custom tabs color
      builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.background));

      // build custom tabs intent
      CustomTabsIntent customTabsIntent = builder.build();
      customTabsIntent.launchUrl(getContext(), uri);
    } catch (ActivityNotFoundException exception) {
      // Reached when no installed app can handle the link; the user sees a short generic error
      // instead.
      Snackbar.make(getActivity().findViewById(android.R.id.content),
          getString(R.string.an_error_occurred), Snackbar.LENGTH_SHORT).show();
    }
  }

  @Override public void onImageClicked(Figure figure, int position) {
    // position is passed through so the full-screen viewer opens on the tapped image.
    startActivity(FullScreenActivity.newIntent(getContext(), figure, position));
  }

  interface FigureDetailFragmentListener {
    void onDoneClick();
  }
}
