/*
 * Dagger component joining AppComponent with PhotoSelectionModule; inject fills the activity's
 * injected fields under PerScreen scope.
 */
package com.landetec.ui.publish;

import com.landetec.core.AppComponent;
import com.landetec.core.PerScreen;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = PhotoSelectionModule.class)
@PerScreen
interface PhotoSelectionComponent {
  void inject(PhotoSelectionActivity photoSelectionActivity);
}
