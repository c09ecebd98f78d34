/*
 * Contract for views that show a loading dialog and dismiss it, optionally reporting an error.
 */
package com.landetec.mvp;

public interface MvpView {

    public void showLoadingDialog();

    public void dismissLoadingDialog();

    public void dismissLoadingDialog(Throwable throwable);

    public void dismissLoadingDialog(String errorMessage);

    public void dismissLoadingDialog(int stringResId);
}
