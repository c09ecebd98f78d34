/*
 * Dagger module that keeps the service instance it is built with and declares no provider methods.
 */
package com.landetec.ui.publish;

import dagger.Module;

@Module
public class GetCategoriesModule
{
    private final GetCategoriesService getCategoriesService;


    GetCategoriesModule(GetCategoriesService getCategoriesService)
    {
        this.getCategoriesService = getCategoriesService;
    }
}
