/*
 * Adapter for the users who liked a figure, held in one list that only addUsers extends. Each row
 * gets its click listeners once, when created, and they resolve the adapter position at click
 * time, so a recycled row acts on the user it now shows. Follow and unfollow flip the user's
 * followed flag in place, tell the listener, and request a partial rebind with a payload. Only the
 * button pair is then redrawn, while the avatar and name are left alone.
 */
package com.landetec.ui.likes;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.lepsnap.R;
import com.landetec.models.User;

import java.util.ArrayList;
import java.util.List;

public class LikesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<User> likerUsers;

  private LikesAdapterListener listener;

  public LikesAdapter(LikesAdapterListener listener) {
    this.listener = listener;
    this.likerUsers = new ArrayList<>();
  }

  public void addUsers(List<User> users) {
    likerUsers.addAll(users);
    // The start index is the old size. With 3 users held and 2 added, the list reaches 5 and items
    // 3 and 4 are announced as inserted.
    notifyItemRangeInserted(likerUsers.size() - users.size(), users.size());
  }

  @Override public int getItemCount() {
    return likerUsers.size();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_liker_user, parent, false);

    LikerUserViewHolder viewHolder = new LikerUserViewHolder(view);

    viewHolder.itemView.setOnClickListener(v -> {
      // The position is read at click time, not captured at creation, because the holder is reused
      // for other rows. NO_POSITION means the row has no current adapter position, and the click
      // is then ignored.
      int position = viewHolder.getAdapterPosition();
      if (position != RecyclerView.NO_POSITION && listener != null) {
        User user = likerUsers.get(position);
        listener.onProfileClick(user);
      }
    });

    viewHolder.followImageButton.setOnClickListener(v -> {
      int position = viewHolder.getAdapterPosition();
      if (position != RecyclerView.NO_POSITION && listener != null) {
        User user = likerUsers.get(position);
        // The model flag is flipped before notifying, so the rebind requested below reads the new
        // state and swaps the buttons at once, without waiting for the network call.
        user.setFollowedByAuthenticatedUser(true);
        listener.onFollow(user);
        notifyItemChanged(position, "follow_unfollow_payload");
      }
    });

    viewHolder.unfollowImageButton.setOnClickListener(v -> {
      int position = viewHolder.getAdapterPosition();
      if (position != RecyclerView.NO_POSITION && listener != null) {
        User user = likerUsers.get(position);
        user.setFollowedByAuthenticatedUser(false);
        listener.onUnfollow(user);
        notifyItemChanged(position, "follow_unfollow_payload");
      }
    });

    return viewHolder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    LikerUserViewHolder likerUserHolder = (LikerUserViewHolder) holder;
    bindUser(likerUserHolder, position);
  }

  /**
   * RecyclerView may merge several payloads into one list. An empty list means a full rebind was
   * requested, as after addUsers.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    if (payloads.isEmpty()) {
      // This is a full bind as there are no payloads.
      LikerUserViewHolder likerUserHolder = (LikerUserViewHolder) holder;
      bindUser(likerUserHolder, position);
    } else {
      for (Object object : payloads) {
        switch (String.valueOf(object)) {
          case "follow_unfollow_payload":
          // Every payload, known or not, redraws only the follow buttons, so a payload that needs
          // more than that must get its own case.
          default:
            // Rebind like
            LikerUserViewHolder likeUserHolder = (LikerUserViewHolder) holder;
            bindLike(likeUserHolder, position);
            break;
        }
      }
    }
  }

  private void bindUser(LikerUserViewHolder likerUserHolder, int position) {
    User likerUser = likerUsers.get(position);
    // The avatar is loaded at width 36, with the placeholder shown until the image arrives.
    likerUserHolder.avatarImageView.loadUrl(likerUser.getAvatarImageUrl())
        .placeholder(R.drawable.ic_avatar)
        .width(36)
        .start();
    likerUserHolder.nameTextView.setText(likerUser.getName());
    bindLike(likerUserHolder, position);
  }

  /**
   * Exactly one of the two buttons is visible: unfollow when the signed-in user follows this
   * liker, follow otherwise.
   */
  private void bindLike(LikerUserViewHolder likerUserHolder, int position) {
    User likerUser = likerUsers.get(position);
    if (likerUser.getFollowedByAuthenticatedUser()) {
      likerUserHolder.followImageButton.setVisibility(View.GONE);
      likerUserHolder.unfollowImageButton.setVisibility(View.VISIBLE);
    } else {
      likerUserHolder.followImageButton.setVisibility(View.VISIBLE);
      likerUserHolder.unfollowImageButton.setVisibility(View.GONE);
    }
  }

  /**
   * Binds its four views in the constructor, so they exist by the time onCreateViewHolder attaches
   * listeners to them.
   */
  public class LikerUserViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.likeruser_imageview_userphoto) CircleAsyncImageView avatarImageView;
    @BindView(R.id.likeruser_textview_name) TextView nameTextView;
    @BindView(R.id.likeruser_imagebutton_follow) ImageButton followImageButton;
    @BindView(R.id.likeruser_imagebutton_unfollow) ImageButton unfollowImageButton;

    public LikerUserViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Implemented by the host screen. Callbacks receive the User at the clicked position, and for
   * follow and unfollow that user's flag has already been updated.
   */
  public interface LikesAdapterListener {
    void onProfileClick(User user);
    void onFollow(User user);
    void onUnfollow(User user);
  }
}
