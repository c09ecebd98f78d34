/*
 * Shows search history in a RecyclerView: a clear-history row at position 0, followed by one row
 * per SearchHistory entry, drawn as a user, category, stream or place row. Every adapter position
 * above 0 maps to list index position minus one, and getItemViewType, onBindViewHolder and the
 * click handlers all use that offset. Each entry carries raw JSON. Gson turns it into the model
 * class that the entry's type picks, both on bind and again when the row is tapped, and the tap
 * goes to the SearchAdaptersListener.
 */
package com.landetec.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Place;
import com.landetec.models.SearchHistory;
import com.landetec.models.Stream;
import com.landetec.models.User;
import com.landetec.utils.CategoryUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setSearchHistoryList replaces the whole list. removeItems empties it in place, which also
     * empties whatever list the caller passed in.
     */
    private List<SearchHistory> searchHistoryList;
    /**
     * May be null; every click handler checks for that before calling it.
     */
    private SearchAdaptersListener listener;

    public SearchHistoryAdapter(SearchAdaptersListener listener) {
        this.listener = listener;
        searchHistoryList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference, not a copy, and redraws every row.
     */
    public void setSearchHistoryList(List<SearchHistory> searchHistoryList) {
        this.searchHistoryList = searchHistoryList;
        notifyDataSetChanged();
    }

    public void removeItems() {
        searchHistoryList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is always the clear-history row, type 0. Otherwise the entry at position - 1
        // picks the type from its type string. For example, position 3 reads entry 2, and "stream"
        // there gives type 3. An unrecognised type string also yields 0.
        if (position == 0) {
            return 0;
        } else {
            int actualPosition = position - 1;
            switch (searchHistoryList.get(actualPosition).getType()) {
                case "user":
                    return 1;
                case "category":
                    return 2;
                case "stream":
                    return 3;
                case "place":
                    return 4;
                default:
                    return 0;
            }
        }
    }

    @Override
    public int getItemCount() {
        int length = searchHistoryList.size();
        // With no entries, the clear-history row is not shown either, so the list is empty.
        // Otherwise one extra row is counted for it: 4 entries give 5 rows.
        if (length == 0) {
            return 0;
        }
        return length + 1;
    }

    private <T> T getObject(JsonElement jsonElement, Class<T> typeOfT) {
        Gson gson = new Gson();
        return gson.fromJson(jsonElement, typeOfT);
    }

    /**
     * Reads the "id" member of the entry's JSON as a string. This throws if the element is not a
     * JSON object or has no "id".
     */
    private String getSearchEntryId(JsonElement jsonElement) {
        return jsonElement.getAsJsonObject().get("id").getAsString();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The click listener is attached once per holder, and holders are reused for other rows.
        // So each listener looks up its entry when tapped rather than capturing one.
        switch (viewType) {
            case 0:
                View clearHistoryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clear_history, parent, false);
                ClearHistoryViewHolder clearHistoryViewHolder = new ClearHistoryViewHolder(clearHistoryView);
                clearHistoryViewHolder.itemView.setOnClickListener(view -> {
                    if (null != listener) {
                        listener.onClearHistoryClick();
                    }
                });
                return clearHistoryViewHolder;
            case 1:
                View userView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_user, parent, false);
                SearchUserViewHolder searchUserViewHolder = new SearchUserViewHolder(userView);
                searchUserViewHolder.itemView.setOnClickListener(view -> {
                    // The position is read at tap time. NO_POSITION, returned when the row no
                    // longer maps to an adapter position (for example after notifyDataSetChanged
                    // and before the next layout), is ignored. The same JSON at position - 1 gives
                    // both the id and a freshly parsed User.
                    int actualAdapterPosition = searchUserViewHolder.getAdapterPosition();
                    if (actualAdapterPosition != RecyclerView.NO_POSITION && null != listener) {
                        JsonElement jsonElement = searchHistoryList.get(actualAdapterPosition - 1).getJsonElement();
                        listener.onSearchUserClick(getSearchEntryId(jsonElement), getObject(jsonElement, User.class));
                    }
                });
                return searchUserViewHolder;
            case 2:
                View categoryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_category, parent, false);
                SearchCategoryViewHolder searchCategoryViewHolder = new SearchCategoryViewHolder(categoryView);
                searchCategoryViewHolder.itemView.setOnClickListener(view -> {
                    // Same position handling as the user row, parsing the entry as a Category.
                    int actualAdapterPosition = searchCategoryViewHolder.getAdapterPosition();
                    if (actualAdapterPosition != RecyclerView.NO_POSITION && null != listener) {
                        JsonElement jsonElement = searchHistoryList.get(actualAdapterPosition - 1).getJsonElement();
                        listener.onSearchCategoryClick(getSearchEntryId(jsonElement), getObject(jsonElement, Category.class));
                    }
                });
                return searchCategoryViewHolder;
            case 3:
                View searchStreamView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_stream, parent, false);
                SearchStreamViewHolder searchStreamViewHolder = new SearchStreamViewHolder(searchStreamView);
                searchStreamViewHolder.itemView.setOnClickListener(view -> {
                    int actualAdapterPosition = searchStreamViewHolder.getAdapterPosition();
                    if (actualAdapterPosition != RecyclerView.NO_POSITION && null != listener) {
                        JsonElement jsonElement = searchHistoryList.get(actualAdapterPosition - 1).getJsonElement();
                        listener.onSearchStreamClick(getSearchEntryId(jsonElement), getObject(jsonElement, Stream.class));
                    }
                });
                return searchStreamViewHolder;
            case 4:
                View searchPlaceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_place, parent, false);
                SearchPlaceViewHolder searchPlaceViewHolder = new SearchPlaceViewHolder(searchPlaceView);
                searchPlaceViewHolder.itemView.setOnClickListener(view -> {
                    int actualAdapterPosition = searchPlaceViewHolder.getAdapterPosition();
                    if (actualAdapterPosition != RecyclerView.NO_POSITION && null != listener) {
                        JsonElement jsonElement = searchHistoryList.get(actualAdapterPosition - 1).getJsonElement();
                        listener.onSearchPlaceClick(getSearchEntryId(jsonElement), getObject(jsonElement, Place.class));
                    }
                });
                return searchPlaceViewHolder;
            default:
                return null;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's view type, which getItemViewType chose for this position, so
        // each cast matches the holder built in onCreateViewHolder. The clear-history row has
        // nothing to bind, and entries are parsed from JSON again on every bind.
        switch (holder.getItemViewType()) {
            case 1:
                bindSearchUser((SearchUserViewHolder) holder, new Gson().fromJson(searchHistoryList.get(position - 1).getJsonElement(), User.class));
                break;
            case 2:
                bindSearchCategory((SearchCategoryViewHolder) holder, new Gson().fromJson(searchHistoryList.get(position - 1).getJsonElement(), Category.class));
                break;
            case 3:
                bindSearchStream((SearchStreamViewHolder) holder, new Gson().fromJson(searchHistoryList.get(position - 1).getJsonElement(), Stream.class));
                break;
            case 4:
                bindSearchPlace((SearchPlaceViewHolder) holder, new Gson().fromJson(searchHistoryList.get(position - 1).getJsonElement(), Place.class));
                break;
            default:
                break;
        }
    }

    private void bindSearchUser(SearchUserViewHolder holder, User user) {
        holder
                .avatarImageView
                .loadUrl(user.getAvatarImageUrl())
                .width(36)
                .placeholder(R.drawable.ic_avatar)
                .start();
        holder.nameTextView.setText(user.getName());
        holder.usernameTextView.setText(user.getUsername());
    }

    /**
     * Categories also pass their image crop info to the image loader. Title and subtitle texts
     * come from CategoryUtils, not straight from category fields.
     */
    private void bindSearchCategory(SearchCategoryViewHolder holder, Category category) {
        holder
                .avatarImageView
                .loadUrl(category.getBaseImageUrl())
                .imageCropInfo(category.getImageCropInfo())
                .width(36)
                .placeholder(R.drawable.circle_gradient)
                .start();
        holder.titleTextView.setText(CategoryUtils.getCategoryDescription(category));
        holder.subtitleTextView.setText(CategoryUtils.getCategoryInfo(category));
    }

    private void bindSearchStream(SearchStreamViewHolder holder, Stream stream) {

        holder.nameTextView.setText(stream.getName());
        // Commercial streams are labelled with the list string; all others get the public-stream
        // string.
        if (stream.isCommercial()) {
            holder.infoTextView.setText(R.string.list);
        } else {
            holder.infoTextView.setText(R.string.public_stream);
        }
    }

    private void bindSearchPlace(SearchPlaceViewHolder holder, Place place) {

        holder.nameTextView.setText(place.getPlaceName());
        List<String> parentNames = place.getParentNames();

        // A null or empty parent list hides the info line. Otherwise the line is made visible
        // again, because a recycled holder may have hidden it for an earlier place.
        if (parentNames == null || parentNames.size() == 0) {
            holder.infoTextView.setVisibility(View.GONE);
        } else {
            holder.infoTextView.setVisibility(View.VISIBLE);
            // Joins the parent names from last to first with ", ": parents [A, B, C] read "C, B,
            // A".
            StringBuilder parent = new StringBuilder(parentNames.get(parentNames.size() - 1));
            for (int i = parentNames.size() - 2; i >= 0; i--) {
                parent.append(", ").append(parentNames.get(i));
            }
            holder.infoTextView.setText(parent.toString());
        }
    }

    /**
     * Holder for the clear-history row. It has no bound fields and only serves as the target of
     * the click listener set in onCreateViewHolder.
     */
    private static class ClearHistoryViewHolder extends RecyclerView.ViewHolder {

        private ClearHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
