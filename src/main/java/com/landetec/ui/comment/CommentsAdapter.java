/*
 * Shows a comment thread in a RecyclerView as one flat list of items in which a top-level comment
 * (item type "png") sits directly after its own replies (item type "jpg"). getItemViewType chooses
 * one of four holders, depending on whether the signed-in user wrote the comment or is a superuser
 * and on whether the comment carries a suggested category; onCreateViewHolder inflates the
 * matching layout and wires clicks to the listener. Items enter through addComments or addComment
 * and leave through onItemDismiss, each sending the narrowest change notification. Like clicks
 * update the model on the spot and rebind only the like views through the "like_bind" payload, and
 * setCategoryId refreshes just the suggestion rows.
 */
package com.landetec.ui.comment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Comment;
import com.landetec.models.User;
import com.landetec.utils.DateUtils;
import com.landetec.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; every click handler checks it before calling, so clicks are then ignored.
     */
    private CommentsAdapterListener listener;
    /**
     * Compared against each comment's author in getItemViewType and read for its superuser flag,
     * so it must be set for the adapter's lifetime.
     */
    private User authUser;
    /**
     * Category currently applied; suggestion rows show the applied label when their suggested
     * category has this id and the accept button otherwise.
     */
    private String categoryId;

    /**
     * Display order: each thread is its replies followed by the top-level item. addComment and
     * onItemDismiss both rely on replies sitting directly above their parent.
     */
    private List<CommentItem> commentItems;
    Pattern mentionPattern = Pattern.compile("(@[A-Za-z0-9_-]+)");

    public CommentsAdapter(CommentsAdapterListener listener, User authUser, String categoryId) {
        this.listener = listener;
        this.authUser = authUser;
        this.categoryId = categoryId;
        commentItems = new ArrayList<>();
    }

    /**
     * Only suggestion rows depend on categoryId, so only they are rebound. With suggestions at
     * positions 1 and 4, this calls notifyItemChanged(1) and notifyItemChanged(4) and leaves plain
     * comment rows alone.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;

        ArrayList<Integer> idSuggestionList = new ArrayList<Integer>();
        for (int i = 0; i < commentItems.size(); i++) {
            if (commentItems.get(i).getComment().getSuggestedCategory() != null) {
                idSuggestionList.add(i);
            }
        }

        for (Integer position : idSuggestionList) {
            notifyItemChanged(position);
        }
    }

    /**
     * Appends after the existing items and reports one inserted range from the old size. A comment
     * P whose replies are [r1, r2] becomes the items r2, r1, P. getReplies() is read for its size,
     * so each comment must return a list, even an empty one.
     */
    public void addComments(List<Comment> newComments) {
        int prevLength = commentItems.size();
        for (Comment comment : newComments) {
            List<Comment> replies = comment.getReplies();
            // Add replies first!
            for (int i = replies.size() - 1; i >= 0; i--) {
                CommentItem replyItem = new CommentItem("jpg", replies.get(i));
                // The parent id lets addComment later find this thread when a new reply arrives.
                replyItem.setParentCommentId(comment.getId());
                commentItems.add(replyItem);
            }

            // Add comment last!
            CommentItem commentItem = new CommentItem("png", comment);
            commentItems.add(commentItem);
        }
        notifyItemRangeInserted(prevLength, commentItems.size() - prevLength);
    }

    public CommentItem getCommentItem(int position) {
        return commentItems.get(position);
    }

    /**
     * A top-level item goes to index 0. A reply is inserted above the first existing reply of the
     * same thread, or above its parent when the thread has none. With items r2(P), r1(P), P, Q, a
     * new reply to P lands at 0 and a new reply to Q at 3, just before Q. If neither is found,
     * nothing is inserted or notified.
     */
    public void addComment(CommentItem comment) {
        if ("png".equals(comment.getType())) {
            commentItems.add(0, comment);
            notifyItemInserted(0);
            return;
        }

        for (int i = 0; i < commentItems.size(); i++) {
            CommentItem previousComment = commentItems.get(i);
            // A top-level item that received its own id as parent id from a reply click is matched
            // here too, which gives the same result as matching its id below.
            if (!TextUtils.isEmpty(previousComment.getParentCommentId())) {
                if (previousComment.getParentCommentId().equals(comment.getParentCommentId())) {
                    commentItems.add(i, comment);
                    notifyItemInserted(i);
                    return;
                }
            } else {
                // A top-level item with no parent id is compared by its own id, which places the
                // first reply of a thread directly above the parent.
                if (previousComment.getComment().getId().equals(comment.getParentCommentId())) {
                    commentItems.add(i, comment);
                    notifyItemInserted(i);
                    return;
                }
            }
        }
    }

    /**
     * A top-level item is removed together with the reply block above it, while a reply is removed
     * on its own.
     */
    public void onItemDismiss(int position) {
        if ("png".equals(commentItems.get(position).getType())) {
            // Replies sit directly above their parent comment; remove them together with it
            int i = position - 1;
            // The walk stops at the first top-level item, or at the start. Example:
            // items 2 to 5 are top-level, reply, reply, top-level. Dismissing 5 walks i to 2,
            // clears 3 to 5 and notifies 3 rows starting at 3.
            while (i >= 0 && !"png".equals(commentItems.get(i).getType())) {
                i--;
            }
            // subList is a view of commentItems, so clearing it removes that range from the
            // backing list in one step.
            commentItems.subList(i + 1, position + 1).clear();
            notifyItemRangeRemoved(i + 1, position - i);
        } else {
            // Removing a single reply leaves its parent and sibling replies in place.
            commentItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * View types 0 to 3 come from getItemViewType. Types 0 and 1 inflate the comment row and types
     * 2 and 3 the suggestion row. Handlers are attached once per holder and look up the item at
     * click time through getAdapterPosition, because a recycled holder shows different positions
     * over time.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_comment, parent, false);
                DeletableCommentViewHolder holder = new DeletableCommentViewHolder(itemView);
                holder.userPhotoImageView.setOnClickListener(v -> {
                    // NO_POSITION appears while the row is being removed or before a pending data
                    // change has been laid out; such clicks are dropped.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        listener.onProfileClick(commentItems.get(adapterPosition).getComment().getUser());
                    }
                });
                holder.replyTextView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        CommentItem commentItem = commentItems.get(adapterPosition);
                        // A top-level item gets its own id as parent id, so the listener always
                        // finds the thread's root id in getParentCommentId. A reply already
                        // carries its parent's id.
                        if (TextUtils.isEmpty(commentItem.getParentCommentId())) {
                            commentItem.setParentCommentId(commentItem.getComment().getId());
                        }
                        listener.onReplyClick(commentItem);
                    }
                });
                // The like state is flipped in the model before the listener hears of it. A liked
                // comment with 3 likes becomes unliked with 2, and onCommentLikeClick receives
                // false.
                holder.likeImageButton.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        Comment comment = commentItems.get(adapterPosition).getComment();
                        if (comment.isLikedByYou()) {
                            comment.setLikedByYou(false);
                            comment.setLikeCount(comment.getLikeCount() - 1);
                        } else {
                            comment.setLikedByYou(true);
                            comment.setLikeCount(comment.getLikeCount() + 1);
                        }
                        listener.onCommentLikeClick(comment.getId(), comment.isLikedByYou());
                        // With this payload, onBindViewHolder refreshes only the like count and
                        // icon, without reloading the avatar or reparsing the date.
                        notifyItemChanged(adapterPosition, "like_bind");
                    }
                });
                return holder;
            }
            // Same three handlers as type 0, attached to the CommentViewHolder class.
            case 1: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
                CommentViewHolder holder = new CommentViewHolder(itemView);
                holder.userPhotoImageView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        listener.onProfileClick(commentItems.get(adapterPosition).getComment().getUser());
                    }
                });
                holder.replyTextView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        CommentItem commentItem = commentItems.get(adapterPosition);
                        if (TextUtils.isEmpty(commentItem.getParentCommentId())) {
                            commentItem.setParentCommentId(commentItem.getComment().getId());
                        }
                        listener.onReplyClick(commentItem);
                    }
                });
                holder.likeImageButton.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        Comment comment = commentItems.get(adapterPosition).getComment();
                        if (comment.isLikedByYou()) {
                            comment.setLikedByYou(false);
                            comment.setLikeCount(comment.getLikeCount() - 1);
                        } else {
                            comment.setLikedByYou(true);
                            comment.setLikeCount(comment.getLikeCount() + 1);
                        }
                        listener.onCommentLikeClick(comment.getId(), comment.isLikedByYou());
                        notifyItemChanged(adapterPosition, "like_bind");
                    }
                });
                return holder;
            }
            // Own or superuser suggestion row: the avatar opens the profile and the accept button
            // passes on the suggested category id. The category area gets no handler.
            case 2: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_id_suggestion, parent, false);
                DeletableIdSuggestionViewHolder holder = new DeletableIdSuggestionViewHolder(itemView);
                holder.userPhotoImageView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        listener.onProfileClick(commentItems.get(adapterPosition).getComment().getUser());
                    }
                });
                holder.acceptSuggestionButton.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        // A suggested category is present here, because getItemViewType returns 2
                        // or 3 only when getSuggestedCategory() is non-null.
                        String categoryId = commentItems.get(adapterPosition).getComment().getSuggestedCategory().getId();
                        listener.onAcceptIDSugesstionClick(categoryId);
                    }
                });
                return holder;
            }
            // Other users' suggestions also make the category area clickable, passing the whole
            // Category to onCategoryClick.
            case 3: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_id_suggestion, parent, false);
                IdSuggestionViewHolder holder = new IdSuggestionViewHolder(itemView);
                holder.userPhotoImageView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        listener.onProfileClick(commentItems.get(adapterPosition).getComment().getUser());
                    }
                });
                holder.categoryLayout.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        listener.onCategoryClick(commentItems.get(adapterPosition).getComment().getSuggestedCategory());
                    }
                });
                holder.acceptSuggestionButton.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        String categoryId = commentItems.get(adapterPosition).getComment().getSuggestedCategory().getId();
                        listener.onAcceptIDSugesstionClick(categoryId);
                    }
                });
                return holder;
            }
        }

        // Reached only for a type other than 0 to 3, which getItemViewType never returns.
        return null;
    }

    /**
     * Author or superuser gives 0 for a plain comment and 2 for a suggestion. Anyone else gives 1
     * and 3. A null superuser flag counts as false. Example: another user's comment with a
     * suggested category, seen by a non-superuser, yields 3.
     */
    @Override
    public int getItemViewType(int position) {
        Comment comment = commentItems.get(position).getComment();
        if (comment.getUser().getId().equals(authUser.getId()) ||
                (authUser.getSuperuser() != null && authUser.getSuperuser())) {
            if (comment.getSuggestedCategory() != null) {
                return 2;
            } else {
                return 0;
            }
        } else {
            if (comment.getSuggestedCategory() != null) {
                return 3;
            } else {
                return 1;
            }
        }
    }

    /**
     * The four holder classes extend RecyclerView.ViewHolder separately, so at most one instanceof
     * test matches and their order does not matter. Suggestion binders take only the Comment,
     * because they apply no reply indentation.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeletableCommentViewHolder) {
            bindDeletableCommentViewHolder((DeletableCommentViewHolder) holder, commentItems.get(position));
        } else if (holder instanceof CommentViewHolder) {
            bindCommentViewHolder((CommentViewHolder) holder, commentItems.get(position));
        } else if (holder instanceof DeletableIdSuggestionViewHolder) {
            bindDeletableIdSuggestionViewHolder((DeletableIdSuggestionViewHolder) holder,
                    commentItems.get(position).getComment());
        } else if (holder instanceof IdSuggestionViewHolder) {
            bindIdSuggestionViewHolder((IdSuggestionViewHolder) holder, commentItems.get(position).getComment());
        }
    }

    /**
     * An empty payload list means a full bind. A "like_bind" payload touches only the like views,
     * and unknown payloads are ignored. RecyclerView may merge several notifications, so the list
     * can hold the same payload more than once, which only repeats the same bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                switch (String.valueOf(payload)) {
                    case "like_bind":
                        if (holder instanceof DeletableCommentViewHolder) {
                            bindLike((DeletableCommentViewHolder) holder, commentItems.get(position).getComment());
                        } else if (holder instanceof CommentViewHolder) {
                            bindLike((CommentViewHolder) holder, commentItems.get(position).getComment());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Each pattern match is coloured steel blue over exactly its characters.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge of
     * a mention.
     */
    private void setMentions(String text, TextView bodyTextView) {
        Spannable spannable = new SpannableString(text);
        Matcher matcher = mentionPattern.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(
                            bodyTextView.getContext(),
                            R.color.steel_blue
                    )),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        bodyTextView.setText(spannable);
    }

    /**
     * A count of 0 hides the count text. Any other count is passed both as the plural quantity and
     * as the format argument, so 1 and 5 each pick their own plural form with the number filled
     * in.
     */
    private void bindLike(CommentViewHolder holder, Comment comment) {
        if (comment.getLikeCount() == 0) {
            holder.likeCountTextView.setVisibility(View.GONE);
        } else {
            holder.likeCountTextView.setVisibility(View.VISIBLE);
            holder.likeCountTextView.setText(
                    holder.likeCountTextView.getContext().getResources().getQuantityString(
                            R.plurals.like_count,
                            comment.getLikeCount(),
                            comment.getLikeCount()));
        }

        if (comment.isLikedByYou()) {
            holder.likeImageButton.setImageResource(R.drawable.ic_comment_liked);
        } else {
            holder.likeImageButton.setImageResource(R.drawable.ic_comment_like);
        }
    }

    /**
     * Replies are indented by the avatar size plus horizontal padding. Top-level items must
     * explicitly reset the start margin to 0, because a recycled holder may last have shown a
     * reply.
     */
    private void bindCommentViewHolder(CommentViewHolder holder, CommentItem commentItem) {
        Comment comment = commentItem.getComment();
        User user = comment.getUser();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.userPhotoImageView.getLayoutParams();
        if ("jpg".equals(commentItem.getType())) {
            layoutParams.setMarginStart(
                    holder.userPhotoImageView.getResources().getDimensionPixelSize(R.dimen.comment_item_profile_size) +
                            holder.userPhotoImageView.getResources().getDimensionPixelSize(R.dimen.padding_horizontal)
            );
        } else {
            layoutParams.setMarginStart(0);
        }
        layoutParams.setMarginEnd(
                holder.userPhotoImageView.getResources().getDimensionPixelSize(R.dimen.padding_horizontal)
        );
        // The edited params are set back on the view so the new margins take effect on the next
        // layout.
        holder.userPhotoImageView.setLayoutParams(layoutParams);

        setMentions(comment.getBody(), holder.bodyTextView);
        holder.nameTextView.setText(user.getName());
        try {
            // An English locale lets day and month names such as "Mon" and "Jan" parse whatever
            // the device locale is. On a ParseException the trace is printed and the date text
            // keeps whatever it held before.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
            Date createdDate = simpleDateFormat.parse(comment.getCreationDate());
            holder.relativeDateTextView.setText(DateUtils.getTimeDifference(createdDate, holder.itemView.getContext()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        bindLike(holder, comment);

        // The avatar is requested at width 35 and shows the placeholder until the image arrives.
        holder.userPhotoImageView.loadUrl(user.getAvatarImageUrl())
                .width(35)
                .placeholder(R.drawable.ic_avatar)
                .start();
    }

    /**
     * Same like rendering as for CommentViewHolder; a separate overload is needed because the two
     * holder classes share no type carrying these fields.
     */
    private void bindLike(DeletableCommentViewHolder holder, Comment comment) {
        if (comment.getLikeCount() == 0) {
            holder.likeCountTextView.setVisibility(View.GONE);
        } else {
            holder.likeCountTextView.setVisibility(View.VISIBLE);
            holder.likeCountTextView.setText(
                    holder.likeCountTextView.getContext().getResources().getQuantityString(
                            R.plurals.like_count,
                            comment.getLikeCount(),
                            comment.getLikeCount()));
        }

        if (comment.isLikedByYou()) {
            holder.likeImageButton.setImageResource(R.drawable.ic_comment_liked);
        } else {
            holder.likeImageButton.setImageResource(R.drawable.ic_comment_like);
        }
    }

    /**
     * Follows the same steps as bindCommentViewHolder: reply indentation on the avatar, mention
     * colouring, name, relative date, like views and the avatar image.
     */
    private void bindDeletableCommentViewHolder(DeletableCommentViewHolder holder, CommentItem commentItem) {
        Comment comment = commentItem.getComment();
        User user = comment.getUser();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.userPhotoImageView.getLayoutParams();
        if ("jpg".equals(commentItem.getType())) {
            layoutParams.setMarginStart(
                    holder.userPhotoImageView.getContext().getResources().getDimensionPixelSize(R.dimen.comment_item_profile_size) +
                            holder.userPhotoImageView.getResources().getDimensionPixelSize(R.dimen.padding_horizontal)
            );
        } else {
            layoutParams.setMarginStart(0);
        }
        layoutParams.setMarginEnd(
                holder.userPhotoImageView.getResources().getDimensionPixelSize(R.dimen.padding_horizontal)
        );

        setMentions(comment.getBody(), holder.bodyTextView);
        holder.nameTextView.setText(user.getName());
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
            Date createdDate = simpleDateFormat.parse(comment.getCreationDate());
            holder.relativeDateTextView.setText(DateUtils.getTimeDifference(createdDate, holder.itemView.getContext()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        bindLike(holder, comment);

        holder.userPhotoImageView.loadUrl(user.getAvatarImageUrl())
                .width(35)
                .placeholder(R.drawable.ic_avatar)
                .start();
    }

    /**
     * Fills the author, the suggested category and the accept or applied state. The comment must
     * carry a suggested category, which getItemViewType guarantees for this holder.
     */
    private void bindIdSuggestionViewHolder(IdSuggestionViewHolder holder, Comment comment) {
        User user = comment.getUser();

        holder.nameTextView.setText(user.getName());
        holder.userPhotoImageView.loadUrl(user.getAvatarImageUrl())
                .width(35)
                .placeholder(R.drawable.ic_avatar)
                .start();

        Category category = comment.getSuggestedCategory();
        // With no base image URL the category image is hidden. Otherwise it loads with the
        // category's crop info and dominant colour at width 55.
        if (TextUtils.isEmpty(category.getBaseImageUrl())) {
            holder.categoryImageView.setVisibility(View.GONE);
        } else {
            holder.categoryImageView.setVisibility(View.VISIBLE);

            holder.categoryImageView
                    .loadedBackgroundColor(holder.categoryImageView.getResources().getColor(R.color.background))
                    .loadUrl(category.getBaseImageUrl())
                    .category(category)
                    .imageCropInfo(category.getImageCropInfo())
                    .width(55)
                    .dominantColor(Utils.getDominantColor(category.getDominantColor()))
                    .start();
        }

        holder.categoryTypeTextView.setText(category.getTitle());
        holder.specificTypeTextView.setText(category.getSubtitle());
        // INVISIBLE rather than GONE keeps the second line's space, so the title stays put when
        // there is no subtitle.
        if (TextUtils.isEmpty(category.getSubtitle())) {
            holder.specificTypeTextView.setVisibility(View.INVISIBLE);
        } else {
            holder.specificTypeTextView.setVisibility(View.VISIBLE);
        }

        // When categoryId is null, equals is false and the accept button shows. This branch is the
        // state that setCategoryId refreshes.
        if (category.getId().equals(this.categoryId)) {
            holder.acceptSuggestionButton.setVisibility(View.GONE);
            holder.appliedTextView.setVisibility(View.VISIBLE);
        } else {
            holder.appliedTextView.setVisibility(View.GONE);
            holder.acceptSuggestionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same binding as bindIdSuggestionViewHolder, for the holder used with the signed-in user's
     * own or superuser-visible suggestions.
     */
    private void bindDeletableIdSuggestionViewHolder(DeletableIdSuggestionViewHolder holder, Comment comment) {
        User user = comment.getUser();

        holder.nameTextView.setText(user.getName());
        holder.userPhotoImageView.loadUrl(user.getAvatarImageUrl())
                .width(35)
                .placeholder(R.drawable.ic_avatar)
                .start();

        Category category = comment.getSuggestedCategory();
        if (TextUtils.isEmpty(category.getBaseImageUrl())) {
            holder.categoryImageView.setVisibility(View.GONE);
        } else {
            holder.categoryImageView.setVisibility(View.VISIBLE);

            holder.categoryImageView
                    .loadedBackgroundColor(holder.categoryImageView.getResources().getColor(R.color.background))
                    .loadUrl(category.getBaseImageUrl())
                    .category(category)
                    .imageCropInfo(category.getImageCropInfo())
                    .width(55)
                    .dominantColor(Utils.getDominantColor(category.getDominantColor()))
                    .start();
        }

        holder.categoryTypeTextView.setText(category.getTitle());
        holder.specificTypeTextView.setText(category.getSubtitle());
        if (TextUtils.isEmpty(category.getSubtitle())) {
            holder.specificTypeTextView.setVisibility(View.INVISIBLE);
        } else {
            holder.specificTypeTextView.setVisibility(View.VISIBLE);
        }

        if (category.getId().equals(this.categoryId)) {
            holder.acceptSuggestionButton.setVisibility(View.GONE);
            holder.appliedTextView.setVisibility(View.VISIBLE);
        } else {
            holder.appliedTextView.setVisibility(View.GONE);
            holder.acceptSuggestionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return commentItems.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields from itemView. The fields are package-private so
     * the binding class and the adapter can assign and read them directly.
     */
    static class DeletableCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_imageview_userphoto)
        AsyncImageView userPhotoImageView;
        @BindView(R.id.comment_textview_name)
        TextView nameTextView;
        @BindView(R.id.comment_textivew_relativedate)
        TextView relativeDateTextView;
        @BindView(R.id.comment_textivew_likecount)
        TextView likeCountTextView;
        @BindView(R.id.comment_textivew_reply)
        TextView replyTextView;
        @BindView(R.id.comment_imagebutton_like)
        ImageButton likeImageButton;
        @BindView(R.id.comment_textivew_body)
        TextView bodyTextView;

        private DeletableCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the same views as DeletableCommentViewHolder but is a distinct class, so
     * onBindViewHolder and getItemViewType can tell comments by other users apart.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_imageview_userphoto)
        AsyncImageView userPhotoImageView;
        @BindView(R.id.comment_textview_name)
        TextView nameTextView;
        @BindView(R.id.comment_textivew_relativedate)
        TextView relativeDateTextView;
        @BindView(R.id.comment_textivew_likecount)
        TextView likeCountTextView;
        @BindView(R.id.comment_textivew_reply)
        TextView replyTextView;
        @BindView(R.id.comment_imagebutton_like)
        ImageButton likeImageButton;
        @BindView(R.id.comment_textivew_body)
        TextView bodyTextView;

        private CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Suggestion row holder without the category layout, so its category area gets no click
     * handler.
     */
    static class DeletableIdSuggestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.idsuggestion_imageview_userphoto)
        AsyncImageView userPhotoImageView;
        @BindView(R.id.idsuggestion_textview_name)
        TextView nameTextView;
        @BindView(R.id.idsuggestion_imageview_categoryphoto)
        AsyncImageView categoryImageView;
        @BindView(R.id.idsuggestion_textview_categorytype)
        TextView categoryTypeTextView;
        @BindView(R.id.idsuggestion_textview_specifictype)
        TextView specificTypeTextView;
        @BindView(R.id.idsuggestion_button_acceptsuggestion)
        Button acceptSuggestionButton;
        @BindView(R.id.idsuggestion_textview_applied)
        TextView appliedTextView;

        private DeletableIdSuggestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The extra categoryLayout field is where onCreateViewHolder attaches the category click for
     * other users' suggestions.
     */
    static class IdSuggestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.idsuggestion_layout_category)
        LinearLayout categoryLayout;
        @BindView(R.id.idsuggestion_imageview_userphoto)
        AsyncImageView userPhotoImageView;
        @BindView(R.id.idsuggestion_textview_name)
        TextView nameTextView;
        @BindView(R.id.idsuggestion_imageview_categoryphoto)
        AsyncImageView categoryImageView;
        @BindView(R.id.idsuggestion_textview_categorytype)
        TextView categoryTypeTextView;
        @BindView(R.id.idsuggestion_textview_specifictype)
        TextView specificTypeTextView;
        @BindView(R.id.idsuggestion_button_acceptsuggestion)
        Button acceptSuggestionButton;
        @BindView(R.id.idsuggestion_textview_applied)
        TextView appliedTextView;

        private IdSuggestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives every row interaction. The adapter calls it only when set and only for rows that
     * still have an adapter position.
     */
    interface CommentsAdapterListener {

        void onProfileClick(User user);

        void onCategoryClick(Category category);

        void onAcceptIDSugesstionClick(String categoryId);

        /**
         * The item passed always has its parent id set, to its own id for a top-level comment.
         */
        void onReplyClick(CommentItem comment);

        /**
         * likedByYou is the state after the toggle, already applied to the Comment.
         */
        void onCommentLikeClick(String commentId, boolean likedByYou);
    }
}
