/*
 * Holds the map screen's view so it can be handed out as the view dependency.
 */
package com.landetec.ui.mapview;

class MapViewModule {

  private final MapViewContract.View view;

  MapViewModule(MapViewContract.View view) {
    this.view = view;
  }

  MapViewContract.View provideView() {
    return view;
  }
}
