// Plain stand-in for Fabric's Kit (the Fabric SDK is not served on Maven Central): the base type
// of what Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
