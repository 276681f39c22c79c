/*
 * Holds capture settings that are set once in the constructor and carried across processes as a
 * Parcelable. The density is written as its enum name and read back through valueOf, between
 * quality and format in a fixed order.
 */
package com.tordaza.session.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordaza.models.recording.enums.ScreenDensity;

/**
 * How the screen images of a session are captured: density bucket, quality (0 to 100) and image
 * format.
 */
public class RecordingDetails implements Parcelable {
    private final ScreenDensity density;
    private final int quality;
    private final String format;

    public RecordingDetails(ScreenDensity density, int quality, String format) {
        this.density = density;
        this.quality = quality;
        this.format = format;
    }

    protected RecordingDetails(Parcel in) {
        // The enum travels by name, for example XHDPI as "XHDPI", which valueOf turns back into
        // ScreenDensity.XHDPI.
        this.density = ScreenDensity.valueOf(in.readString());
        this.quality = in.readInt();
        this.format = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes density, quality and format in the order that the Parcel constructor reads them.
        dest.writeString(density.name());
        dest.writeInt(quality);
        dest.writeString(format);
    }

    public static final Parcelable.Creator<RecordingDetails> CREATOR = new Parcelable.Creator<RecordingDetails>() {
        @Override
        public RecordingDetails createFromParcel(Parcel parcel) {
            return new RecordingDetails(parcel);
        }

        @Override
        public RecordingDetails[] newArray(int size) {
            return new RecordingDetails[size];
        }
    };
}
