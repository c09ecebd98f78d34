/*
 * Holds the view passed in at construction and hands the same instance back from provideView.
 */
package com.landetec.ui.distributionmaps;

class DistributionMapsModule {

    private final DistributionMapsContract.View view;

    DistributionMapsModule(DistributionMapsContract.View view) {
        this.view = view;
    }

    DistributionMapsContract.View provideView() { return view; }
}
