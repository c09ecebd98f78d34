package com.google.android.gms.tasks;

/**
 * Stand-in for Play Services Tasks' TaskCompletionSource, used by the other stand-ins: setResult
 * and setException may be called on any thread; the Task completes on the main looper.
 */
public class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        Task.MAIN.post(() -> task.complete(result, null));
    }

    public void setException(Exception exception) {
        Task.MAIN.post(() -> task.complete(null, exception));
    }
}
