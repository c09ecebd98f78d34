package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Fotoapparat's PendingResult: hands its value to the callback on the main looper. */
public class PendingResult<T> {

    private final T value;

    PendingResult(T value) {
        this.value = value;
    }

    public void whenAvailable(Callback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(value));
    }

    public interface Callback<T> {
        void onResult(T result);
    }
}
