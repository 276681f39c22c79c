/*
 * Holds one signal reading, made of a type, a level and a timestamp, which Gson maps from short
 * JSON keys and Android copies through Parcels. RecordingSession reads the package-private type
 * directly to drop entries whose type is 0.
 */
package com.tordaza.session.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionSignal implements Parcelable {

    private static final String TAG = SessionSignal.class.getSimpleName();

    @SerializedName("ty")
    int type;
    @SerializedName("lv")
    private int level;
    @SerializedName("tm")
    private long timestamp;

    public SessionSignal(int type, int level, long timestamp) {
        this.type = type;
        this.level = level;
        this.timestamp = timestamp;
    }

    /**
     * Reads type, level and timestamp in the same order writeToParcel writes them.
     */
    private SessionSignal(Parcel in) {
        type = in.readInt();
        level = in.readInt();
        timestamp = in.readLong();
    }

    @Override
    public String toString() {
        // Produces text such as ssl[ty:2;lv:5;tm:1000] for logging.
        return "ssl[ty:" + type + ";lv:" + level + ";tm:" + timestamp + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(level);
        dest.writeLong(timestamp);
    }

    public static final Creator<SessionSignal> CREATOR = new Creator() {
        @Override
        public SessionSignal createFromParcel(Parcel parcel) {
            return new SessionSignal(parcel);
        }

        @Override
        public SessionSignal[] newArray(int size) {
            return new SessionSignal[size];
        }
    };
}
