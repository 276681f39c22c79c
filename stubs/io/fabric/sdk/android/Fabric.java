// Plain stand-in for Fabric (a crash-reporting service, not served on Maven Central): with()
// starts nothing and reports nothing anywhere; it only lets the app's start run.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
