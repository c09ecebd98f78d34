/*
 * Declares the view role the presenter talks to; it adds nothing to MvpView, and PhotoCropActivity
 * implements it.
 */
package com.landetec.ui.publish;

import com.landetec.mvp.MvpView;

public class PhotoCropContract {
    interface View extends MvpView {
    }
}
