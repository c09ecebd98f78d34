/*
 * Lists the callbacks a profile screen implements so the presenter can hand it the user, figure
 * pages, library photo cursors, an uploaded avatar URL and follow results.
 */
package com.landetec.ui.profile;

import android.database.Cursor;

import com.landetec.models.Figure;
import com.landetec.models.User;
import com.landetec.mvp.MvpView;

import java.util.List;

public class ProfileContract {

    interface View extends MvpView {

        void setUser(User user);

        void photosFetched(List<Figure> figures);

        void libraryPhotosLoaded(Cursor cursor);

        void profileImageUploaded(String profileImageUrl);

        void userFollowed();

        void userUnfollowed();

    }

}
