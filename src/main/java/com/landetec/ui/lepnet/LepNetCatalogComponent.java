/*
 * Dagger component for the catalog screen. It takes the Chroma, ChromaApiV2 and LepNet APIs from
 * AppComponent and the view from LepNetCatalogModule, and its single method injects a
 * LepNetCatalogActivity.
 */
package com.landetec.ui.lepnet;

import com.landetec.core.AppComponent;

import dagger.Component;

@Component(
    dependencies = {
        AppComponent.class
    },
    modules = {
        LepNetCatalogModule.class
    }
)
interface LepNetCatalogComponent {
    void inject(LepNetCatalogActivity lepNetCatalogActivity);
}
