/*
 * Shows one row per user with name, avatar, follower count, a follow or unfollow button and a
 * horizontal strip of that user's latest figures. Rows only grow: addUsers appends a batch to the
 * backing list and notifies the inserted range. Click listeners are attached once per holder in
 * onCreateViewHolder; on each click they read the current adapter position and report to
 * ListUsersAdapterListener. Follow and unfollow taps change the user's flag locally and notify
 * with a payload, so only the button pair is rebound.
 */
package com.landetec.ui.listusers;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.customviews.FadingEdgeTextView;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.models.User;

import java.util.ArrayList;
import java.util.List;

public class ListUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list and only appends to it. Positions from getAdapterPosition index
     * into it.
     */
    private List<User> listUsers;
    private ListUsersAdapterListener listener;


    public class ListUsersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.listuser_recyclerview_figures) RecyclerView listUserFiguresRecyclerView;
        @BindView(R.id.listuser_imagebutton_follow) ImageButton listUserFollowButton;
        @BindView(R.id.listuser_imagebutton_unfollow) ImageButton listUserUnfollowButton;
        @BindView(R.id.listuser_textview_name) FadingEdgeTextView listUserNameTextView;
        @BindView(R.id.listuser_textview_followercount) TextView listUserFollowerCountTextView;
        @BindView(R.id.listuser_imageview_userphoto) CircleAsyncImageView listUserPhotoCircleAsyncImageView;


        ListUsersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ListUsersAdapter(ListUsersAdapterListener listener) {
        this.listener = listener;
        this.listUsers = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_users, parent, false);
        ListUsersViewHolder holder = new ListUsersViewHolder(itemView);

        // The position is read at click time, not captured at bind time, so clicks stay correct
        // after rows are inserted. NO_POSITION occurs while a row is being removed or its data is
        // waiting for layout.
        holder.itemView.setOnClickListener(v -> {
            final int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
               listener.onUserClick(listUsers.get(position));
            }
        });

        holder.listUserFollowButton.setOnClickListener(v -> {
            final int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
                // The listener is told first. The model flag then flips without waiting for any
                // result, and the payload rebinds only the buttons instead of reloading the avatar
                // and figures.
                listener.onFollowClick(listUsers.get(position).getId());
                listUsers.get(position).setFollowedByAuthenticatedUser(true);
                notifyItemChanged(position, "follow_unfollow_payload");
            }
        });

        holder.listUserUnfollowButton.setOnClickListener(v -> {
            final int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onUnfollowClick(listUsers.get(position).getId());
                listUsers.get(position).setFollowedByAuthenticatedUser(false);
                notifyItemChanged(position, "follow_unfollow_payload");
            }
        });

        // The figures strip gets its horizontal layout manager once per holder. bindUser replaces
        // only its adapter.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.listUserFiguresRecyclerView.setLayoutManager(horizontalLayoutManager);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListUsersViewHolder listUsersViewHolder = (ListUsersViewHolder) holder;
        bindUser(listUsersViewHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payload the whole row is rebound. Payloads can hold several entries when changes
        // are merged, and each follow entry reruns bindFollow. Any other payload is ignored.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }
        else{
            for(Object payload : payloads){
                switch (String.valueOf(payload)) {
                    case "follow_unfollow_payload":
                        ListUsersViewHolder listUsersViewHolder = (ListUsersViewHolder) holder;
                        bindFollow(listUsersViewHolder, position);
                        break;
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return listUsers.size();
    }

    private void bindUser(ListUsersViewHolder holder, int position) {

        User user = listUsers.get(position);

        holder.listUserNameTextView.setText(user.getName());
        holder.listUserPhotoCircleAsyncImageView
                .loadUrl(user.getAvatarImageUrl())
                .width(35)
                .placeholder(R.drawable.ic_avatar)
                .start();

        bindFollow(holder, position);

        // A count of zero uses its own string. Any other count picks a quantity form of
        // followers_count and also passes the count as the format argument.
        if(user.getFollowerCount() == 0){
            holder.listUserFollowerCountTextView.setText(R.string.no_followers_yet);
        }
        else{
            holder.listUserFollowerCountTextView.setText(holder.itemView.getResources()
                    .getQuantityString(R.plurals.followers_count, user.getFollowerCount(), user.getFollowerCount()));
        }

        // A new figures adapter is created on every full bind. Its click lambda passes
        // user.getLatestPhotos() rather than the list it receives.
        ListUsersFiguresAdapter listUsersPhotosAdapter = new ListUsersFiguresAdapter(user.getLatestPhotos(), (figures, figure) -> {
            if (listener != null) {
                listener.onFigureClick(user.getLatestPhotos(), figure);
            }
        });

        holder.listUserFiguresRecyclerView.setAdapter(listUsersPhotosAdapter);
    }

    private void bindFollow(ListUsersViewHolder holder, int position){
        // Exactly one of the two buttons is visible; the other is GONE so it takes no space.
        if(listUsers.get(position).getFollowedByAuthenticatedUser()){
            holder.listUserFollowButton.setVisibility(View.GONE);
            holder.listUserUnfollowButton.setVisibility(View.VISIBLE);
        }
        else{
            holder.listUserUnfollowButton.setVisibility(View.GONE);
            holder.listUserFollowButton.setVisibility(View.VISIBLE);
        }
    }


    public void addUsers(List<User> list) {
        listUsers.addAll(list);
        // The start index is computed after addAll: with 20 rows and 5 added, size is 25, so items
        // 20 to 24 are reported as inserted. An empty list notifies a range of length zero.
        notifyItemRangeInserted(listUsers.size() - list.size(), list.size());
    }

    public interface ListUsersAdapterListener {
        void onFollowClick(String userId);
        void onUnfollowClick(String userId);
        void onUserClick(User user);
        void onFigureClick(List<Figure> figures, Figure figure);
    }

}
