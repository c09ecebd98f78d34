/*
 * Declares the injector for ListUsersActivity. Building it needs an AppComponent and a
 * ListUsersModule.
 */
package com.landetec.ui.listusers;

import com.landetec.core.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ListUsersModule.class)
interface ListUsersComponent {

  void inject(ListUsersActivity listUsersActivity);

}
