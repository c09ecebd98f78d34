/*
 * Full-screen coaching overlay for one of three screens chosen by the page string: home, zoom or
 * detail. The constructor inflates the layout, binds views and strings, then sets up touch
 * handling, instruction text and an endlessly repeating hint animation for that page. onDraw dims
 * the whole view and, on home, cuts a transparent circle at the target given to
 * setHighlightTarget. Button taps and a rightward swipe are reported through
 * OnBoardingViewListener, whose removeView is called from the done button.
 */
package com.landetec.customviews;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landetec.lepsnap.R;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingView extends ConstraintLayout {
    @BindView(R.id.onboarding_textview_instruction) TextView instructionTextView;
    @BindView(R.id.onboarding_view_frame) View figureDetailFrameView;
    @BindView(R.id.onboarding_imageview_leftgestureinstructor) ImageView leftGestureInstructorImageView;
    @BindView(R.id.onboarding_imageview_topgestureinstructor) ImageView topGestureInstructorImageView;
    @BindView(R.id.onboarding_imageview_centerleftgestureinstructor) ImageView centerLeftGestureInstructorImageView;
    @BindView(R.id.onboarding_imageview_centerrightgestureinstructor) ImageView centerRightGestureInstructorImageView;

    /**
     * Filled from string resources by ButterKnife.bind in init, so they are null until that call
     * returns.
     */
    String homeInstructionString;
    String detailInstructionString;
    String zoomInstructionString;

    private final String TRANSLATION_X = "translationX";
    private final String TRANSLATION_Y = "translationY";
    private final String ALPHA = "alpha";
    private final Paint blurPaint = new Paint();

    /**
     * Created only for the home page, the one page whose onDraw uses it.
     */
    private Paint clearPaint;

    private OnBoardingViewListener boardingViewListener;

    /**
     * MIN_DISTANCE is the horizontal travel in pixels a home-page swipe needs; the movement
     * constants are pixel offsets for the hint animations, and the duration is in milliseconds.
     */
    private final int MIN_DISTANCE = 150;
    private final int ANIMATION_DURATION = 1500;
    private final int GESTURE_MOVEMENT = 300;
    private final int ZOOM_MOVEMENT = 200;
    private final float ENDING_ALPHA = 0.4f;

    /**
     * Circle cut out of the dim layer on home. It is read at each draw, so a change shows at the
     * next redraw, which setHighlightTarget does not request itself.
     */
    private int targetPositionCenterX;
    private int targetPositionCenterY;
    private int targetRadius;
    private float xTouchDown = 0f;

    private String currentPage;

    /**
     * Every started hint animation, kept so attach can restart them and detach can cancel them.
     */
    private final List<AnimatorSet> gestureAnimatorSets = new ArrayList<>();


    public OnBoardingView(Context context, String currentPage) {
        super(context);
        // Assigned before init, which switches on it: a null page throws NullPointerException, and
        // an unknown value matches no case, leaving the overlay unclickable with no text or
        // animation.
        this.currentPage = currentPage;


        init();
    }

    public void setBoardingViewListener(OnBoardingViewListener boardingViewListener) {
        this.boardingViewListener = boardingViewListener;
    }

    public void setHighlightTarget(int targetPositionCenterX, int targetPositionCenterY, int targetRadius) {
        this.targetPositionCenterX = targetPositionCenterX;
        this.targetPositionCenterY = targetPositionCenterY;
        this.targetRadius = targetRadius;
    }

    private void init() {
        View controlsView = inflate(getContext(), R.layout.layout_onboarding, this);
        // Binding must precede the switch below, which reads the bound views and instruction
        // strings.
        ButterKnife.bind(this, controlsView);

        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        bringToFront();
        // A ViewGroup skips onDraw unless this is cleared, and the dim layer and cut-out are drawn
        // there.
        setWillNotDraw(false);
        // The hardware layer lets the CLEAR paint erase only this view's pixels, exposing what
        // lies beneath.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);


        switch(currentPage) {
            case "home":
                // Clickable so the overlay takes touches instead of passing them to the screen
                // below.
                setClickable(true);

                clearPaint = new Paint();
                clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                clearPaint.setAntiAlias(true);

                instructionTextView.setText(homeInstructionString);

                // Every event is consumed. A swipe fires only on release, after the finger has
                // moved more than MIN_DISTANCE to the right: down at x=100 and up at x=300 differs
                // by 200 and triggers, while up at x=200 (100) or any leftward move does not.
                setOnTouchListener((v, event) -> {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            xTouchDown = event.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                            float currentXPosition = event.getX();
                            float xDifference = Math.abs(currentXPosition - xTouchDown);

                            if (xDifference > MIN_DISTANCE && currentXPosition > xTouchDown) {
                                onStreamsButtonClick();
                            }
                            break;
                    }
                    return true;
                });
                break;
            case "zoom":
                setClickable(true);

                figureDetailFrameView.setVisibility(VISIBLE);
                instructionTextView.setText(zoomInstructionString);
                break;
            case "detail":
                setClickable(true);

                instructionTextView.setText(detailInstructionString);
                break;
        }

        initGestureAnimations();
    }

    private void initGestureAnimations() {
        switch(currentPage) {
            case "home":
                leftGestureInstructorImageView.setVisibility(VISIBLE);

                startSwipeRightGestureAnimation();
                break;
            case "zoom":
                centerLeftGestureInstructorImageView.setVisibility(VISIBLE);
                centerRightGestureInstructorImageView.setVisibility(VISIBLE);

                startZoomGestureAnimation();
                break;
            case "detail":
                topGestureInstructorImageView.setVisibility(VISIBLE);

                startPullGestureAnimation();
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sets already running are skipped; any cancelled on an earlier detach are started again.
        for (AnimatorSet set : gestureAnimatorSets) {
            if (!set.isStarted()) {
                set.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the infinite repeats, which would otherwise keep running after the
        // overlay leaves the window.
        for (AnimatorSet set : gestureAnimatorSets) {
            set.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so the instruction text and hint images stay above the
        // dim layer.
        super.onDraw(canvas);

        blurPaint.setColor(ContextCompat.getColor(getContext(), R.color.boarding_background_color));
        canvas.drawRect(0f, 0f, canvas.getWidth(), canvas.getHeight(), blurPaint);

        if(currentPage.equals("home")) {
            // CLEAR makes the circle's pixels transparent in this view's layer, exposing the
            // highlighted control.
            canvas.drawCircle(targetPositionCenterX, targetPositionCenterY, targetRadius, clearPaint);
        }
    }

    public void startPullGestureAnimation() {
        // Moves the hint down by GESTURE_MOVEMENT while fading toward ENDING_ALPHA. Both
        // animations restart together every 1500 ms cycle, snapping back to their start position
        // and opacity. The start and end points are fixed from getY at call time.
        final ObjectAnimator translationYAnimation = ObjectAnimator.ofFloat(
                topGestureInstructorImageView, TRANSLATION_Y,
                topGestureInstructorImageView.getY(), topGestureInstructorImageView.getY() + GESTURE_MOVEMENT);
        translationYAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        translationYAnimation.setRepeatMode(ObjectAnimator.RESTART);

        final ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(topGestureInstructorImageView, ALPHA, ENDING_ALPHA);
        alphaAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimation.setRepeatMode(ObjectAnimator.RESTART);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationYAnimation, alphaAnimation);
        // Registered before starting so attach and detach can manage it.
        gestureAnimatorSets.add(animatorSet);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.start();
    }

    /**
     * Pinch-out hint: the left image moves left and down and the right image moves right and up,
     * each by ZOOM_MOVEMENT, so the two drift apart diagonally.
     */
    public void startZoomGestureAnimation() {
        final ObjectAnimator centerLeftGestureTranslationXAnimation = ObjectAnimator.ofFloat(
                centerLeftGestureInstructorImageView, TRANSLATION_X,
                centerLeftGestureInstructorImageView.getX(), centerLeftGestureInstructorImageView.getX() - ZOOM_MOVEMENT);
        centerLeftGestureTranslationXAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        centerLeftGestureTranslationXAnimation.setRepeatMode(ObjectAnimator.RESTART);

        final ObjectAnimator centerLeftGestureTranslationYAnimation = ObjectAnimator.ofFloat(
                centerLeftGestureInstructorImageView, TRANSLATION_Y,
                centerLeftGestureInstructorImageView.getY(), centerLeftGestureInstructorImageView.getY() + ZOOM_MOVEMENT);
        centerLeftGestureTranslationYAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        centerLeftGestureTranslationYAnimation.setRepeatMode(ObjectAnimator.RESTART);

        final ObjectAnimator centerRightGestureTranslationXAnimation = ObjectAnimator.ofFloat(
                centerRightGestureInstructorImageView, TRANSLATION_X,
                centerRightGestureInstructorImageView.getX(), centerRightGestureInstructorImageView.getX() + ZOOM_MOVEMENT);
        centerRightGestureTranslationXAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        centerRightGestureTranslationXAnimation.setRepeatMode(ObjectAnimator.RESTART);

        final ObjectAnimator centerRightGestureTranslationYAnimation = ObjectAnimator.ofFloat(
                centerRightGestureInstructorImageView, TRANSLATION_Y,
                centerRightGestureInstructorImageView.getY(), centerRightGestureInstructorImageView.getY() - ZOOM_MOVEMENT);
        centerRightGestureTranslationYAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        centerRightGestureTranslationYAnimation.setRepeatMode(ObjectAnimator.RESTART);

        AnimatorSet centerLeftGestureAnimatorSet = new AnimatorSet();
        centerLeftGestureAnimatorSet.playTogether(centerLeftGestureTranslationXAnimation, centerLeftGestureTranslationYAnimation);
        gestureAnimatorSets.add(centerLeftGestureAnimatorSet);
        centerLeftGestureAnimatorSet.setInterpolator(new LinearInterpolator());
        centerLeftGestureAnimatorSet.setDuration(ANIMATION_DURATION);
        centerLeftGestureAnimatorSet.start();

        AnimatorSet centerRightGestureAnimatorSet = new AnimatorSet();
        centerRightGestureAnimatorSet.playTogether(centerRightGestureTranslationXAnimation, centerRightGestureTranslationYAnimation);
        gestureAnimatorSets.add(centerRightGestureAnimatorSet);
        centerRightGestureAnimatorSet.setInterpolator(new LinearInterpolator());
        centerRightGestureAnimatorSet.setDuration(ANIMATION_DURATION);
        centerRightGestureAnimatorSet.start();
    }

    /**
     * Horizontal counterpart of the pull hint: it moves right by GESTURE_MOVEMENT while fading,
     * mirroring the swipe the touch listener detects.
     */
    public void startSwipeRightGestureAnimation() {
        final ObjectAnimator translationXAnimation = ObjectAnimator.ofFloat(
                leftGestureInstructorImageView, TRANSLATION_X,
                leftGestureInstructorImageView.getX(), leftGestureInstructorImageView.getX() + GESTURE_MOVEMENT);
        final ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(leftGestureInstructorImageView, ALPHA, ENDING_ALPHA);
        translationXAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        translationXAnimation.setRepeatMode(ObjectAnimator.RESTART);
        alphaAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimation.setRepeatMode(ObjectAnimator.RESTART);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationXAnimation, alphaAnimation);
        gestureAnimatorSets.add(animatorSet);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.start();
    }

    @OnClick(R.id.onboarding_imagebutton_done)
    void onDoneButtonClick() {
        if (boardingViewListener != null) {
            boardingViewListener.removeView();
        }
    }

    @OnClick(R.id.onboarding_view_streamsbutton)
    void onStreamsButtonClick() {
        if(currentPage.equals("home")) {
            if (boardingViewListener != null) {
                boardingViewListener.onStreamsDrawerActivated();
            }
        }
    }

    /**
     * Implemented by the host: removeView is asked to take the overlay down, and
     * onStreamsDrawerActivated is told the streams action was triggered.
     */
    public interface OnBoardingViewListener {
        void removeView();

        void onStreamsDrawerActivated();
    }
}
