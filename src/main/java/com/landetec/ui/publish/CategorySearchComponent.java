/*
 * Declares the injection entry point that fills a CategorySearchActivity's dependencies.
 */
package com.landetec.ui.publish;

interface CategorySearchComponent {

    // @formatter:off
    void inject(CategorySearchActivity activity);
    // @formatter:on

}
