/*
 * Holds the screen's view, which the injection graph hands to the presenter.
 */
package com.landetec.ui.publish;

class CvSuggestionsModule {
    private final CvSuggestionsContract.View view;

    CvSuggestionsModule(CvSuggestionsContract.View view) {
        this.view = view;
    }

    CvSuggestionsContract.View provideView() {
        return view;
    }
}
