package com.tordaza.session.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One trace record: its text and its time. In a records file a trace is the record with an "rt"
 * key; RecordingSession keeps only traces whose data is set.
 */
public class TraceEntry implements Parcelable {
    public static final Parcelable.Creator<TraceEntry> CREATOR = new TraceEntryCreator();

    @SerializedName("rt")
    String data;
    @SerializedName("tm")
    private long timestamp;

    TraceEntry(Parcel in) {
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
}
