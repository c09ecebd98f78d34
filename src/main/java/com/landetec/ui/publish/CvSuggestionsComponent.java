package com.landetec.ui.publish;

/**
 * Injects the dependencies of a CvSuggestionsActivity.
 */
interface CvSuggestionsComponent {
    void inject(CvSuggestionsActivity activity);
}
