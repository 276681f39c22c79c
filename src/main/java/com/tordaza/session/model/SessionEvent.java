package com.tordaza.session.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One recorded event: its text and its time. In a records file an event is the record with an
 * "ev" key; RecordingSession keeps only events whose data is set.
 */
public class SessionEvent implements Parcelable {
    @SerializedName("ev")
    String data;
    @SerializedName("tm")
    private long timestamp;

    protected SessionEvent(Parcel in) {
        data = in.readString();
        timestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
        dest.writeLong(timestamp);
    }

    public static final Parcelable.Creator<SessionEvent> CREATOR = new Parcelable.Creator<SessionEvent>() {
        @Override
        public SessionEvent createFromParcel(Parcel parcel) {
            return new SessionEvent(parcel);
        }

        @Override
        public SessionEvent[] newArray(int size) {
            return new SessionEvent[size];
        }
    };
}
