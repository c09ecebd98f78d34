package com.google.android.gms.tasks;

/**
 * Stand-in for Play Services Tasks' OnCompleteListener: called on the main looper when a Task
 * completes.
 */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
