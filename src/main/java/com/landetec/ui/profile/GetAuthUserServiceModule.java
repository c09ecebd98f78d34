/*
 * Holds the GetAuthUserService it was created with; the component builder accepts it but keeps no
 * reference.
 */
package com.landetec.ui.profile;

public class GetAuthUserServiceModule {

  private final GetAuthUserService getAuthUserService;

  GetAuthUserServiceModule(GetAuthUserService getAuthUserService) {
    this.getAuthUserService = getAuthUserService;
  }

}
