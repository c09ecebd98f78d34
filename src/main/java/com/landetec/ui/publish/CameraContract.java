/*
 * Defines the callback a camera presenter uses to hand back a captured photo's Uri.
 */
package com.landetec.ui.publish;

import android.net.Uri;

import com.landetec.mvp.MvpView;

public class CameraContract {

    interface View extends MvpView {

        void photoSelected(Uri uri);

    }

}
