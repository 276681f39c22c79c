/*
 * Stores a point with x and y coordinates and a timestamp; Gson maps it from the keys x, y and
 * time, and it is copied through Parcels.
 */
package com.tordaza.session.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class TimedPoint implements Parcelable {
    @SerializedName("x")
    double posX;
    @SerializedName("y")
    double posY;
    @SerializedName("time")
    long timestamp;

    public final int describeContents() {
        return 0;
    }

    public TimedPoint(double posX, double posY, long time) {
        this.posX = posX;
        this.posY = posY;
        this.timestamp = time;
    }

    /**
     * Field order must match writeToParcel: x, then y, then time; a mismatch corrupts every later
     * value.
     */
    protected TimedPoint(Parcel in) {
        this.posX = in.readDouble();
        this.posY = in.readDouble();
        this.timestamp = in.readLong();
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.posX);
        dest.writeDouble(this.posY);
        dest.writeLong(this.timestamp);
    }

    public static final Parcelable.Creator<TimedPoint> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new TimedPoint(parcel);
        }

        public final Object[] newArray(int size) {
            return new TimedPoint[size];
        }
    };
}
