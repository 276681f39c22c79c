/*
 * Holds one contact's name, email, mobile and state as plain strings. ContactUS fills these fields
 * from string resources, and ContactAdapter reads them to fill a row.
 */
package com.ixtavex.advocateportal.activity.contact_us;

public class ContactInfo {
    private String name;
    private String email;
    private String mobile;
    private String state;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
   }
