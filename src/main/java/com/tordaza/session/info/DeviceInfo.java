/*
 * Captures facts about the device and the app with collect and carries them across processes as a
 * Parcelable. The Parcel constructor reads the fields in the same order writeToParcel writes them,
 * and CREATOR rebuilds objects through that constructor. An object made with the no-argument
 * constructor holds nulls and zeros until collect runs.
 */
package com.tordaza.session.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;

/**
 * The device and app a session was recorded on, sent with the session as "userDevice".
 */
public class DeviceInfo implements Parcelable {
    private String manufacturer;
    private String model;
    private String osVersion;
    private int sdkVersion;
    private String appPackage;
    private String appVersion;
    /**
     * Pixel sizes as the display metrics report them when collect runs.
     */
    private int screenWidth;
    private int screenHeight;

    public DeviceInfo() {
    }

    /**
     * Strings and ints are interleaved, so this order has to match writeToParcel field for field;
     * swapping two entries would misread every later field.
     */
    protected DeviceInfo(Parcel in) {
        manufacturer = in.readString();
        model = in.readString();
        osVersion = in.readString();
        sdkVersion = in.readInt();
        appPackage = in.readString();
        appVersion = in.readString();
        screenWidth = in.readInt();
        screenHeight = in.readInt();
    }

    /**
     * Fills this object from the running device and app and returns it. An app version that
     * cannot be read stays null.
     */
    public DeviceInfo collect(Context context) {
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        // RELEASE is the version string the user sees, and SDK_INT beside it is the API level
        // number.
        osVersion = Build.VERSION.RELEASE;
        sdkVersion = Build.VERSION.SDK_INT;
        appPackage = context.getPackageName();
        try {
            // Flags of 0 ask only for the basic package info, which already holds versionName.
            appVersion = context.getPackageManager().getPackageInfo(appPackage, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Returning this allows new DeviceInfo().collect(context) in a single expression.
        return this;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(manufacturer);
        dest.writeString(model);
        dest.writeString(osVersion);
        dest.writeInt(sdkVersion);
        dest.writeString(appPackage);
        dest.writeString(appVersion);
        dest.writeInt(screenWidth);
        dest.writeInt(screenHeight);
    }

    /**
     * Android finds this creator by its field name CREATOR when it unparcels the object.
     */
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel parcel) {
            return new DeviceInfo(parcel);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
