/*
 * Ties a bottom-sheet dialog to its sliding behavior, so that hiding the sheet dismisses the
 * fragment. Subclasses call initBehavior with their content view once it is in the dialog. After
 * that, closeBottomSheet moves the sheet to hidden and the callback performs the dismissal.
 */
package com.landetec.core;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private CoordinatorLayout.Behavior behavior;

    protected void initBehavior(View view) {
        // The content view's parent sits inside a CoordinatorLayout, and its layout params carry
        // the behavior. The cast throws if the parent is laid out any other way.
        View contentView = (View) view.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) contentView.getLayoutParams();
        behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    protected void closeBottomSheet() {
        // Does nothing until initBehavior has found a BottomSheetBehavior.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A swipe away or closeBottomSheet both end here; isAdded keeps a detached fragment
            // from being dismissed.
            if (newState == BottomSheetBehavior.STATE_HIDDEN && isAdded()) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

}
