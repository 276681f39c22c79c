/*
 * Turns the active network of the context held by RecordingManager into a short label through one
 * static method; the class has no instances. Wi-Fi and mobile are told apart by the connection
 * type, and mobile connections are then sorted into generations by their telephony subtype.
 */
package com.tordaza.data.models;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tordaza.services.recording.RecordingManager;

/**
 * The device's current connection, as the SDK reports it. Not the same class as
 * com.tordaza.session.info.DeviceInfo or com.pelsazo.registration.DeviceInfo.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * "wifi", "2g", "3g", "4g", "5g", "unknown" for another kind of connection, or "none" when
     * there is no connection or the SDK has not been started.
     */
    public static String getNetworkType() {
        Context context = RecordingManager.getInstance().getContext();
        if (context == null) return "none";
        // The connectivity service can come back null, so the lookup is guarded and a missing
        // service reads as "none" instead of failing.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected yet reports "none", the same as no network at
        // all.
        if (network == null || !network.isConnected()) return "none";
        if (network.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        // Any type that is neither Wi-Fi nor mobile stops here as "unknown", so the subtype switch
        // only ever sees mobile networks.
        if (network.getType() != ConnectivityManager.TYPE_MOBILE) return "unknown";
        // Each listed subtype maps to one generation, for example HSPAP to "3g" and LTE to "4g"; a
        // subtype outside these lists, such as NETWORK_TYPE_UNKNOWN, falls to the default.
        switch (network.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "unknown";
        }
    }
}
