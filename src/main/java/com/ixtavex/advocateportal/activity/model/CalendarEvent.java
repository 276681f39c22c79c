/*
 * Holds one calendar event, filled from JSON by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. eventId, status and reminded have no Gson
 * annotations, so a Gson that keeps only @Expose fields neither reads them from JSON nor writes
 * them to it. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order with matching int and string calls, because a Parcel is read back by position.
 */
package com.ixtavex.advocateportal.activity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalendarEvent implements Parcelable {
    private int eventId;
    @Expose
    @SerializedName("EventTitle")
    private String eventTitle;
    @Expose
    @SerializedName("EventDate")
    private String eventDate;
    @SerializedName("EventTime")
    @Expose
    private String eventTime;
    @Expose
    @SerializedName("NotificationTime")
    private String notificationTime;
    @Expose
    @SerializedName("Color")
    private String color;
    @Expose
    @SerializedName("EventNote")
    private String eventNote;
    @Expose
    @SerializedName("EventLocation")
    private String eventLocation;
    @Expose
    @SerializedName("userID")
    private String userId;
    @Expose
    @SerializedName("LastUpdatedDate")
    private String lastUpdatedDate;
    /**
     * The JSON key must match the server's spelling exactly, LastUpdatdby as written here, or this
     * field stays null.
     */
    @Expose
    @SerializedName("LastUpdatdby")
    private String lastUpdatedBy;
    /**
     * Read from the JSON key getIsActive and kept as text, not as a boolean.
     */
    @Expose
    @SerializedName("getIsActive")
    private String active;
    private int status;
    @Expose
    @SerializedName("EventCode")
    private String eventCode;
    /**
     * Stays 0 when the JSON has no ErrorCode, since Gson leaves missing keys at their defaults.
     */
    @Expose
    @SerializedName("ErrorCode")
    private int errorCode;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    private int reminded;

    /**
     * A no-argument constructor, so strings start as null and ints as zero until they are set.
     */
    public CalendarEvent(){
    }

    public String getEventTitle(){
        return this.eventTitle;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public int getEventId(){
        return this.eventId;
    }

    public void setReminded(int reminded){
        this.reminded = reminded;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setStatus(int status){
        this.status = status;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public String getNotificationTime(){
        return this.notificationTime;
    }

    public void setEventNote(String eventNote) {
        this.eventNote = eventNote;
    }


    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getEventNote(){
        return this.eventNote;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public String getEventLocation(){
        return this.eventLocation;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventDate() {
        return this.eventDate;
    }


    public int getReminded(){
        return reminded;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }
    public String getUserId(){
        return this.userId;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getEventCode(){
        return this.eventCode;
    }

    /**
     * There is no getter for active in this class; its value comes back out only through toString
     * and the parcel.
     */
    public void setActive(String activeStatus){
        this.active = activeStatus;
    }
    public String getLastUpdatedDate(){
        return this.lastUpdatedDate;
    }

    public void setLastUpdatedDate(String date){
        this.lastUpdatedDate = date;
    }
    public int getStatus(){
        return this.status;
    }

    public void setColor(String color){
        this.color = color;
    }

    /**
     * Some labels differ from the field names: notificationTime prints as eventNotificationTime
     * and reminded prints as isReminded. Search logs by these labels.
     */
    @Override
    public String toString() {
        return "CalendarEvent{" +
                "eventId=" + eventId +
                ", eventTitle='" + eventTitle + '\'' +
                ", eventDate='" + eventDate + '\'' +
                ", eventTime='" + eventTime + '\'' +
                ", eventNotificationTime='" + notificationTime + '\'' +
                ", color='" + color + '\'' +
                ", eventNote='" + eventNote + '\'' +
                ", eventLocation='" + eventLocation + '\'' +
                ", userID='" + userId + '\'' +
                ", lastUpdatedDate='" + lastUpdatedDate + '\'' +
                ", lastUpdatesBy='" + lastUpdatedBy + '\'' +
                ", isActive='" + active + '\'' +
                ", status=" + status +
                ", eventCode='" + eventCode + '\'' +
                ", errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", isReminded=" + reminded +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is eventId, eventTime, notificationTime, eventNote, eventLocation,
        // eventTitle, reminded, color, userId, lastUpdatedDate, lastUpdatedBy, active, status,
        // eventCode, eventDate, errorCode, errorMessage. It differs from the declaration order, so
        // a new field must go in at the same place here and in the reading constructor.
        dest.writeInt(eventId);
        dest.writeString(eventTime);
        dest.writeString(notificationTime);
        dest.writeString(eventNote);
        dest.writeString(eventLocation);
        dest.writeString(eventTitle);
        dest.writeInt(reminded);
        dest.writeString(color);
        dest.writeString(userId);
        dest.writeString(lastUpdatedDate);
        dest.writeString(lastUpdatedBy);
        dest.writeString(active);
        dest.writeInt(status);
        dest.writeString(eventCode);
        dest.writeString(eventDate);
        dest.writeInt(errorCode);
        dest.writeString(errorMessage);
    }

    /**
     * Reads fields back in exactly the write order; a string written as null reads back as null.
     */
    protected CalendarEvent(Parcel source) {
        eventId = source.readInt();
        eventTime = source.readString();
        notificationTime = source.readString();
        eventNote = source.readString();
        eventLocation = source.readString();
        eventTitle = source.readString();
        reminded = source.readInt();
        color = source.readString();
        userId = source.readString();
        lastUpdatedDate = source.readString();
        lastUpdatedBy = source.readString();
        active = source.readString();
        status = source.readInt();
        eventCode = source.readString();
        eventDate = source.readString();
        errorCode = source.readInt();
        errorMessage = source.readString();
    }

    /**
     * Android finds this object by the name CREATOR, which must be public static final for the
     * class to be unparcelled.
     */
    public static final Creator<CalendarEvent> CREATOR = new Creator<CalendarEvent>() {
        @Override
        public CalendarEvent createFromParcel(Parcel source) {
            return new CalendarEvent(source);
        }

        @Override
        public CalendarEvent[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new CalendarEvent[size];
        }
    };
}
