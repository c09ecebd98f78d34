/*
 * Declares the injection entry point that fills GetAuthUserService's dependencies.
 */
package com.landetec.ui.profile;

interface GetAuthUserServiceComponent {

  void inject(GetAuthUserService getAuthUserService);
}
