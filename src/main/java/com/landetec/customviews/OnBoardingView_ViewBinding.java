/*
 * Connects an OnBoardingView to its inflated layout. The constructor fills the target's view
 * fields, attaches debounced click listeners for the done and streams buttons, and resolves the
 * three instruction strings; unbind undoes the view and listener work. Binding must finish before
 * the target's page setup reads these fields.
 */
package com.landetec.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class OnBoardingView_ViewBinding implements Unbinder {
  private OnBoardingView target;

  /**
   * Button views kept only so unbind can detach their listeners.
   */
  private View view2131296864;

  private View view2131296871;

  @UiThread
  public OnBoardingView_ViewBinding(final OnBoardingView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent, and the quoted description names the field in the
    // error.
    target.instructionTextView = Utils.findRequiredViewAsType(source, R.id.onboarding_textview_instruction, "field 'instructionTextView'", TextView.class);
    target.figureDetailFrameView = Utils.findRequiredView(source, R.id.onboarding_view_frame, "field 'figureDetailFrameView'");
    target.leftGestureInstructorImageView = Utils.findRequiredViewAsType(source, R.id.onboarding_imageview_leftgestureinstructor, "field 'leftGestureInstructorImageView'", ImageView.class);
    target.topGestureInstructorImageView = Utils.findRequiredViewAsType(source, R.id.onboarding_imageview_topgestureinstructor, "field 'topGestureInstructorImageView'", ImageView.class);
    target.centerLeftGestureInstructorImageView = Utils.findRequiredViewAsType(source, R.id.onboarding_imageview_centerleftgestureinstructor, "field 'centerLeftGestureInstructorImageView'", ImageView.class);
    target.centerRightGestureInstructorImageView = Utils.findRequiredViewAsType(source, R.id.onboarding_imageview_centerrightgestureinstructor, "field 'centerRightGestureInstructorImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.onboarding_imagebutton_done, "method 'onDoneButtonClick'");
    view2131296864 = view;
    // Debounced, so a repeat click in quick succession is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboarding_view_streamsbutton, "method 'onStreamsButtonClick'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStreamsButtonClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are read once, at bind time, and unbind leaves them set.
    target.homeInstructionString = res.getString(R.string.swipe_right_or_tap_the_icon_to_open_the_streams_menu);
    target.detailInstructionString = res.getString(R.string.pull_down_to_close_figure_detail_screen);
    target.zoomInstructionString = res.getString(R.string.zoom_until_the_subject_fills_most_of_the_box);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardingView target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instructionTextView = null;
    target.figureDetailFrameView = null;
    target.leftGestureInstructorImageView = null;
    target.topGestureInstructorImageView = null;
    target.centerLeftGestureInstructorImageView = null;
    target.centerRightGestureInstructorImageView = null;

    // Removing the listeners drops the references to target that the anonymous classes hold.
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
  }
}
