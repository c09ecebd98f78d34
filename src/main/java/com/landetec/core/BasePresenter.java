/*
 * Shared request flag for presenters; onFailed sets it back to false after any error.
 */
package com.landetec.core;

public class BasePresenter {
    protected boolean isThereActiveRequest = false;

    protected void onFailed(Throwable error) {
        isThereActiveRequest = false;
    }
}
