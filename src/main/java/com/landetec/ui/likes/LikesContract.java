/*
 * Contract through which the likes presenter hands fetched liker users back to its view.
 */
package com.landetec.ui.likes;

import com.landetec.models.User;
import com.landetec.mvp.MvpView;

import java.util.List;

public interface LikesContract {

	interface View extends MvpView {
		void onLikesFetched(List<User> likerUsers);
	}
}
