/*
 * Event object wrapping the single User passed to its constructor.
 */
package com.landetec.events;

import com.landetec.models.User;

public class UserUnfollowedEvent {

    private User user;
    public UserUnfollowedEvent(User user) {
        this.user = user;
    }

}
