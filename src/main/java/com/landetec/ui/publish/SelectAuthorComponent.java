package com.landetec.ui.publish;

import com.landetec.core.ActivityScope;
import com.landetec.core.AppComponent;

import dagger.Component;

/**
 * Activity-scoped Dagger component that injects SelectAuthorActivity using AppComponent's bindings
 * plus SelectAuthorModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectAuthorModule.class)
interface SelectAuthorComponent {

  void inject(SelectAuthorActivity selectAuthorActivity);

}
