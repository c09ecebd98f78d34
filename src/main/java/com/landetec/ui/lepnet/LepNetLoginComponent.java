/*
 * Declares the injection point that fills a LepNetLoginActivity's dependencies.
 */
package com.landetec.ui.lepnet;

interface LepNetLoginComponent {
        void inject(LepNetLoginActivity lepNetLoginActivity);
}
