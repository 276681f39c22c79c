package com.pelsazo.registration;

import android.content.Context;
import android.provider.Settings;

import com.pelsazo.imagecompression.ActivationManager;

/**
 * Device facts and compression settings shared by the compressor and the metering receiver.
 */
public class DeviceInfo {

	/**
	 * JPEG quality handed to Bitmap.compress (0 to 100).
	 */
	public int compressionQuality = 70;

	/**
	 * False keeps the source and writes <name>_compressed.jpeg beside it; the app deletes its own
	 * temporary input right after compressing, so true would delete the output too.
	 */
	public static boolean overwriteOriginal = false;

	/**
	 * The device id sent with the metering records.
	 */
	public String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Refreshes the stored activation status from the licence server (when not active and online).
	 */
	public void updateDeviceStatus(Context context) {
		new ActivationManager(context);
	}
}
