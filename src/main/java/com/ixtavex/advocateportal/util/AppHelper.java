package com.ixtavex.advocateportal.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Device, network and formatting helpers shared by the screens and the REST requests. Everything
 * reads the context through AdvocateApplication.getAppContext.
 */
public class AppHelper {

    private static AppHelper instance;

    /**
     * Server dates tried in order; a date with a time part is read up to the day.
     */
    private static final String[] SERVER_DATE_FORMATS = {"yyyy-MM-dd", "dd/MM/yyyy"};
    private static final String DISPLAY_DATE_FORMAT = "dd/MM/yyyy";

    private AppHelper() {
    }

    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) AdvocateApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * A whole number loses its fraction, so 12345.0 gives "12345"; 12.5 stays "12.5".
     */
    public String formatNumber(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * Turns a server date such as "2019-03-14T10:30:00" into "14/03/2019". A missing date (null or
     * "null") gives "", and text that is no date is returned as it is.
     */
    public String formatDate(String date) {
        if (date == null || date.trim().isEmpty() || date.trim().equals("null")) {
            return "";
        }
        for (String format : SERVER_DATE_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
            parser.setLenient(false);
            try {
                Date parsed = parser.parse(date.trim());
                return new SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.US).format(parsed);
            } catch (ParseException ignored) {
            }
        }
        return date;
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The IMEI where the phone grants it; otherwise (no READ_PHONE_STATE, or Android 10 and later)
     * the device's Android id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getDeviceId() {
        Context context = AdvocateApplication.getAppContext();
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony == null ? null : telephony.getDeviceId();
            if (imei != null) {
                return imei;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The client every REST request is built with: 30-second timeouts, with each call's request
     * line and status logged.
     */
    public static OkHttpClient createHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public static String getAppVersion() throws PackageManager.NameNotFoundException {
        Context context = AdvocateApplication.getAppContext();
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * The colour resource of the app's theme.
     */
    public static int getThemeColor() {
        return R.color.colorPrimary;
    }
}
