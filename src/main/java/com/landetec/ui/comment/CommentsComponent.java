/*
 * Declares one injection entry point that fills a CommentsActivity's fields.
 */
package com.landetec.ui.comment;

interface CommentsComponent {

    void inject(CommentsActivity commentsActivity);
}
