package io.fabric.sdk.android;

import android.content.Context;

/** Stand-in for Fabric's entry point; the stand-in starts no kit. */
public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
