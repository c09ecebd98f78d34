/*
 * Modal progress dialog that the base screens show and look up under TAG. The user cannot cancel
 * it. Both dismiss paths are postponed by MIN_DIALOG_APPEARANCE_TIME_MILLIS on a Handler, so the
 * dialog stays up at least that long after a dismiss request.
 */
package com.landetec.core;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landetec.lepsnap.R;

import java.util.concurrent.TimeUnit;

public class LoadingDialogFragment extends BaseDialogFragment {

    public static final String TAG = LoadingDialogFragment.class.getSimpleName();

    /**
     * Holds 300; toMillis on MILLISECONDS returns the value unchanged.
     */
    private static final long MIN_DIALOG_APPEARANCE_TIME_MILLIS = TimeUnit.MILLISECONDS.toMillis(300);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_loading, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle);
        // Back presses and outside touches leave it open; only a dismiss call closes it.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // new Handler() binds to the calling thread's Looper, so dismiss must be called on a
        // thread that has one, normally the main thread.
        new Handler().postDelayed(() -> {
            try {
                // As below, a delayed dismissal that fails, such as after state was saved, is
                // ignored.
                super.dismiss();
            } catch (Exception e) {}
        }, MIN_DIALOG_APPEARANCE_TIME_MILLIS);
    }

    @Override
    public void dismissAllowingStateLoss() {
        new Handler().postDelayed(() -> {
            try {
                super.dismissAllowingStateLoss();
            } catch (Exception e) {}
        }, MIN_DIALOG_APPEARANCE_TIME_MILLIS);
    }
}
