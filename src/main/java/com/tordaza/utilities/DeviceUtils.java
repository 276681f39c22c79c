package com.tordaza.utilities;

import android.content.Context;
import android.util.DisplayMetrics;

import com.tordaza.models.recording.enums.ScreenDensity;

/**
 * Screen facts that decide how session images are captured.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static ScreenDensity getScreenDensity(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) return ScreenDensity.LDPI;
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return ScreenDensity.MDPI;
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return ScreenDensity.HDPI;
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return ScreenDensity.XHDPI;
        if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return ScreenDensity.XXHDPI;
        return ScreenDensity.XXXHDPI;
    }

    /**
     * Image quality (0 to 100) for captures: denser screens make larger images, so they get a
     * lower quality; 80 up to mdpi, 60 up to xhdpi, 40 above.
     */
    public static int getCaptureQuality(Context context) {
        ScreenDensity density = getScreenDensity(context);
        if (density.compareTo(ScreenDensity.MDPI) <= 0) return 80;
        if (density.compareTo(ScreenDensity.XHDPI) <= 0) return 60;
        return 40;
    }
}
