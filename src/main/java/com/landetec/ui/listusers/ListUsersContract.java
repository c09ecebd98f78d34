package com.landetec.ui.listusers;

import com.landetec.models.User;
import com.landetec.mvp.MvpView;

import java.util.List;

/**
 * Defines the {@link com.landetec.mvp.MvpView} component of the listusers feature.
 */
public interface ListUsersContract {

  public interface View extends MvpView {

    /**
     * Receives one batch of users per request. ListUsersActivity treats an empty batch as the
     * empty state.
     */
    void addUserList(List<User> users);

  }

}
