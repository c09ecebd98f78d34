/*
 * Dagger module that keeps the activity it is given and provides it as the contract's View, one
 * instance per PerScreen component.
 */
package com.landetec.ui.publish;

import com.landetec.core.PerScreen;

import dagger.Module;
import dagger.Provides;

@Module
class PhotoSelectionModule {
  private final PhotoSelectionContract.View view;

  PhotoSelectionModule(PhotoSelectionContract.View view) {
    this.view = view;
  }

  @PerScreen
  @Provides
  PhotoSelectionContract.View provideView() {
    return view;
  }
}
