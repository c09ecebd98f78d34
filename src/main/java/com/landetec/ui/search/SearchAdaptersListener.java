/*
 * Callbacks by which search adapters report a tap on the clear-history row, or on a user,
 * category, stream or place entry with its id and object.
 */
package com.landetec.ui.search;

import com.landetec.models.Category;
import com.landetec.models.Place;
import com.landetec.models.Stream;
import com.landetec.models.User;

public interface SearchAdaptersListener {

    void onClearHistoryClick();

    void onSearchUserClick(String id, User user);

    void onSearchCategoryClick(String id, Category category);

    void onSearchStreamClick(String id, Stream stream);

    void onSearchPlaceClick(String id, Place place);

}
