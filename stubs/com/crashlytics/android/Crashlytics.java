// Plain stand-in for Crashlytics (a crash-reporting kit of Fabric, not served on Maven Central):
// it reports nothing anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
