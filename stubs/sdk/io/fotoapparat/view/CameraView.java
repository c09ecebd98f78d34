package io.fotoapparat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Fotoapparat's CameraView: the preview of the stand-in camera, a plain dark area. */
public class CameraView extends FrameLayout implements CameraRenderer {

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }
}
