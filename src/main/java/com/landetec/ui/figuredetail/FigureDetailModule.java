/*
 * Dagger module that hands the view given at construction to anything in its graph needing a
 * FigureDetailContract.View.
 */
package com.landetec.ui.figuredetail;

import dagger.Module;
import dagger.Provides;

@Module
class FigureDetailModule {

    private final FigureDetailContract.View view;

    FigureDetailModule(FigureDetailContract.View view) { this.view = view; }

    @Provides
    FigureDetailContract.View provideView() { return view; }
}
