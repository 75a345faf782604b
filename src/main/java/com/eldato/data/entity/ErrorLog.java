/*
 * Holds one error report as six strings with getters and setters. Nothing fills a field
 * automatically, so each one stays null until set. occurTime is free text, so its format is
 * whatever the caller writes.
 */
package com.eldato.data.entity;

public class ErrorLog {

    private String deviceId;
    private String deviceSystem;
    /**
     * No length limit or trimming is applied, so a full stack trace or an empty string is stored
     * exactly as given.
     */
    private String errorMessage;
    private String occurTime;
    private String username;
    private String versionName;
    public String getDeviceId() {
        return deviceId;
    }
    public String getDeviceSystem() {
        return deviceSystem;
    }
    public String getErrorMessage() {
        return errorMessage;
    }
    public String getOccurTime() {
        return occurTime;
    }
    public String getUsername() {
        return username;
    }
    public String getVersionName() {
        return versionName;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void setDeviceSystem(String deviceSystem) {
        this.deviceSystem = deviceSystem;
    }
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    public void setOccurTime(String occurTime) {
        this.occurTime = occurTime;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
