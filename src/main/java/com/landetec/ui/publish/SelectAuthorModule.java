/*
 * Dagger module that supplies the view given at construction wherever SelectAuthorContract.View is
 * required.
 */
package com.landetec.ui.publish;

import dagger.Module;
import dagger.Provides;

@Module
class SelectAuthorModule {

  private final SelectAuthorContract.View view;

  SelectAuthorModule(SelectAuthorContract.View view) {
    this.view = view;
  }

  @Provides
  SelectAuthorContract.View provideView() {
    return view;
  }
}
