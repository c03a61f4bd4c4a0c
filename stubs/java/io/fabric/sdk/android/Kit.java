// Stand-in for Fabric's Kit (see README): the base type of what Fabric.with accepts.
package io.fabric.sdk.android;

public abstract class Kit {
}
