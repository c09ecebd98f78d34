/*
 * Holds the context passed at construction and returns it from provideContext. ChromaApplication
 * passes itself as that context.
 */
package com.landetec.core;

import android.content.Context;

class AppModule {
    private final Context appContext;

    AppModule(Context appContext) {
        this.appContext = appContext;
    }

    Context provideContext() {
        return appContext;
    }
}
