package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Services Tasks' Task: completed through a TaskCompletionSource, always on the
 * main looper, where its listeners are called (a listener added after completion is posted).
 */
public class Task<TResult> {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    Task() {
    }

    /** Runs on the main looper (see TaskCompletionSource). */
    void complete(TResult result, Exception exception) {
        this.complete = true;
        this.result = result;
        this.exception = exception;
        for (OnCompleteListener<TResult> listener : listeners) listener.onComplete(this);
        listeners.clear();
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        if (complete) MAIN.post(() -> listener.onComplete(this));
        else listeners.add(listener);
        return this;
    }
}
