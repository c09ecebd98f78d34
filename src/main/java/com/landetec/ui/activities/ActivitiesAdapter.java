/*
 * Shows a list of user activity records (follows, likes, comments, added or edited figures, edited
 * info fields) as rows of one shared layout. addActivities replaces the list with the entries
 * whose verb is one of the six known ones, and the list then drives getItemCount and binding.
 * bindActivity hides the optional views, sends the row to a per-verb bind method, and then sets
 * the actor names, the avatar and a relative date. Each verb's related JSON object is parsed with
 * Gson every time it is needed, both on bind and on click. Click handlers are attached once per
 * holder and report figures, profiles and accepted ID suggestions to the listener.
 */
package com.landetec.ui.activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.customviews.AsyncImageView;
import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.lepsnap.R;
import com.landetec.models.Activity;
import com.landetec.models.Category;
import com.landetec.models.Figure;
import com.landetec.models.User;
import com.landetec.models.network.ActivityDetail;
import com.landetec.models.network.EditFigureActivity;
import com.landetec.utils.AuthManager;
import com.landetec.utils.DateUtils;
import com.landetec.utils.PrismUtils;
import com.landetec.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; every click handler checks it before doing anything, so clicks are then
     * ignored.
     */
    private ActivitiesAdapterListener listener;
    /**
     * Owned by the adapter and filled only through addActivities; every position the RecyclerView
     * uses indexes into this list.
     */
    private List<Activity> activities;
    /**
     * One shared Gson instance used by getObject to turn each activity's related JSON into model
     * objects.
     */
    private Gson gson;

    /**
     * Numeric types used only inside getFilteredActivities to decide which verbs are kept.
     */
    private static final int FOLLOW = 0;
    private static final int LIKE = 1;
    private static final int COMMENT = 2;
    private static final int ADD_FIGURE = 3;
    private static final int EDIT_FIGURE = 4;
    private static final int EDIT_INFO_FIELDS = 5;

    /**
     * Verb strings compared against Activity.getVerb() on bind and on click. They match the
     * literals in the filter's switch, so every kept activity has one of these verbs.
     */
    private static final String FOLLOW_VERB = "follow";
    private static final String LIKE_VERB = "like";
    private static final String COMMENT_VERB = "comment";
    private static final String ADD_FIGURE_VERB = "figure_add";
    private static final String EDIT_FIGURE_VERB = "figure_edit";
    private static final String EDIT_FIGURE_INFO_VERB = "fields_edit";

    public ActivitiesAdapter(ActivitiesAdapterListener listener) {
        this.listener = listener;
        activities = new ArrayList<>();
        gson = new Gson();
    }

    /**
     * Replaces rather than appends: the old list is cleared first, so passing an empty list leaves
     * the adapter empty.
     */
    public void addActivities(List<Activity> activities) {
        this.activities.clear();
        List<Activity> filtered = getFilteredActivities(activities);
        this.activities.addAll(filtered);
        // Redraws every row, because the whole content may have changed.
        notifyDataSetChanged();
    }

    // Keeps only activities whose verb is one of the supported types
    private List<Activity> getFilteredActivities(List<Activity> activities) {
        List<Activity> filteredActivities = new ArrayList<>();
        for (Activity a : activities) {
            int type;
            switch (a.getVerb()) {
                case "follow":
                    type = FOLLOW;
                    break;
                case "like":
                    type = LIKE;
                    break;
                case "comment":
                    type = COMMENT;
                    break;
                case "figure_add":
                    type = ADD_FIGURE;
                    break;
                case "figure_edit":
                    type = EDIT_FIGURE;
                    break;
                case "fields_edit":
                    type = EDIT_INFO_FIELDS;
                    break;
                default:
                    type = -1;
                    break;
            }

            // Only the default branch yields -1, so an unknown verb fails every comparison and is
            // skipped. For example "share" maps to -1 and is dropped, while "like" maps to LIKE
            // and is kept.
            if (type != FOLLOW && type != LIKE && type != COMMENT && type != ADD_FIGURE && type != EDIT_FIGURE && type != EDIT_INFO_FIELDS) {
                continue;
            }

            filteredActivities.add(a);
        }
        return filteredActivities;
    }

    /**
     * Parses the element afresh on each call; the result is not cached, so binding and clicking
     * the same row parse it separately.
     */
    private <T> T getObject(JsonElement object, Class<T> classOfT) {
        return gson.fromJson(object, classOfT);
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every row inflates item_activity. Passing false leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity, parent, false);
        final ActivityViewHolder holder = new ActivityViewHolder(view);

        // Listeners are set here rather than in onBindViewHolder, so a recycled holder keeps them.
        // The clicked row is read from getAdapterPosition() at click time, which stays correct
        // after list changes and is NO_POSITION while the holder is being removed.
        holder.avatarImageView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                Activity activity = activities.get(position);
                // An activity with no actors has no profile to open, so the avatar click does
                // nothing.
                if (activity.getActors().size() == 0) {
                    return;
                }
                listener.onProfileClick(activity.getActors().get(0));
            }
        });

        // Dispatches a row click by verb. Like, figure_add and figure_edit parse the related
        // object as a Figure and call onFigureClick. A comment takes the figure nested in an
        // ActivityDetail and calls onCommentClick instead.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                Activity activity = activities.get(position);
                if (LIKE_VERB.equals(activity.getVerb())) {
                    Figure figure = getObject(activity.getRelatedObject(), Figure.class);
                    listener.onFigureClick(figure);
                } else if (COMMENT_VERB.equals(activity.getVerb())) {
                    Figure figure = getObject(activity.getRelatedObject(), ActivityDetail.class).getFigure();
                    listener.onCommentClick(figure);
                } else if (FOLLOW_VERB.equals(activity.getVerb())) {
                    // When the followed user is the signed-in user, the profile opened is the one
                    // from AuthManager rather than the copy embedded in the activity. A different
                    // followed user is opened only if its name is non-null.
                    if (activity.getRelatedUser() != null && activity.getRelatedUser().getId().equals(AuthManager.getAuthenticatedUser(holder.itemView.getContext()).getId())) {
                        listener.onProfileClick(AuthManager.getAuthenticatedUser(holder.itemView.getContext()));
                    } else if (activity.getRelatedUser() != null && activity.getRelatedUser().getName() != null) {
                        listener.onProfileClick(activity.getRelatedUser());
                    }
                } else if (ADD_FIGURE_VERB.equals(activity.getVerb())) {
                    Figure figure = getObject(activity.getRelatedObject(), Figure.class);
                    listener.onFigureClick(figure);
                } else if (EDIT_FIGURE_VERB.equals(activity.getVerb())) {
                    Figure figure = getObject(activity.getRelatedObject(), Figure.class);
                    listener.onFigureClick(figure);
                } else if (EDIT_FIGURE_INFO_VERB.equals(activity.getVerb())) {

                }
            }
        });

        // The button is visible only on ID-suggestion rows whose suggestion is not yet applied
        // (see bindIDSuggestion). It forwards the figure's id and the suggested category id, in
        // that order.
        holder.acceptSuggestionButton.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                Activity activity = activities.get(position);
                ActivityDetail ad = getObject(activity.getRelatedObject(), ActivityDetail.class);
                String figureId = ad.getFigure().getId();
                String categoryId = ad.getActivityComment().getSuggestedCategoryId();
                listener.onAcceptSuggestionClick(figureId, categoryId);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ActivityViewHolder
        // instances.
        bindActivity((ActivityViewHolder) holder, position);
    }

    private void bindActivity(ActivityViewHolder holder, int position) {
        // Holders are recycled, so views that only some verbs show are hidden first. Each bind
        // method then makes visible just the ones it fills.
        holder.followedAvatarImageView.setVisibility(View.GONE);
        holder.figureImageView.setVisibility(View.GONE);
        holder.idSuggestionUpdateFieldLayout.setVisibility(View.GONE);
        holder.commentBodyTextView.setVisibility(View.GONE);
        Activity activity = activities.get(position);

        if (LIKE_VERB.equals(activity.getVerb())) {
            bindLike(holder, activity);
        } else if (COMMENT_VERB.equals(activity.getVerb())) {
            // A comment whose suggested category id is null is shown as a plain comment. Any
            // non-null id turns it into an ID-suggestion row with the category card and accept
            // button.
            ActivityDetail detail = getObject(activity.getRelatedObject(), ActivityDetail.class);
            // Regular comment
            if (detail.getActivityComment().getSuggestedCategoryId() == null) {
                bindComment(holder, detail);
            } else {
                // ID suggestion
                bindIDSuggestion(holder, detail);
            }
        } else if (FOLLOW_VERB.equals(activity.getVerb())) {
            bindFollow(holder, activity);
        } else if (ADD_FIGURE_VERB.equals(activity.getVerb())) {
            bindAddFigure(holder, activity);
        } else if (EDIT_FIGURE_VERB.equals(activity.getVerb())) {
            bindEditFigure(holder, activity);
        } else if (EDIT_FIGURE_INFO_VERB.equals(activity.getVerb())) {
            bindEditInfoFields(holder, activity);
        }

        // The avatar always shows the first actor, even when the name line lists several actors.
        holder.nameTextView.setText(getActorString(activity, holder.itemView.getContext()));
        holder.avatarImageView.loadUrl(activity.getActors().get(0).getAvatarImageUrl()).width(36).placeholder(R.drawable.ic_avatar).start();

        try {
            // Parses dates of the form "day-name, dd month-name yyyy HH:mm:ss zone-offset". The
            // English locale lets day and month names parse whatever the device language is.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
            Date date = sdf.parse(activity.getCreationDate());
            holder.relativeDateTextView.setText(DateUtils.getTimeDifference(date, holder.relativeDateTextView.getContext()));
            // The colour is chosen by comparing the text just set with the "now" string: pink for
            // that case, grey for any other difference.
            if (holder.relativeDateTextView.getText().equals(holder.itemView.getResources().getString(R.string.now))) {
                holder.relativeDateTextView.setTextColor(holder.itemView.getResources().getColor(R.color.darkish_pink));
            } else {
                holder.relativeDateTextView.setTextColor(holder.itemView.getResources().getColor(R.color.warm_grey_two));
            }

        } catch (ParseException e) {
            // A date that fails to parse clears the date view's text from the row's previous bind.
            holder.relativeDateTextView.setText("");
            e.printStackTrace();
        }
    }

    /**
     * A liked activity's related object is the figure itself, whose thumbnail is shown next to the
     * text.
     */
    private void bindLike(ActivityViewHolder holder, Activity activity) {
        holder.actionInfoTextView.setText(getInfoString(activity, holder.itemView.getContext()));
        Figure figure = getObject(activity.getRelatedObject(), Figure.class);
        loadFigure(holder, figure);
    }

    private void bindComment(ActivityViewHolder holder, ActivityDetail detail) {
        holder.commentBodyTextView.setVisibility(View.VISIBLE);
        // Comment rows use a fixed "commented on this figure" line rather than getInfoString; the
        // body goes in its own view.
        holder.actionInfoTextView.setText(holder.itemView.getResources().getString(R.string.commented_on_this_figure));
        String comment = detail.getActivityComment().getBody();
        // An empty body hides the body view, so the row shows no blank area.
        if (comment.isEmpty()) {
            holder.commentBodyTextView.setVisibility(View.GONE);
        } else {
            holder.commentBodyTextView.setText(comment);
            holder.commentBodyTextView.setVisibility(View.VISIBLE);
        }
        loadFigure(holder, detail.getFigure());
    }

    private void bindIDSuggestion(ActivityViewHolder holder, ActivityDetail detail) {
        holder.commentBodyTextView.setVisibility(View.GONE);
        String text = holder.itemView.getResources().getString(R.string.suggested_a_new_id_for);
        holder.actionInfoTextView.setText(text);
        // Shows the suggestion card. The category photo is loaded only when a base image URL
        // exists; otherwise it is hidden.
        holder.idSuggestionUpdateFieldLayout.setVisibility(View.VISIBLE);
        Category suggestedCategory = detail.getActivityComment().getSuggestedCategoryWrapper().getSuggestedCategory();
        if (TextUtils.isEmpty(suggestedCategory.getBaseImageUrl())) {
            holder.categoryPhotoImageView.setVisibility(View.GONE);
        } else {
            holder.categoryPhotoImageView.setVisibility(View.VISIBLE);
            holder.categoryPhotoImageView
                    .loadedBackgroundColor(holder.categoryPhotoImageView.getResources().getColor(R.color.background))
                    .loadUrl(suggestedCategory.getBaseImageUrl())
                    .category(suggestedCategory)
                    .imageCropInfo(suggestedCategory.getImageCropInfo())
                    .width(55)
                    .dominantColor(Utils.getDominantColor(suggestedCategory.getDominantColor()))
                    .start();
        }

        holder.categoryTypeTextView.setText(suggestedCategory.getTitle());
        holder.spectificTypeTextView.setText(suggestedCategory.getSubtitle());
        // An empty subtitle makes the view INVISIBLE, not GONE, so it still takes up its space in
        // the layout.
        if (TextUtils.isEmpty(suggestedCategory.getSubtitle())) {
            holder.spectificTypeTextView.setVisibility(View.INVISIBLE);
        } else {
            holder.spectificTypeTextView.setVisibility(View.VISIBLE);
        }

        // If the figure's current category already equals the suggested one, the "applied" label
        // replaces the accept button. After an accepted suggestion, a rebind with updated data
        // therefore hides the button.
        if (suggestedCategory.getId().equals(detail.getFigure().getCategory().getId())) {
            holder.acceptSuggestionButton.setVisibility(View.GONE);
            holder.appliedTextView.setVisibility(View.VISIBLE);
        } else {
            holder.appliedTextView.setVisibility(View.GONE);
            holder.acceptSuggestionButton.setVisibility(View.VISIBLE);
        }

        loadFigure(holder, detail.getFigure());
    }

    private void bindFollow(ActivityViewHolder holder, Activity activity) {
        holder.actionInfoTextView.setText(getInfoString(activity, holder.itemView.getContext()));
        // Without a related user, the followed-avatar view stays GONE from the reset in
        // bindActivity.
        if (activity.getRelatedUser() != null) {
            holder.followedAvatarImageView.loadUrl(activity.getRelatedUser().getAvatarImageUrl()).width(36).placeholder(R.drawable.ic_avatar).start();
            holder.followedAvatarImageView.setVisibility(View.VISIBLE);
        }
    }

    private void bindAddFigure(ActivityViewHolder holder, Activity activity) {
        holder.actionInfoTextView.setText(getInfoString(activity, holder.itemView.getContext()));
    }

    private void bindEditFigure(ActivityViewHolder holder, Activity activity) {
        holder.actionInfoTextView.setText(getInfoString(activity, holder.itemView.getContext()));
    }

    private void bindEditInfoFields(ActivityViewHolder holder, Activity activity) {
        holder.actionInfoTextView.setText(getInfoString(activity, holder.itemView.getContext()));

    }

    /**
     * Starts an async thumbnail load at width 36, with crop info and a background colour derived
     * from the figure, then makes the view visible. It is shared by the like, comment and
     * ID-suggestion rows.
     */
    private void loadFigure(ActivityViewHolder holder, Figure figure) {
        holder.figureImageView
                .loadUrl(figure.getBaseImageUrl())
                .figure(figure)
                .imageCropInfo(figure.getImageCropInfo())
                .width(36)
                .loadedBackgroundColor(PrismUtils.getLoadedBackgroundColor(holder.itemView.getContext(), figure))
                .start();
        holder.figureImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the actor line from at most the first two names. With two actors it gives "A" +
     * space_and + "B". With four actors [A, B, C, D] it gives "A" + coma + "B" followed by
     * space_and_number_others formatted with 2. With exactly three actors it uses
     * space_and_one_other with 1. A single actor gives just that name.
     */
    private String getActorString(Activity activity, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        if (activity.getActors().size() > 1) {
            for (int i = 0; i < 2; i++) {
                User actor = activity.getActors().get(i);
                String name = actor.getName();

                // The signed-in user's name is replaced by the capitalised "You" string,
                // lower-cased when it is the second name, for example "A and you".
                if (actor.getId().equals(AuthManager.getAuthenticatedUser(context).getId())) {
                    name = context.getString(R.string.you_starts_with_capital);

                    if (i > 0) {
                        name = name.toLowerCase();
                    }
                }

                stringBuilder.append(name);

                if (i == 0) {
                    // The separator depends on whether more names follow: a comma when a count of
                    // others is appended, otherwise "and".
                    stringBuilder.append(context.getString(activity.getActors().size() > 2 ? R.string.coma : R.string.space_and));
                }
            }

            if (activity.getActors().size() > 2) {
                int size = activity.getActors().size() - 2;
                String stringBuilderMessage = String.format(context.getString(R.string.space_and_number_others), size);
                if (size == 1) {
                    stringBuilderMessage = String.format(context.getString(R.string.space_and_one_other), size);
                }
                stringBuilder.append(stringBuilderMessage);
            }
        } else {
            stringBuilder.append(activity.getActors().get(0).getName());
        }

        return stringBuilder.toString();
    }

    /**
     * Builds the action text for a row by verb. Like, figure_edit and fields_edit also get an
     * owner suffix when the activity has a related user.
     */
    private String getInfoString(Activity activity, Context context) {
        boolean shouldAddYourFigure = false;
        String infoString = "";

        if (LIKE_VERB.equals(activity.getVerb())) {
            shouldAddYourFigure = true;
            infoString = context.getString(R.string.likes);

            // One actor takes the singular "likes" form; two or more take the plural "like" form.
            if (activity.getActors().size() > 1) {
                infoString = context.getString(R.string.like);
            }
        } else if (COMMENT_VERB.equals(activity.getVerb())) {
            ActivityDetail detail = getObject(activity.getRelatedObject(), ActivityDetail.class);
            infoString = detail.getActivityComment().getBody();
        } else if (FOLLOW_VERB.equals(activity.getVerb())) {
            infoString = context.getString(R.string.started_following) + " ";

            // The follow text ends in "you" for the signed-in user, or the followed user's name if
            // present. With neither, only "started following " remains.
            if (activity.getRelatedUser() != null && activity.getRelatedUser().getId().equals(AuthManager.getAuthenticatedUser(context).getId())) {
                infoString += context.getString(R.string.you);
            } else if (activity.getRelatedUser() != null && activity.getRelatedUser().getName() != null) {
                infoString += activity.getRelatedUser().getName();
            }
        } else if (ADD_FIGURE_VERB.equals(activity.getVerb())) {
            infoString += context.getString(R.string.added_a_figure);
        } else if (EDIT_FIGURE_VERB.equals(activity.getVerb())) {
            shouldAddYourFigure = true;
            infoString += context.getString(R.string.edited);

        } else if (EDIT_FIGURE_INFO_VERB.equals(activity.getVerb())) {
            shouldAddYourFigure = true;

            EditFigureActivity fea = getObject(activity.getRelatedObject(), EditFigureActivity.class);

            // The count of modified fields picks the wording: three fields format
            // edited_number_fields_in with 3, while one field uses edited_one_field_in.
            String stringBuilderMessage = String.format(context.getString(R.string.edited_number_fields_in), fea.getModifiedFields().size());
            if (fea.getModifiedFields().size() == 1) {
                stringBuilderMessage = String.format(context.getString(R.string.edited_one_field_in), fea.getModifiedFields().size());
            }
            infoString += stringBuilderMessage;
        }

        // Ownership suffix. "your figure" is used when the related user is the signed-in user.
        // "their own figure" is used when the single actor is that user. Otherwise the owner's
        // name is followed by his_figure.
        if (shouldAddYourFigure && activity.getRelatedUser() != null) {
            infoString += " ";

            if (activity.getRelatedUser().getId().equals(AuthManager.getAuthenticatedUser(context).getId())) {
                infoString += context.getString(R.string.your_figure);
            } else {

                User firstActor = null;
                if (activity.getActors().size() > 0) {
                    firstActor = activity.getActors().get(0);
                }

                // Requires exactly one actor: with several actors the owner being first still gets
                // the name-plus-his_figure form.
                if (firstActor != null && firstActor.getId().equals(activity.getRelatedUser().getId()) && activity.getActors().size() == 1) {
                    infoString += context.getString(R.string.their_own_figure);
                } else {
                    infoString += activity.getRelatedUser().getName() + context.getString(R.string.his_figure);
                }
            }
        }

        return infoString;
    }

    /**
     * Fields are package-private so the ButterKnife binding class can assign them directly.
     * ButterKnife.bind fills them all before the holder is used.
     */
    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_imageview_userphoto)
        CircleAsyncImageView avatarImageView;
        @BindView(R.id.activity_textview_name)
        TextView nameTextView;
        @BindView(R.id.activity_textview_relativedate)
        TextView relativeDateTextView;
        @BindView(R.id.activity_textview_action)
        TextView actionInfoTextView;
        @BindView(R.id.activity_textview_commentbody)
        TextView commentBodyTextView;

        @BindView(R.id.activity_imageview_categoryphoto)
        AsyncImageView categoryPhotoImageView;
        @BindView(R.id.activity_textview_categorytype)
        TextView categoryTypeTextView;
        @BindView(R.id.activity_textview_specifictype)
        TextView spectificTypeTextView;

        @BindView(R.id.activity_imageview_figure)
        AsyncImageView figureImageView;
        @BindView(R.id.activity_imageview_followedavatar)
        CircleAsyncImageView followedAvatarImageView;

        @BindView(R.id.activity_layout_updatefield)
        LinearLayout idSuggestionUpdateFieldLayout;
        @BindView(R.id.activity_button_acceptsuggestion)
        Button acceptSuggestionButton;
        @BindView(R.id.activity_textview_applied)
        TextView appliedTextView;


        ActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called from the click handlers above, on the thread that delivers the clicks.
     */
    public interface ActivitiesAdapterListener {
        void onFigureClick(Figure figure);

        void onProfileClick(User user);

        void onCommentClick(Figure figure);

        /**
         * The figure id comes first and the suggested category id second.
         */
        void onAcceptSuggestionClick(String currentFigureId, String suggestedCategoryId);
    }
}
