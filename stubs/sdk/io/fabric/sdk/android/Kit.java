package io.fabric.sdk.android;

/** Stand-in for Fabric's Kit: a service Fabric.with starts. */
public abstract class Kit {
}
