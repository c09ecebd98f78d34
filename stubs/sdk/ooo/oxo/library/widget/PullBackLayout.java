package ooo.oxo.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for PullBackLayout: its child follows a vertical drag (translationY). The callback hears
 * the start, the progress (drag distance over the height, 0..1), and on release either completion
 * (dragged past a quarter of the height) or cancel, after which the child moves back.
 */
public class PullBackLayout extends FrameLayout {

    private final int touchSlop;
    private Callback callback;
    private float downY;
    private boolean dragging;

    public PullBackLayout(Context context) {
        this(context, null);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.abs(event.getY() - downY) > touchSlop) {
            dragging = true;
            if (callback != null) {
                callback.onPullStart();
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null || getHeight() == 0) {
            return false;
        }
        float distance = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    if (callback != null) {
                        callback.onPullStart();
                    }
                }
                child.setTranslationY(distance);
                if (callback != null) {
                    callback.onPull(Math.min(1f, Math.abs(distance) / getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(distance) > getHeight() / 4f) {
                    if (callback != null) {
                        callback.onPullComplete();
                    }
                } else {
                    child.animate().translationY(0).start();
                    if (callback != null) {
                        callback.onPullCancel();
                    }
                }
                return true;
        }
        return false;
    }

    public interface Callback {

        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }
}
