/*
 * Defines the view callback through which SelectAuthorPresenter delivers user search results
 * together with their query.
 */
package com.landetec.ui.publish;

import com.landetec.models.User;
import com.landetec.mvp.MvpView;

import java.util.List;

public class SelectAuthorContract {
  interface View extends MvpView {
    void onResultsFetched(String query, List<User> fetchedList);
  }
}
