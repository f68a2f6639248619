/*
 * Exposes push-notification settings through one shared instance that forwards each call to an
 * Urban Airship controller. init must run first: until then the controller field is null, so every
 * other method would throw a NullPointerException. The public INIT flag lets callers check whether
 * that has happened.
 */
package com.valnedor.mobilepushlibrary;

import android.content.Context;

import com.valnedor.mobilepushlibrary.urbanairship.MCUrbanAirshipController;

import java.util.Set;

public class MCMobilePush {

    private static final MCMobilePush ourInstance = new MCMobilePush();
    public static boolean INIT = false;
    private MCUrbanAirshipController controller;

    public static MCMobilePush getInstance() {
        return ourInstance;
    }

    private MCMobilePush() {
    }

    /**
     * A later init call replaces the controller and listener. INIT stays true from the first call
     * onward.
     */
    public void init(Context context, MCMobilePushListener listener) {
        controller = new MCUrbanAirshipController(context, listener);
        INIT = true;
    }

    public void setNotificationEnable(boolean notificationEnable) {
        controller.setNotificationEnabled(notificationEnable);
    }

    public void setTags(Set<String> tags) {
        controller.setTags(tags);
    }

    public Set<String> getTags() {
        return controller.getTags();
    }

    public void addTag(String tag) {
        controller.addTags(tag);
    }

    public void removeTag(String tag) {
        controller.removeTag(tag);
    }

    public String getChannelId() {
        return controller.getChannelId();
    }

    public MCMobilePushListener getListener() {
        return controller.getListener();
    }
    
}
