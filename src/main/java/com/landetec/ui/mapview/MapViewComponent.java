/*
 * Declares the injection entry point that fills a MapViewActivity's dependencies.
 */
package com.landetec.ui.mapview;

interface MapViewComponent {

  void inject(MapViewActivity mapViewActivity);
}
