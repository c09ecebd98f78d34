/*
 * Shows a mixed list of search hits in a RecyclerView, each kept as a raw JSON element.
 * getItemViewType reads the element's object_type to pick one of four row kinds, and
 * onCreateViewHolder inflates the matching layout and wires its click handler. onBindViewHolder
 * converts the element with Gson into User, Category, Stream or Place and fills the row,
 * highlighting the stored query in the text. A click sends the listener the entry's id field and a
 * newly parsed model. Results and query arrive together through setSearchResultsList.
 */
package com.landetec.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Place;
import com.landetec.models.Stream;
import com.landetec.models.User;
import com.landetec.utils.CategoryUtils;
import com.landetec.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType; onCreateViewHolder and onBindViewHolder switch on
     * these same values, so a new kind needs a case in all three.
     */
    private static final int SEARCH_TYPE_USER = 1;
    private static final int SEARCH_TYPE_CATEGORY = 2;
    private static final int SEARCH_TYPE_STREAM = 3;
    private static final int SEARCH_TYPE_PLACE = 4;

    /**
     * After setSearchResultsList this is the caller's list itself, not a copy; it starts as an
     * empty list, so getItemCount is 0 before any results arrive.
     */
    private List<JsonElement> searchResultsList;
    private SearchAdaptersListener listener;

    /**
     * Text to highlight in bound rows; it is null until a non-null query is set and is never reset
     * to null afterwards.
     */
    private String query;

    public SearchResultsAdapter(SearchAdaptersListener listener) {
        this.listener = listener;
        searchResultsList = new ArrayList<>();
    }

    /**
     * Replaces the whole result set and redraws every row; a null query keeps the previous
     * highlight text, so rows stay highlighted with the last non-null query.
     */
    public void setSearchResultsList(String query, List<JsonElement> searchResultsList) {
        this.searchResultsList = searchResultsList;
        if(query != null)
            this.query = query;
        notifyDataSetChanged();
    }

    /**
     * Clears the list in place, which also empties the list object the caller passed to
     * setSearchResultsList.
     */
    public void removeItems() {
        searchResultsList.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // Throws if the element is not a JSON object or has no object_type; an unrecognized value
        // leaves searchType at -1.
        String searchObjectType = searchResultsList.get(position).getAsJsonObject().get("object_type").getAsString();
        int searchType = -1;
        switch (searchObjectType) {
            case "user":
                searchType = SEARCH_TYPE_USER;
                break;
            case "category":
                searchType = SEARCH_TYPE_CATEGORY;
                break;
            case "stream":
                searchType = SEARCH_TYPE_STREAM;
                break;
            case "place":
                searchType = SEARCH_TYPE_PLACE;
                break;
        }

        // Known kinds pass straight through; -1 matches no case and reaches the fallback below.
        switch (searchType) {
            case SEARCH_TYPE_USER:
                return SEARCH_TYPE_USER;
            case SEARCH_TYPE_CATEGORY:
                return SEARCH_TYPE_CATEGORY;
            case SEARCH_TYPE_STREAM:
                return SEARCH_TYPE_STREAM;
            case SEARCH_TYPE_PLACE:
                return SEARCH_TYPE_PLACE;
        }
        // Unknown object types are shown as users
        return SEARCH_TYPE_USER;
    }

    @Override
    public int getItemCount() {
        return searchResultsList.size();
    }

    /**
     * A new Gson per call; fields absent from the JSON keep their Java defaults in the returned
     * model.
     */
    private <T> T getObject(JsonElement element, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(element, clazz);
    }

    /**
     * Reads id as a string even when the JSON holds a number, so 42 becomes "42"; a missing id
     * makes get return null and the call throw.
     */
    private String getSearchEntryId(JsonElement search) {
        String id = search.getAsJsonObject().get("id").getAsString();
        return id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewHolder stays null only for a viewType outside 1 to 4, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case SEARCH_TYPE_USER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_user, parent, false);
                SearchUserViewHolder holder_user = new SearchUserViewHolder(view);
                viewHolder = holder_user;
                holder_user.itemView.setOnClickListener(v -> {
                    // The position is read at click time, not captured at creation, because a
                    // holder is reused for different rows; NO_POSITION means the row is being
                    // removed or the data changed and has not been laid out yet.
                    int position = holder_user.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && listener != null) {
                        // The entry is parsed again on each click, so the listener gets a new
                        // model object, not the one used for binding.
                        JsonElement searchEntry = searchResultsList.get(position);
                        listener.onSearchUserClick(getSearchEntryId(searchEntry), getObject(searchEntry, User.class));
                    }
                });
                break;

            case SEARCH_TYPE_CATEGORY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_category, parent, false);
                SearchCategoryViewHolder holder_category = new SearchCategoryViewHolder(view);
                viewHolder = holder_category;
                holder_category.itemView.setOnClickListener(v -> {
                    int position = holder_category.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && listener != null) {
                        JsonElement searchEntry = searchResultsList.get(position);
                        listener.onSearchCategoryClick(getSearchEntryId(searchEntry), getObject(searchEntry, Category.class));
                    }
                });
                break;

            case SEARCH_TYPE_STREAM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_stream, parent, false);
                SearchStreamViewHolder holder_stream = new SearchStreamViewHolder(view);
                viewHolder = holder_stream;
                holder_stream.itemView.setOnClickListener(v -> {
                    int position = holder_stream.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && listener != null) {
                        JsonElement searchEntry = searchResultsList.get(position);
                        listener.onSearchStreamClick(getSearchEntryId(searchEntry), getObject(searchEntry, Stream.class));
                    }
                });
                break;
            case SEARCH_TYPE_PLACE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_place, parent, false);
                SearchPlaceViewHolder holder_place = new SearchPlaceViewHolder(view);
                viewHolder = holder_place;
                holder_place.itemView.setOnClickListener(v -> {
                    int position = holder_place.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && listener != null) {
                        JsonElement searchEntry = searchResultsList.get(position);
                        listener.onSearchPlaceClick(getSearchEntryId(searchEntry), getObject(searchEntry, Place.class));
                    }
                });
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own type, set when onCreateViewHolder created it, so each cast below
        // matches the holder class made for that type.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case SEARCH_TYPE_USER:
                bindSearchUser((SearchUserViewHolder) holder, new Gson().fromJson(searchResultsList.get(position), User.class));
                break;
            case SEARCH_TYPE_CATEGORY:
                bindSearchCategory((SearchCategoryViewHolder) holder, new Gson().fromJson(searchResultsList.get(position), Category.class));
                break;
            case SEARCH_TYPE_STREAM:
                bindSearchStream((SearchStreamViewHolder) holder, new Gson().fromJson(searchResultsList.get(position), Stream.class));
                break;
            case SEARCH_TYPE_PLACE:
                bindSearchPlace((SearchPlaceViewHolder) holder, new Gson().fromJson(searchResultsList.get(position), Place.class));
                break;
        }
    }

    private void bindSearchUser(SearchUserViewHolder holder, User user) {
        // Requests the avatar at width 36 with ic_avatar as placeholder; start() begins the load.
        holder.avatarImageView
                .loadUrl(user.getAvatarImageUrl())
                .width(36)
                .placeholder(R.drawable.ic_avatar)
                .start();

        // Name and username are both highlighted against the same stored query, and the SPANNABLE
        // buffer type keeps the returned spans on the text.
        holder.nameTextView.setText(Utils.getHighlightedSpan(holder.itemView.getContext(), user.getName(), query), TextView.BufferType.SPANNABLE);
        holder.usernameTextView.setText(Utils.getHighlightedSpan(holder.itemView.getContext(), user.getUsername(), query), TextView.BufferType.SPANNABLE);
    }

    private void bindSearchCategory(SearchCategoryViewHolder holder, Category category) {
        // The category image uses the model's crop info and falls back to circle_gradient on
        // error; unlike the user row, no placeholder is set.
        holder.avatarImageView
                .loadUrl(category.getBaseImageUrl())
                .imageCropInfo(category.getImageCropInfo())
                .width(36)
                .errorDrawable(R.drawable.circle_gradient)
                .start();
        // Title comes from CategoryUtils' description of the category and the subtitle below from
        // its info; both get the query highlight.
        holder.titleTextView.setText(Utils.getHighlightedSpan(holder.itemView.getContext(), (CategoryUtils.getCategoryDescription(category)), query), TextView.BufferType.SPANNABLE);

        holder.subtitleTextView.setText(Utils.getHighlightedSpan(holder.itemView.getContext(), ((CategoryUtils.getCategoryInfo(category))), query), TextView.BufferType.SPANNABLE);
    }

    private void bindSearchStream(SearchStreamViewHolder holder, Stream stream) {
        holder.nameTextView.setText(Utils.getHighlightedSpan(holder.itemView.getContext(), stream.getName(), query), TextView.BufferType.SPANNABLE);
        // Commercial streams are labelled with R.string.list and all others with public_stream;
        // unlike the name, this info line is not highlighted.
        if (stream.isCommercial()) {
            holder.infoTextView.setText(R.string.list);
        } else {
            holder.infoTextView.setText(R.string.public_stream);
        }
    }

    private void bindSearchPlace(SearchPlaceViewHolder holder, Place place) {
        holder.nameTextView.setText(Utils.getHighlightedSpan(holder.itemView.getContext(), place.getPlaceName(), query), TextView.BufferType.SPANNABLE);
        List<String> placeNames = place.getParentNames();
        // Visibility is set in both branches because holders are reused: a row that hid its
        // address for an empty list must be made visible again for the next place.
        if ((placeNames == null) || (placeNames.size() == 0)) {
            holder.infoTextView.setVisibility(View.GONE);
        } else {
            holder.infoTextView.setVisibility(View.VISIBLE);
            // Parent names ["A", "B", "C"] give "C, B, A"; a single name is used as it is.
            String placeAddress = placeNames.get(placeNames.size() - 1); // Start from the last parent name and walk backwards
            for(int i=placeNames.size() - 2; i >= 0; --i) {
                placeAddress = placeAddress + ", " + placeNames.get(i);
            }
            holder.infoTextView.setText(Utils.getHighlightedSpan(holder.itemView.getContext(), placeAddress, query), TextView.BufferType.SPANNABLE);
        }
    }
}
