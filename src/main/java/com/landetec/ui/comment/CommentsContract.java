/*
 * Defines the callbacks the activity implements to receive fetched, sent and deleted comments,
 * delete failures, category id updates and user search results.
 */
package com.landetec.ui.comment;

import com.landetec.models.Comment;
import com.landetec.models.User;
import com.landetec.mvp.MvpView;

import java.util.List;

public class CommentsContract {

    interface View extends MvpView {

        void commentsFetched(List<Comment> commentList);

        void commentDeleted();

        void commentDeleteFailed();

        void commentSent(Comment comment);

        void onCategoryIdUpdated(String categoryId);

        void onUsersFetched(String query, List<User> users);

    }
}
