/*
 * Feeds a RecyclerView with one list made of three kinds of rows: an optional prompt row at
 * position 0, shown only while the authenticated user has zero photos, then one row per followed
 * figure, then one row per recommended user showing that user's latest photo. Position helpers
 * translate between adapter positions and indices in the figures and users lists, and every click,
 * bind and notify call goes through them, so they all depend on the authenticated user's photo
 * count. Clicks are forwarded to a listener; like, follow and delete also edit the local models
 * and send payload-tagged change notices, which the payload bind method turns into partial
 * rebinding of only the like, comment or follow views.
 */
package com.landetec.ui.followingstream;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Figure;
import com.landetec.models.User;
import com.landetec.utils.AuthManager;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.PrismUtils;
import com.landetec.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FollowingPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * May be null; most click handlers skip the callback when it is, and the like handler still
   * updates the local like state without it.
   */
  private FollowingPhotosAdapterListener listener;
  /**
   * Followed figures in feed order; their rows come right after the optional prompt row. setPhotos
   * stores the caller's list itself, so later addPhotos calls append into that same list.
   */
  private List<Figure> figures;
  /**
   * Recommended users, each with a non-null latest photo because addUsersToList filters them;
   * their rows follow all figure rows.
   */
  private List<User> users;
  /**
   * Pixel width for figure images; stays 0 until setWidth is called, and setLastPhoto sizes each
   * image from it.
   */
  private int width;
  /**
   * Its photo count decides whether the prompt row exists; every position helper, getItemCount and
   * getItemViewType read it, so it must never be null.
   */
  private User authenticatedUser;

  public FollowingPhotosAdapter(FollowingPhotosAdapterListener listener, User authenticatedUser) {

    this.listener = listener;
    this.authenticatedUser = authenticatedUser;
    figures = new ArrayList<>();
    users = new ArrayList<>();
  }

  public void setWidth(int width) {

    this.width = width;
  }

  public void setPhotos(List<Figure> photos) {

    // Replaces the figures and drops all recommended users, then redraws everything since the
    // position of every row may change.
    this.figures = photos;
    users.clear();
    notifyDataSetChanged();
  }

  public void addPhotos(List<Figure> photos) {

    // Size is read before appending so it marks the first new index; e.g. with a prompt row and 5
    // figures, 3 new photos are announced as inserted at adapter positions 6 to 8.
    int figuresSize = figures.size();
    figures.addAll(photos);
    notifyItemRangeInserted(getAdapterPosition(figuresSize), photos.size());
  }

  public void commentedToPhoto(String photoId) {

    // Only the first matching figure is replaced, with the object returned by
    // FigureUtils.getFigure; the comment_bind payload makes only the comment count rebind.
    for (int i = 0; i < figures.size(); i++) {
      if (figures.get(i).getId().equals(photoId)) {
        Figure newFigure = FigureUtils.getFigure(photoId);
        figures.set(i, newFigure);
        notifyItemChanged(getAdapterPosition(i), "comment_bind");
        break;
      }
    }

    // The same photo can also be a recommended user's latest photo, so the users list is searched
    // too; user index i sits after all figures, hence i + figures.size() before mapping.
    for (int i = 0; i < users.size(); i++) {
      if (users.get(i).getLatestPhoto().getId().equals(photoId)) {
        Figure newFigure = FigureUtils.getFigure(photoId);
        users.get(i).setLatestPhoto(newFigure);
        notifyItemChanged(getAdapterPosition(i + figures.size()), "comment_bind");
        break;
      }
    }
  }

  public void likeActionToPhoto(String photoId) {

    // Same lookup as commentedToPhoto, but the like_bind payload rebinds the like views instead.
    for (int i = 0; i < figures.size(); i++) {
      if (figures.get(i).getId().equals(photoId)) {
        Figure newFigure = FigureUtils.getFigure(photoId);
        figures.set(i, newFigure);
        notifyItemChanged(getAdapterPosition(i), "like_bind");
        break;
      }
    }

    for (int i = 0; i < users.size(); i++) {
      if (users.get(i).getLatestPhoto().getId().equals(photoId)) {
        Figure newFigure = FigureUtils.getFigure(photoId);
        users.get(i).setLatestPhoto(newFigure);
        notifyItemChanged(getAdapterPosition(i + figures.size()), "like_bind");
        break;
      }
    }
  }

  public void setUsers(List<User> usersList) {

    // Users are appended, not replaced; with no figures the whole list is redrawn, otherwise the
    // valid users are announced as inserted right after the last figure.
    int validUserCount = addUsersToList(usersList);
    if (figures.size() == 0) {
      notifyDataSetChanged();
    } else {
      notifyItemRangeInserted(getAdapterPosition(figures.size()), validUserCount);
    }
  }

  public void addUsers(List<User> usersList) {

    // Total rows before appending, which is where the new user rows start; nothing is announced
    // when every given user was skipped.
    int itemCount = figures.size() + users.size();
    int validUserCount = addUsersToList(usersList);
    if (validUserCount != 0) {
      notifyItemRangeInserted(getAdapterPosition(itemCount), validUserCount);
    }
  }

  private int addUsersToList(List<User> usersList) {

    // Skips users without a latest photo, since each user row is built from that photo; the
    // returned count, e.g. 3 for 4 users with one lacking a photo, is what callers announce as
    // inserted.
    int validUserCount = 0;
    for (int i = 0; i < usersList.size(); i++) {
      if (usersList.get(i).getLatestPhoto() != null) {
        users.add(usersList.get(i));
        validUserCount++;
      }
    }
    return validUserCount;
  }

  private int getAdapterPosition(int position) {
    // The adapter includes the publish button view holder in pos 0 in the case the authUser
    // has zero photos therefore moving the adapter list by position 1.
    // Thus, we must add 1 when mapping a list index to an adapter position.
    if (authenticatedUser.getPhotoCount() == 0) {
      // Example: list index 2 becomes adapter position 3 while the prompt row is present.
      position = position + 1;
    }
    return position;
  }

  private int getFigurePosition(int position) {
    // The adapter includes the publish button view holder in pos 0 in the case the authUser
    // has zero photos therefore moving the adapter list by position 1.
    // Thus, we must subtract the 1 when attempting to retrieve info from the figures list.
    if (authenticatedUser.getPhotoCount() == 0) {
      position = position - 1;
    }
    return position;
  }

  private int getRecommendedUserPosition(int position) {
    // The adapter includes the publish button view holder in pos 0 in the case the authUser
    // has zero photos therefore moving the adapter list by position 1.
    // Thus, we must subtract the 1 when attempting to retrieve info from the users list.
    position = position - figures.size();
    if (authenticatedUser.getPhotoCount() == 0) {
      position = position - 1;
    }
    return position;
  }

  @Override
  public int getItemViewType(int position) {

    // Position 0 is the prompt row (type 2) when the user has no photos; otherwise it is a figure
    // row if any figures exist, else the first recommended user row.
    if (position == 0) {
      if (authenticatedUser.getPhotoCount() == 0) {
        return 2;
      } else if (position < figures.size()) {
        return 1;
      } else {
        return 0;
      }
    }

    // Remaining positions give type 1 for figure rows and type 0 for recommended user rows; e.g.
    // with a prompt row and 3 figures, position 3 maps to index 2, a figure, and position 4 to
    // index 3, a user.
    position = getFigurePosition(position);
    if (position < figures.size()) {
      return 1;
    } else {
      return 0;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    RecyclerView.ViewHolder viewHolder;

    // Types 0 and 1 share one layout; the viewType captured by each handler decides whether the
    // row's data comes from users or figures.
    switch (viewType) {
      case 0:
      case 1:
        final View followingPhotoListItem = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.item_following_photo, parent, false);
        viewHolder = new FollowingViewHolder(followingPhotoListItem);

        final FollowingViewHolder holder = (FollowingViewHolder) viewHolder;

        // ROW CLICKS
        holder.userLayout.setOnClickListener(view -> {
          // The position is read at click time because the row may have moved since the holder was
          // created; NO_POSITION means it is being removed or not yet laid out.
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION && listener != null) {
            switch (viewType) {
              case 1:
                listener.onUserClick(figures.get(getFigurePosition(position)).getUser());
                break;
              case 0:
                listener.onUserClick(users.get(getRecommendedUserPosition(position)));
                break;
            }
          }
        });

        holder.followingPhoto.setOnClickListener(view -> {
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION && listener != null) {
            switch (viewType) {
              case 1:
                listener.onFigureClick(figures, figures.get(getFigurePosition(position)));
                break;
              case 0:
                // A one-element list wraps the user's latest photo so the listener gets the same
                // list-and-item shape as for figure rows.
                List<Figure> recommendedUserFigures = new ArrayList<>();
                recommendedUserFigures
                    .add(users.get(getRecommendedUserPosition(position)).getLatestPhoto());
                listener.onFigureClick(recommendedUserFigures, recommendedUserFigures.get(0));
                break;
            }
          }
        });

        holder.captionContainer.setOnClickListener(view -> {
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION && listener != null) {
            switch (viewType) {
              case 1:
                listener.onFigureClick(figures, figures.get(getFigurePosition(position)));
                break;
              case 0:
                List<Figure> recommendedUserFigures = new ArrayList<>();
                recommendedUserFigures
                    .add(users.get(getRecommendedUserPosition(position)).getLatestPhoto());
                listener.onFigureClick(recommendedUserFigures, recommendedUserFigures.get(0));
                break;
            }
          }
        });

        holder.categoryLayout.setOnClickListener(view -> {
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION && listener != null) {
            switch (viewType) {
              case 1:
                listener.onFigureCategoryClick(figures.get(getFigurePosition(position)));
                break;
              case 0:
                listener.onFigureCategoryClick(
                    users.get(getRecommendedUserPosition(position)).getLatestPhoto());
                break;
            }
          }
        });

        // BUTTON CLICKS
        holder.likeLayout.setOnClickListener(view -> {
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION) {
            Figure figure = null;
            User user = null;
            switch (viewType) {
              case 1:
                figure = figures.get(getFigurePosition(position));
                user = figure.getUser();
                break;
              case 0:
                user = users.get(getRecommendedUserPosition(position));
                figure = user.getLatestPhoto();
                break;
            }
            // The listener is called with the figure while it still holds the pre-click liked flag
            // and count; the local toggle happens afterwards.
            if (figure.isLikedByAuthenticatedUser()) {
              if (listener != null) {
                listener.onFigureUnlike(figure);
              }
            } else {
              if (listener != null) {
                listener.onFigureLike(figure, user);
              }
            }

            // Local toggling is skipped for the current user's own photos. Otherwise the flag is
            // flipped and the count moved by one, e.g. a liked figure with 4 likes becomes unliked
            // with 3, and only the like views are rebound.
            User authUser = AuthManager.getAuthenticatedUser(holder.itemView.getContext());
            if (!user.getId().equals(authUser.getId())) {
              figure.setLikedByAuthenticatedUser(!figure.isLikedByAuthenticatedUser());
              figure.setLikeCount(
                  figure.getLikeCount() + (figure.isLikedByAuthenticatedUser() ? 1 : -1));
              notifyItemChanged(position, "like_bind");
            }
          }
        });

        holder.commentLayout.setOnClickListener(view -> {
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION && listener != null) {
            switch (viewType) {
              case 1:
                listener.onCommentClick(figures, figures.get(getFigurePosition(position)));
                break;
              case 0:
                List<Figure> recommendationFigures = new ArrayList<>();
                recommendationFigures
                    .add(users.get(getRecommendedUserPosition(position)).getLatestPhoto());
                listener.onCommentClick(recommendationFigures, recommendationFigures.get(0));
                break;
            }
          }
        });

        holder.shareButton.setOnClickListener(view -> {
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION && listener != null) {
            switch (viewType) {
              case 1:
                listener.onShareClick(figures.get(getFigurePosition(position)));
                break;
              case 0:
                listener.onShareClick(
                    users.get(getRecommendedUserPosition(position)).getLatestPhoto());
                break;
            }
          }
        });

        // This button is only visible on recommended user rows, as bindFollow hides it on figure
        // rows, so the position maps into the users list.
        holder.deleteRecommendedUserButton.setOnClickListener(view -> {
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION && listener != null) {
            listener.onDeleteFollowRecommendationClick(
                users.get(getRecommendedUserPosition(position)).getId());
            // The callback is made first, while the user is still in the list, then the row is
            // removed and announced at its current position.
            users.remove(users.get(getRecommendedUserPosition(position)));
            notifyItemRemoved(position);
          }
        });

        // Follow state is set locally right after the callback, and only the follow buttons are
        // rebound through the follow_bind payload.
        holder.followButton.setOnClickListener(view -> {
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION && listener != null) {
            User user = users.get(getRecommendedUserPosition(position));
            listener.onFollowClick(user.getId());
            user.setFollowedByAuthenticatedUser(true);
            notifyItemChanged(position, "follow_bind");
          }
        });

        holder.unfollowButton.setOnClickListener(view -> {
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION && listener != null) {
            User user = users.get(getRecommendedUserPosition(position));
            listener.onUnfollowClick(user.getId());
            user.setFollowedByAuthenticatedUser(false);
            notifyItemChanged(position, "follow_bind");
          }
        });
        break;
      // Prompt row asking a user with no photos to publish one.
      case 2:
        final View publishfirstFigureListItem = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.item_publish_first_figure, parent, false);
        viewHolder = new PublishFirstFigureViewHolder(publishfirstFigureListItem);

        final PublishFirstFigureViewHolder firstFigureViewHolder =
            (PublishFirstFigureViewHolder) viewHolder;

        firstFigureViewHolder.publishButton.setOnClickListener(view -> {
          int position = firstFigureViewHolder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION && listener != null) {
            listener.onUserClick(
                AuthManager.getAuthenticatedUser(firstFigureViewHolder.itemView.getContext()));
          }
        });

        firstFigureViewHolder.publishButton.setOnClickListener(view -> {
          int position = firstFigureViewHolder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION && listener != null) {
            listener.onPublishClick();
          }
        });
        break;
      // getItemViewType only returns 0, 1 or 2, so this branch is not reached by this adapter's
      // own types.
      default:
        viewHolder = null;
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // Type 2, the prompt row, has no data to bind.
    switch (holder.getItemViewType()) {
      case 0:
        bindFollowingStream((FollowingViewHolder) holder,
            users.get(getRecommendedUserPosition(position)).getLatestPhoto(),
            users.get(getRecommendedUserPosition(position)));
        break;
      case 1:
        bindFollowingStream((FollowingViewHolder) holder,
            figures.get(getFigurePosition(position)),
            figures.get(getFigurePosition(position)).getUser());
        break;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

    // If payloads is empty, pass to the onBindViewHolder method
    // that handles fully binding each view.
    if (payloads.isEmpty()) {
      // Otherwise each payload string rebinds just its part of the row; several payloads queued
      // for one row are all applied.
      onBindViewHolder(holder, position);
    } else {
      for (Object payload : payloads) {
        switch (String.valueOf(payload)) {
          case "like_bind":
            switch (holder.getItemViewType()) {
              case 0:
                bindLike((FollowingViewHolder) holder,
                    users.get(getRecommendedUserPosition(position)).getLatestPhoto(),
                    users.get(getRecommendedUserPosition(position)));
                break;
              case 1:
                bindLike((FollowingViewHolder) holder,
                    figures.get(getFigurePosition(position)),
                    figures.get(getFigurePosition(position)).getUser());
                break;
            }
            break;
          case "comment_bind":
            switch (holder.getItemViewType()) {
              case 0:
                bindComment((FollowingViewHolder) holder,
                    users.get(getRecommendedUserPosition(position)).getLatestPhoto());
                break;
              case 1:
                bindComment((FollowingViewHolder) holder,
                    figures.get(getFigurePosition(position)));
                break;
            }
            break;
          // follow_bind is only sent from the follow buttons of recommended user rows, so it
          // always reads the users list.
          case "follow_bind":
            bindFollow((FollowingViewHolder) holder,
                users.get(getRecommendedUserPosition(position)));
            break;
        }
      }
    }
  }

  private void bindFollow(FollowingViewHolder holder, User user) {

    switch (holder.getItemViewType()) {
      case 0:
        holder.deleteRecommendedUserButton.setVisibility(View.VISIBLE);
        // A null follow flag is treated as not followed, showing the follow button.
        if (user.getFollowedByAuthenticatedUser() != null &&
            user.getFollowedByAuthenticatedUser()) {
          holder.followButton.setVisibility(View.GONE);
          holder.unfollowButton.setVisibility(View.VISIBLE);
        } else {
          holder.followButton.setVisibility(View.VISIBLE);
          holder.unfollowButton.setVisibility(View.GONE);
        }
        break;
      case 1:
        // Figure rows never show follow, unfollow or delete controls.
        holder.followButton.setVisibility(View.GONE);
        holder.unfollowButton.setVisibility(View.GONE);
        holder.deleteRecommendedUserButton.setVisibility(View.GONE);
        break;
    }
  }

  private void bindComment(FollowingViewHolder holder, Figure figure) {

    // A zero count shows empty text rather than 0.
    if (figure.getCommentCount() > 0) {
      holder.commentCountTextView.setText(String.valueOf(figure.getCommentCount()));
    } else {
      holder.commentCountTextView.setText("");
    }
  }

  private void bindLike(FollowingViewHolder holder, Figure figure, User user) {

    holder.likeCountTextView.setText(String.valueOf(figure.getLikeCount()));

    // For the authenticated user's own photo with zero likes the like control is disabled and
    // shown with the disabled icon in steel blue.
    if (user.getId().equals(authenticatedUser.getId()) && figure.getLikeCount() == 0) {
      holder.likeLayout.setEnabled(false);
      holder.likeImageView.setEnabled(false);
      holder.likeImageView.setSelected(false);
      holder.likeImageView.setImageResource(R.drawable.ic_like_blue_disabled);
      holder.likeCountTextView.setTextColor(
          holder.likeCountTextView.getResources().getColor(R.color.steel_blue));

      if (figure.getLikeCount() > 0) {
        holder.likeCountTextView.setVisibility(View.VISIBLE);
      } else {
        holder.likeCountTextView.setVisibility(View.INVISIBLE);
      }
    } else {
      // Otherwise the control stays clickable; the count is shown only when above 0, in pink and
      // with the icon selected when the authenticated user has liked the figure. INVISIBLE keeps
      // the count's space so the layout does not shift.
      holder.likeLayout.setEnabled(true);
      holder.likeImageView.setEnabled(true);
      holder.likeImageView.setImageResource(R.drawable.selector_following_like);
      if (figure.getLikeCount() > 0) {
        holder.likeCountTextView.setVisibility(View.VISIBLE);

        if (figure.isLikedByAuthenticatedUser()) {
          holder.likeCountTextView.setTextColor(
              holder.likeCountTextView.getResources().getColor(R.color.like_pink));
          holder.likeImageView.setSelected(true);
        } else {
          holder.likeCountTextView.setTextColor(
              holder.likeCountTextView.getResources().getColor(R.color.steel_blue));
          holder.likeImageView.setSelected(false);
        }
      } else {
        holder.likeImageView.setSelected(false);
        holder.likeCountTextView.setVisibility(View.INVISIBLE);
      }
    }
  }

  private void bindFollowingStream(FollowingViewHolder holder, Figure figure, User user) {

    // The header shows the user's name and avatar, loaded at width 35 with a placeholder until it
    // arrives.
    holder.followingNameTextView.setText(user.getName());

    holder.userPhoto
        .loadUrl(user.getAvatarImageUrl())
        .width(35)
        .placeholder(R.drawable.ic_avatar)
        .start();

    setLastPhoto(holder, figure);

    // Title and subtitle are only set when the figure has a category: title plus subtitle if both
    // exist, title plus parent category name if only a title exists, else category name plus
    // parent name.
    Category category = figure.getCategory();
    if (category != null) {
      if (!TextUtils.isEmpty(figure.getTitle())) {
        if (!TextUtils.isEmpty(figure.getSubtitle())) {
          holder.followingItemTitle.setText(figure.getTitle());
          holder.followingItemSubtitle.setText(figure.getSubtitle());
        } else {
          holder.followingItemTitle.setText(figure.getTitle());
          holder.followingItemSubtitle.setText(category.getParentName());
        }
      } else {
        holder.followingItemTitle.setText(category.getName());
        holder.followingItemSubtitle.setText(category.getParentName());
      }
    }

    // The caption block is removed from layout when there is no description.
    if (TextUtils.isEmpty(figure.getDescription())) {
      holder.captionContainer.setVisibility(View.GONE);
    } else {
      holder.captionContainer.setVisibility(View.VISIBLE);
      holder.captionTextView.setText(figure.getDescription());
    }

    // Like, comment and follow parts reuse the same methods the payload binds call, so a full bind
    // and a partial bind show the same state.
    bindLike(holder, figure, user);
    bindComment(holder, figure);
    bindFollow(holder, user);
  }

  private void setLastPhoto(FollowingViewHolder holder, Figure figure) {

    // Fresh layout params on every bind so a recycled view never keeps a previous figure's size.
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    if (figure == null) {
      holder.followingPhoto.clearDrawable();
      holder.followingPhoto.setLayoutParams(lp);
    } else {
      lp.width = width;
      // Height is derived from the figure for the set width so the row reserves its final size
      // before the image loads; the image itself is requested at width 330 with the figure's
      // dominant color as placeholder.
      lp.height = (int) PrismUtils.getHeightForWidth(figure, lp.width);

      holder.followingPhoto.setLayoutParams(lp);
      holder.followingPhoto
          .loadUrl(figure.getBaseImageUrl())
          .figure(figure)
          .imageCropInfo(figure.getImageCropInfo())
          .width(330)
          .colorPlaceHolder(Utils.getDominantColor(figure.getDominantColor()))
          .startWithColorDrawableAndCacheMemory();
    }
  }

  @Override
  public int getItemCount() {
    // The adapter includes the publish button view holder in pos 0 in the case the authUser
    // has zero photos therefore moving the adapter list by position 1.
    // Thus, we must add +1 to the total list count if the authUser photo count is 0.
    if (authenticatedUser.getPhotoCount() == 0) {
      return users.size() + figures.size() + 1;
    } else {
      return users.size() + figures.size();
    }
  }

  public void removeFigure(String figureId) {

    // Only figure rows are searched; a recommended user's latest photo with this id stays.
    for (int i = 0; i < figures.size(); i++) {
      if (figures.get(i).getId().equals(figureId)) {
        figures.remove(i);
        notifyItemRemoved(getAdapterPosition(i));
        break;
      }
    }
  }

  public void setAuthenticatedUser(User user) {

    // Holds the previous photo count; only a change between zero and non-zero adds or removes the
    // prompt row at position 0.
    int prevItemCount = authenticatedUser.getPhotoCount();
    authenticatedUser = user;
    // Both changes are notified here: the prompt row leaves when photos appear and returns when
    // they drop to zero.
    if (prevItemCount == 0) {
      if (authenticatedUser.getPhotoCount() != 0) {
        notifyItemRemoved(0);
      }
    } else {
      if (authenticatedUser.getPhotoCount() == 0) {
        notifyItemInserted(0);
      }
    }
  }

  public void updateAuthUser(Context context) {

    int prevItemCount = authenticatedUser.getPhotoCount();
    // Same transition rules as setAuthenticatedUser, but the user is reloaded from AuthManager for
    // the given context.
    authenticatedUser = AuthManager.getAuthenticatedUser(context);
    if (prevItemCount == 0) {
      if (authenticatedUser.getPhotoCount() != 0) {
        notifyItemRemoved(0);
      }
    } else {
      if (authenticatedUser.getPhotoCount() == 0) {
        notifyItemInserted(0);
      }
    }
  }

  /**
   * Callbacks for every row action; the adapter calls them only after checking the row still has a
   * position.
   */
  interface FollowingPhotosAdapterListener {

    void onFollowClick(String userId);

    void onUnfollowClick(String userId);

    void onUserClick(User user);

    void onDeleteFollowRecommendationClick(String userId);

    void onFigureClick(List<Figure> figureList, Figure figure);

    void onShareClick(Figure figure);

    void onCommentClick(List<Figure> figureList, Figure figure);

    void onFigureLike(Figure figure, User user);

    void onFigureUnlike(Figure figure);

    void onFigureCategoryClick(Figure figure);

    void onPublishClick();
  }

  static class PublishFirstFigureViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.publishfirstfigure_button_publish) Button publishButton;

    private PublishFirstFigureViewHolder(View itemView) {

      super(itemView);
      // ButterKnife.bind fills publishButton from itemView and fails if that view is missing.
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Holder for both figure rows and recommended user rows; every field is filled by
   * ButterKnife.bind in the constructor, so all are non-null after construction.
   */
  static class FollowingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.following_layout_user) LinearLayout userLayout;
    @BindView(R.id.following_textview_name) TextView followingNameTextView;
    @BindView(R.id.following_imageview_userphoto) AsyncImageView userPhoto;
    @BindView(R.id.following_imagebutton_delete) ImageButton deleteRecommendedUserButton;
    @BindView(R.id.following_button_follow) Button followButton;
    @BindView(R.id.following_button_unfollow) Button unfollowButton;
    @BindView(R.id.following_imageview_followingphoto) AsyncImageView followingPhoto;
    @BindView(R.id.following_layout_category) LinearLayout categoryLayout;
    @BindView(R.id.following_textview_title) TextView followingItemTitle;
    @BindView(R.id.following_textview_subtitle) TextView followingItemSubtitle;
    @BindView(R.id.following_linearlayout_caption) LinearLayout captionContainer;
    @BindView(R.id.following_textview_caption) TextView captionTextView;
    @BindView(R.id.following_linearlayout_like) LinearLayout likeLayout;
    @BindView(R.id.following_imageview_like) ImageView likeImageView;
    @BindView(R.id.following_textview_likecount) TextView likeCountTextView;
    @BindView(R.id.following_linearlayout_comment) LinearLayout commentLayout;
    @BindView(R.id.following_imageview_comment) ImageView commentButton;
    @BindView(R.id.following_textview_commentcount) TextView commentCountTextView;
    @BindView(R.id.following_imageview_share) ImageView shareButton;

    private FollowingViewHolder(View itemView) {

      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
