/*
 * Supplies the activity given at construction as ListUsersContract.View, which the presenter
 * factory receives.
 */
package com.landetec.ui.listusers;

import dagger.Module;
import dagger.Provides;

@Module
class ListUsersModule {

  private final ListUsersContract.View view;

  ListUsersModule(ListUsersContract.View view) {
    this.view = view;
  }

  @Provides
  ListUsersContract.View provideView() {
    return view;
  }

}
