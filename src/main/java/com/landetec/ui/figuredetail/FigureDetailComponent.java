/*
 * Declares injection entry points for the figure detail activity and fragment.
 */
package com.landetec.ui.figuredetail;

interface FigureDetailComponent {
  void inject(FigureDetailActivity activity);

  void inject(FigureDetailFragment fragment);
}
