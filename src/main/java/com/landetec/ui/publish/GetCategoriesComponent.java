/*
 * Dagger component that injects GetCategoriesService using objects from AppComponent.
 */
package com.landetec.ui.publish;

import com.landetec.core.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = GetCategoriesModule.class)
interface GetCategoriesComponent
{
    void inject(GetCategoriesService service);
}
