/*
 * Collects the credentials and device identifiers sent at login, and offers setters only. Gson
 * writes them under UserName, Password, ImeiNo and DeviceNo. A field left unset stays null, and
 * default Gson omits null fields from the JSON it writes.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("ImeiNo")
    @Expose
    private String imeiNo;
    @SerializedName("DeviceNo")
    @Expose
    private String deviceNo;

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
