/*
 * Lists the calls a following-stream view must accept: set methods replace the shown figures or
 * recommended users, add methods append a further batch, and one callback reports a failed load.
 */
package com.landetec.ui.followingstream;

import com.landetec.models.Figure;
import com.landetec.models.User;
import com.landetec.mvp.MvpView;

import java.util.List;

public interface FollowingStreamContract {
    interface View extends MvpView {
        void setFollowingStream(List<Figure> figures);

        void addFollowingStream(List<Figure> figures);

        void onFailedToGetStream();

        void setRecommendedUsers(List<User> users);

        void addRecommendedUsers(List<User> users);
    }
}
