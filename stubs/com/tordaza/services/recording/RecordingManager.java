// Plain stand-in for the recorder core of the TordaZa SDK (a third-party session-recording
// service whose core is not in this project): it keeps the app context and registers the SDK's
// SignalStrengthListener, whose reported changes it drops. It captures no screens, touches or
// crashes and uploads nothing.
package com.tordaza.services.recording;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tordaza.telephony.SignalStrengthListener;
import com.tordaza.utilities.ErrorLogger;

import java.util.logging.Level;

public final class RecordingManager {
    private static RecordingManager instance;

    private Context context;

    private RecordingManager() {
    }

    public static synchronized RecordingManager getInstance() {
        if (instance == null) {
            instance = new RecordingManager();
        }
        return instance;
    }

    /**
     * Called once at app start, on the main thread.
     */
    public void start(Context context) {
        this.context = context;
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                telephony.listen(new SignalStrengthListener(), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        } catch (RuntimeException e) {
            ErrorLogger.log(Level.INFO, "signal strength not available: " + e);
        }
    }

    /**
     * The app context, or null before start.
     */
    public Context getContext() {
        return context;
    }

    public void onNetworkStateChanged(int type, int level) {
    }
}
