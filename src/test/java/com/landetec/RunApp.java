package com.landetec;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start's main(): runs AppSession under Robolectric through JUnitCore, without surefire. */
public class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric leaves non-daemon threads running, so the JVM is ended here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
