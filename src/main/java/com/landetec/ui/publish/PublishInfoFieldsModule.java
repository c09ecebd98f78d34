/*
 * Holds the view passed at construction and hands that same instance out through provideView.
 */
package com.landetec.ui.publish;

class PublishInfoFieldsModule {

    private final PublishInfoFieldsContract.View view;

    PublishInfoFieldsModule(PublishInfoFieldsContract.View view) {
        this.view = view;
    }

    PublishInfoFieldsContract.View provideView() {
        return view;
    }
}
