/*
 * Supplies the view passed in at construction as the PhotoListScope's PhotoListContract.View.
 */
package com.landetec.ui.categories;

import dagger.Module;
import dagger.Provides;

@Module
class PhotoListModule {

  private final PhotoListContract.View view;

  PhotoListModule(PhotoListContract.View view) {
    this.view = view;
  }

  @Provides @PhotoListScope
  PhotoListContract.View provideView() {
    return view;
  }

}
