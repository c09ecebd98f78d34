package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/** Stand-in for Crashlytics: reports nothing. */
public class Crashlytics extends Kit {
}
