/*
 * Builds TraceEntry objects and arrays of them from Parcels, as the Parcelable creator for that
 * type.
 */
package com.tordaza.session.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TraceEntryCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new TraceEntry(parcel);
    }

    public final Object[] newArray(int size) {
        return new TraceEntry[size];
    }
}
