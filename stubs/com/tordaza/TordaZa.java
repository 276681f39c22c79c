// Plain stand-in for the entry point of the TordaZa SDK (a third-party session-recording and
// analytics service whose core is not in this project): init starts the stand-in recorder core,
// which records no screens and sends nothing.
package com.tordaza;

import android.content.Context;

import com.tordaza.services.recording.RecordingManager;

public final class TordaZa {
    private TordaZa() {
    }

    /**
     * The meaning of the flag in the SDK is not known; the stand-in starts either way.
     */
    public static void init(Context context, boolean flag) {
        RecordingManager.getInstance().start(context.getApplicationContext());
    }
}
