/*
 * Declares the one injection entry point that fills a LocationPickerActivity.
 */
package com.landetec.ui.publish;

interface LocationPickerComponent {
  void inject(LocationPickerActivity activity);
}
