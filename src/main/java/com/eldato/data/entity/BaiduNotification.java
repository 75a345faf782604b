/*
 * Carries one push notification's fields across Android component or process boundaries through
 * Parcelable. writeToParcel writes fifteen ints and strings in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order into a fresh instance through the
 * setters. The two sequences form one format and must change together. isSupportApp is not part of
 * that format. Apart from parceling, the class is getters and setters with no validation.
 */
package com.eldato.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BaiduNotification implements Parcelable {

    private int msgId;
    private int appId;
    private String title;
    private String description;
    private String url;
    private int netType;
    private String supportAppname;
    /**
     * This starts true on construction. Because writeToParcel never writes it, a false value set
     * before parceling comes back as true in the rebuilt copy.
     */
    private boolean isSupportApp = true;
    private String pkgName;
    private int plgVercode;
    private int notificationBuilder;
    private int notificationBasicStyle;
    private int openType;
    private String customContent;
    private String intent;
    private String pushService_package_name;

    /**
     * Android's Parcelable contract requires a public static field with exactly this name. The
     * framework looks it up to rebuild instances, so renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<BaiduNotification> CREATOR = new Parcelable.Creator<BaiduNotification>() {

        @Override
        public BaiduNotification createFromParcel(Parcel source) {
            // The instance starts with ints at 0, strings null and isSupportApp true, and the
            // reads below then overwrite everything except isSupportApp.
            BaiduNotification notification = new BaiduNotification();
            // The parcel holds no field names or type tags, only values in sequence. Swapping the
            // first two readInt calls would silently put appId into msgId, and inserting a read
            // out of step would shift every later value.
            notification.setMsgId(source.readInt());
            notification.setAppId(source.readInt());
            notification.setTitle(source.readString());
            notification.setDescription(source.readString());
            notification.setUrl(source.readString());
            notification.setNetType(source.readInt());
            notification.setSupportAppname(source.readString());
            notification.setPkgName(source.readString());
            notification.setPlgVercode(source.readInt());
            notification.setNotificationBuilder(source.readInt());
            notification.setNotificationBasicStyle(source.readInt());
            notification.setOpenType(source.readInt());
            notification.setCustomContent(source.readString());
            notification.setIntent(source.readString());
            notification.setPushService_package_name(source.readString());
            return notification;

        }

        @Override
        public BaiduNotification[] newArray(int size) {
            // This returns an array of nulls of the requested size, which Parcel uses when it
            // unpacks typed arrays of this class.
            return new BaiduNotification[size];
        }

    };

    public BaiduNotification() {
        super();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    public int getAppId() {
        return appId;
    }

    public String getCustomContent() {
        return customContent;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    public String getIntent() {
        return intent;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getNetType() {
        return netType;
    }

    public int getNotificationBasicStyle() {
        return notificationBasicStyle;
    }

    public int getNotificationBuilder() {
        return notificationBuilder;
    }

    /**
     * @return the openType
     */
    public int getOpenType() {
        return openType;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getPlgVercode() {
        return plgVercode;
    }

    public String getPushService_package_name() {
        return pushService_package_name;
    }

    public String getSupportAppname() {
        return supportAppname;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSupportApp() {
        return isSupportApp;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * @param customContent the customContent to set
     */
    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setNotificationBasicStyle(int notificationBasicStyle) {
        this.notificationBasicStyle = notificationBasicStyle;
    }

    public void setNotificationBuilder(int notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
    }

    /**
     * @param openType the openType to set
     */
    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPlgVercode(int plgVercode) {
        this.plgVercode = plgVercode;
    }

    public void setPushService_package_name(String pushService_package_name) {
        this.pushService_package_name = pushService_package_name;
    }

    public void setSupportApp(boolean isSupportApp) {
        this.isSupportApp = isSupportApp;
    }

    public void setSupportAppname(String supportAppname) {
        this.supportAppname = supportAppname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the layout that CREATOR reads. flags is never
        // consulted, so the output is the same in every case. writeString accepts null, and
        // readString on the other side returns null for it.
        dest.writeInt(msgId);
        dest.writeInt(appId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeInt(netType);
        dest.writeString(supportAppname);
        dest.writeString(pkgName);
        dest.writeInt(plgVercode);
        dest.writeInt(notificationBuilder);
        dest.writeInt(notificationBasicStyle);
        dest.writeInt(openType);
        dest.writeString(customContent);
        dest.writeString(intent);
        dest.writeString(pushService_package_name);

    }
}
