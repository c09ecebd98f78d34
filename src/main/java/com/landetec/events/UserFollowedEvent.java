/*
 * Event object wrapping the single User passed to its constructor.
 */
package com.landetec.events;

import com.landetec.models.User;

public class UserFollowedEvent {

    private User user;
    public UserFollowedEvent(User user) {
        this.user = user;
    }

}
