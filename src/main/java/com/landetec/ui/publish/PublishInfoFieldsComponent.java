/*
 * Single entry point for filling a PublishInfoFieldsActivity's dependencies.
 */
package com.landetec.ui.publish;

interface PublishInfoFieldsComponent {

    void inject(PublishInfoFieldsActivity target);
}
