/*
 * Injection entry point that fills LepNetCollectionsActivity's injected fields.
 */
package com.landetec.ui.lepnet;

interface LepNetCollectionsComponent {
    void inject(LepNetCollectionsActivity lepNetCollectionsActivity);
}
