/*
 * Declares the injection entry point that fills a CameraFragment's dependencies.
 */
package com.landetec.ui.publish;

interface CameraComponent {

    void inject(CameraFragment target);

}
