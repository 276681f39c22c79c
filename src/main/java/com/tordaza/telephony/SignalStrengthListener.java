/*
 * Forwards signal level changes to the recording manager, but only on a 2G, 3G or 4G connection
 * and only when the level differs from the last one reported. The last reported level is a static
 * field shared by all instances, and outside code can read and overwrite it.
 */
package com.tordaza.telephony;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.tordaza.data.models.DeviceInfo;
import com.tordaza.services.recording.RecordingManager;
import com.tordaza.utilities.ErrorLogger;

import java.lang.reflect.Method;
import java.util.logging.Level;

public final class SignalStrengthListener extends PhoneStateListener {
    /**
     * Starts at 0, so a first reading of level 0 is not reported. It changes only when a level is
     * forwarded or the setter is called.
     */
    private static int lastSignalLevel;

    public static int getLastSignalLevel() {
        return lastSignalLevel;
    }

    public static void setLastSignalLevel(int level) {
        lastSignalLevel = level;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        DeviceInfo.getNetworkType();
        try {
            // the signal level is read through reflection
            Method getSignalLevelMethod = SignalStrength.class.getDeclaredMethod("getLevel");
            getSignalLevelMethod.setAccessible(true);
            int signalLevel = (Integer) getSignalLevelMethod.invoke(signalStrength);
            DeviceInfo.getNetworkType();
            // only level changes on a cellular connection are reported
            if ((DeviceInfo.getNetworkType().equalsIgnoreCase("2g") || DeviceInfo.getNetworkType().equalsIgnoreCase("3g") || DeviceInfo.getNetworkType().equalsIgnoreCase("4g")) && signalLevel != lastSignalLevel) {
                RecordingManager.getInstance().onNetworkStateChanged(1, signalLevel);
                lastSignalLevel = signalLevel;
            }
        } catch (Exception e) {
            ErrorLogger.log(Level.INFO, "exception ======= " + e);
        }
    }
}
