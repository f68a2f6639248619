/*
 * Wraps a small set of Urban Airship push-manager calls: turning user notifications on or off,
 * replacing, reading, adding and removing tags, and reading the channel id. It also returns the
 * listener given at construction. Each call fetches the push manager from UAirship.shared() at
 * call time rather than keeping a reference.
 */
package com.valnedor.mobilepushlibrary.urbanairship;

import android.content.Context;

import com.valnedor.mobilepushlibrary.MCMobilePushListener;
import com.valnedor.mobilepushlibrary.settings.MCSettings;
import com.urbanairship.UAirship;

import java.util.Set;

/*
 * This class should be used instead of UAirship class, so the API to call UA is decoupled from the worker class.
 */
public class MCUrbanAirshipController {

    final Context context;
    final MCMobilePushListener mobilePushListener;
    final MCSettings settings;

    public MCUrbanAirshipController(Context context, MCMobilePushListener mobilePushListener) {
        this.context = context;
        // Building MCSettings here reads the stored first-run flag right away.
        this.settings = new MCSettings(context);
        this.mobilePushListener = mobilePushListener;
    }


    public void setNotificationEnabled(boolean enabled) {
        UAirship.shared().getPushManager().setUserNotificationsEnabled(enabled);
    }


    /**
     * Replaces the whole tag set, unlike addTags and removeTag, which change one tag through an
     * editor and apply it.
     */
    public void setTags(Set<String> tags) {
        UAirship.shared().getPushManager().setTags(tags);
    }

    public Set<String> getTags() {
        return UAirship.shared().getPushManager().getTags();
    }

    public void addTags(String customTag) {
        UAirship.shared().getPushManager().editTags().addTag(customTag).apply();
    }

    public void removeTag(String customTag) {
        UAirship.shared().getPushManager().editTags().removeTag(customTag).apply();
    }



    public String getChannelId() {
        return UAirship.shared().getPushManager().getChannelId();
    }

    public MCMobilePushListener getListener() {
        return mobilePushListener;
    }
}
