/*
 * Declares injection of dependencies into a ProfileActivity's members.
 */
package com.landetec.ui.profile;

interface ProfileComponent {

    void inject(ProfileActivity profileActivity);

}
