/*
 * Defines the callbacks the add-item presenter uses to hand category and user search results back
 * to its view. The view also takes on the general MvpView behaviour.
 */
package com.landetec.ui.streams.streamsettings.additem;

import com.landetec.models.Category;
import com.landetec.models.User;
import com.landetec.mvp.MvpView;

import java.util.List;

public interface StreamSettingsAddItemContract {

    interface View extends MvpView {

        void showFetchedCategories(List<Category> categoryList);

        void showFetchedUsers(List<User> userList);
    }
}
