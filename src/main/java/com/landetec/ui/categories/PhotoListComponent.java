/*
 * Declares the PhotoListScope component that injects PhotoListFragment from PhotoListModule and
 * AppComponent.
 */
package com.landetec.ui.categories;

import com.landetec.core.AppComponent;

import dagger.Component;

@PhotoListScope
@Component(modules = PhotoListModule.class, dependencies = AppComponent.class)
interface PhotoListComponent {

  void inject(PhotoListFragment fragment);

}
