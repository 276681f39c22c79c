/*
 * Assembles one recording session and turns it into JSON, and lets it move between Android
 * components as a Parcelable. buildSessionJson first fills the three entry lists from a JSON file
 * on disk. It then copies flags, identifiers and the start time from a RecordingConfig, gathers
 * device info and, depending on the recording mode, capture settings. Next it reads a pending
 * image list from SharedPreferences and serializes the whole object with Gson. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.tordaza.session.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.tordaza.models.recording.RecordingConfig;
import com.tordaza.session.info.DeviceInfo;
import com.tordaza.session.info.RecordingDetails;
import com.tordaza.utilities.DeviceUtils;
import com.tordaza.utilities.ErrorLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

public class RecordingSession implements Parcelable {

    /**
     * Required by Parcelable; createFromParcel hands the Parcel to the protected constructor,
     * which reads fields back in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<RecordingSession> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new RecordingSession(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new RecordingSession[size];
        }
    };

    @SerializedName("cr")
    private String cr;

    @SerializedName("asi")
    private String asi;

    @SerializedName("eventList")
    private List<SessionEvent> eventList;

    /**
     * Session start time; stays 0 until buildSessionJson sets it from the config or from the
     * current clock.
     */
    @SerializedName("set")
    private long sessionTime;

    @SerializedName("rtl")
    private List<TraceEntry> rtlList;

    @SerializedName("lin")
    private int lin;

    @SerializedName("userDevice")
    private DeviceInfo userDevice;

    @SerializedName("ssl")
    private List<SessionSignal> sslList;

    /**
     * Filled from the paused image list in SharedPreferences; buildSessionJson sets it to null
     * when no list is stored.
     */
    @SerializedName("imagesToBeGenerated")
    private List<Integer> imagesToBeGenerated;

    /**
     * Null when the recording mode turns capture off, and with serializeNulls it then appears as
     * an explicit null in the JSON.
     */
    @SerializedName("recordingDetails")
    private RecordingDetails recordingDetails;

    @SerializedName("crt")
    private String crt;

    @SerializedName("hasExceptionOccurred")
    private boolean hasExceptionOccurred;

    /**
     * Static, so Gson skips it and it is not part of the JSON or the Parcel.
     */
    private static final String TAG = RecordingSession.class.getSimpleName();

    @SerializedName("crashLog")
    private String crashLog;

    /**
     * Text fields other than asi default to "NA", so unset values serialize as "NA" rather than
     * null; userDevice and recordingDetails stay null until buildSessionJson runs.
     */
    public RecordingSession() {
        this.eventList = new LinkedList();
        this.sslList = new LinkedList<>();
        this.rtlList = new LinkedList<>();
        this.hasExceptionOccurred = false;
        this.userDevice = null;
        this.crashLog = "NA";
        this.cr = "NA";
        this.sessionTime = 0L;
        this.lin = 0;
        this.asi = "";
        this.crt = "NA";
        this.imagesToBeGenerated = new ArrayList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * misaligns every later read.
     */
    protected RecordingSession(Parcel in) {
        this.eventList = in.createTypedArrayList(SessionEvent.CREATOR);
        this.sslList = in.createTypedArrayList(SessionSignal.CREATOR);
        this.rtlList = in.createTypedArrayList(TraceEntry.CREATOR);
        this.hasExceptionOccurred = in.readByte() == 1;
        this.userDevice = in.readParcelable(DeviceInfo.class.getClassLoader());
        this.recordingDetails = in.readParcelable(RecordingDetails.class.getClassLoader());
        this.crashLog = in.readString();
        this.cr = in.readString();
        this.sessionTime = in.readLong();
        this.lin = in.readInt();
        this.asi = in.readString();
        this.crt = in.readString();
        this.imagesToBeGenerated = in.readArrayList(Integer.class.getClassLoader());
    }

    /**
     * Capture settings come from the device's screen density and capture quality, with the image
     * format fixed to "webp".
     */
    private static RecordingDetails createRecordingDetails(Context context) {
        return new RecordingDetails(DeviceUtils.getScreenDensity(context), DeviceUtils.getCaptureQuality(context), "webp");
    }

    /**
     * Fills this session and returns its JSON. The path is optional: when it is null, the entry
     * lists keep only what they already hold. File and parse errors are logged and not rethrown,
     * so a bad file never stops the config step; config must not be null.
     */
    public final String buildSessionJson(Context context, String path, RecordingConfig config) {
        FileReader cachedReader = null;

        GsonBuilder builder = new GsonBuilder();
        // Null fields such as recordingDetails or imagesToBeGenerated are written as JSON nulls
        // instead of being left out.
        builder.serializeNulls();
        Gson json = builder.create();
        FileReader reader;
        if (path != null) {
            // the same file is read once for each of the three lists
            try {
                // Each parse consumes the whole reader, so a fresh FileReader is opened for every
                // list type; the file has to hold a JSON array that Gson can read as each of the
                // three element types.
                cachedReader = reader = new FileReader(new File(path));
                List<SessionEvent> eventList = json.fromJson(reader, new TypeToken<List<SessionEvent>>() {
                }.getType());
                // Entries are appended to the existing lists, so calling this method twice adds
                // the file's entries twice.
                addEvents(eventList);
                reader.close();
                cachedReader = reader = new FileReader(new File(path));
                List<SessionSignal> sslEntries = json.fromJson(reader, new TypeToken<List<SessionSignal>>() {
                }.getType());
                addSslEntries(sslEntries);
                reader.close();
                // This third reader is not closed in the try block; the finally block closes it
                // through cachedReader.
                reader = new FileReader(new File(path));
                cachedReader = reader;
                List<TraceEntry> rtlEntries = json.fromJson(reader, new TypeToken<List<TraceEntry>>() {
                }.getType());
                addRtlEntries(rtlEntries);
            } catch (FileNotFoundException exception) {
                ErrorLogger.log(Level.SEVERE,
                        "ex : ECR - getECR2 FNFE: " + exception.getMessage());
                exception.printStackTrace();
                exception.getMessage();
            } catch (Exception exception) {
                ErrorLogger.log(Level.SEVERE,
                        "ex : ECR - getECR2 EX: " + exception.getMessage());
                exception.getMessage();
                exception.printStackTrace();
            } finally {
                // cachedReader always refers to the most recently opened reader, so closing it
                // here covers a reader left open by an exception or by the third parse.
                if (cachedReader != null) {
                    try {
                        cachedReader.close();
                    } catch (IOException exception) {
                        ErrorLogger.log(Level.SEVERE,
                                "ex : ECR - getECR2 finally: " + exception.getMessage());
                        exception.printStackTrace();
                    }
                }
            }
        }

        this.hasExceptionOccurred = config.exceptionOccurred;
        this.userDevice = (new DeviceInfo()).collect(context);
        String recordingMode = config.recordingMode;
        boolean recordingRequested = config.recordingRequested;
        // The mode decides whether capture details are attached: "0" never, "2" only after an
        // exception or issue, "3" only when recording was requested, and any other value or null
        // always. For example, mode "2" with issueOccurred true and exceptionOccurred false
        // creates details.
        if(recordingMode != null) {
            if("0".equalsIgnoreCase(recordingMode)) {
                this.recordingDetails = null;
            } else if("2".equalsIgnoreCase(recordingMode)) {
                if(config.exceptionOccurred || config.issueOccurred) {
                    this.recordingDetails = createRecordingDetails(context);
                } else {
                    this.recordingDetails = null;
                }
            } else if("3".equalsIgnoreCase(recordingMode)) {
                if(recordingRequested) {
                    this.recordingDetails = createRecordingDetails(context);
                } else {
                    this.recordingDetails = null;
                }
            } else {
                this.recordingDetails = createRecordingDetails(context);
            }
        } else {
            this.recordingDetails = createRecordingDetails(context);
        }

        String configCrashLog = config.crashLog;
        if(configCrashLog != null) {
            this.crashLog = configCrashLog;
        } else {
            this.crashLog = "NA";
        }

        this.cr = config.cr;
        long startTime = config.startTime;
        // A zero start time means none was set yet; the current time is also written back into
        // config, so a later call with the same config reuses it.
        if(startTime == 0L) {
            this.sessionTime = config.startTime = System.currentTimeMillis();
        } else {
            this.sessionTime = startTime;
        }

        this.lin = (int)config.lin;
        this.asi = config.asi;
        this.crt = config.crt;
        SharedPreferences prefs = context.getSharedPreferences("TordaZa", Context.MODE_PRIVATE);
        // Null when the key is missing; Gson then returns null, so imagesToBeGenerated becomes
        // null and is serialized as null.
        String pausedImageList = prefs.getString("__ue_paused_image_list", null);
        this.imagesToBeGenerated = new Gson().fromJson(pausedImageList, new TypeToken<ArrayList<Integer>>() {
        }.getType());
        // Serializes with the serializeNulls instance, not with the plain Gson used for the image
        // list.
        return json.toJson(this);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Write order must mirror the Parcel constructor. Null crashLog, cr and crt are written as
     * "NA", so after a round trip they are not null; asi is written as it is.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.eventList);
        dest.writeTypedList(this.sslList);
        dest.writeTypedList(this.rtlList);
        dest.writeByte((byte) (this.hasExceptionOccurred ? 1 : 0));
        dest.writeParcelable(this.userDevice, flags);
        dest.writeParcelable(this.recordingDetails, flags);
        String value = this.crashLog;
        if(value == null) {
            value = "NA";
        }

        dest.writeString(value);
        value = this.cr;
        if(value == null) {
            value = "NA";
        }

        dest.writeString(value);
        dest.writeLong(this.sessionTime);
        dest.writeInt(this.lin);
        dest.writeString(this.asi);
        value = this.crt;
        if(value == null) {
            value = "NA";
        }

        dest.writeString(value);
        dest.writeList(this.imagesToBeGenerated);
    }

    /**
     * Keeps only non-null events whose data is set; a null or empty list adds nothing.
     */
    private void addEvents(List<SessionEvent> eventList) {
        if (eventList != null && !eventList.isEmpty()) {
            for (SessionEvent event : eventList) {
                if (event != null && event.data!=null) {
                    this.eventList.add(event);
                }
            }
        }
    }

    /**
     * Skips null signals and those of type 0, which is also the value a signal gets when its JSON
     * lacks a "ty" key.
     */
    private void addSslEntries(List<SessionSignal> entries) {
        if (entries != null && !entries.isEmpty()) {
            for (SessionSignal ssl : entries) {
                if (ssl == null || ssl.type == 0) {
                    continue;
                }
                this.sslList.add(ssl);
            }
        }
    }

    /**
     * Same filter as addEvents: null traces and traces without data are dropped.
     */
    private void addRtlEntries(List<TraceEntry> entries) {
        if (entries != null && !entries.isEmpty()) {
            for (TraceEntry rtl : entries) {
                if (rtl != null && rtl.data!=null) {
                    this.rtlList.add(rtl);
                }
            }
        }
    }
}
