/*
 * Service-scoped Dagger component that injects UploadService from AppComponent's bindings and
 * UploadServiceModule.
 */
package com.landetec.ui.publish;

import com.landetec.core.AppComponent;
import com.landetec.core.ServiceScope;

import dagger.Component;

@ServiceScope @Component(dependencies = AppComponent.class, modules = UploadServiceModule.class)
interface UploadServiceComponent {
  void inject(UploadService uploadService);
}
