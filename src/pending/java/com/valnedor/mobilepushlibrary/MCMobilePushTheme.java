/*
 * Applies a custom notification theme through a single shared instance that delegates to an Urban
 * Airship theme controller.
 */
package com.valnedor.mobilepushlibrary;

import android.content.Context;

import com.valnedor.mobilepushlibrary.data.MCPushTheme;
import com.valnedor.mobilepushlibrary.urbanairship.theme.MCUrbanAirshipThemeController;

public class MCMobilePushTheme {
    private static final MCMobilePushTheme ourInstance = new MCMobilePushTheme();
    private MCUrbanAirshipThemeController controller;

    public static MCMobilePushTheme getInstance() {
        return ourInstance;
    }

    private MCMobilePushTheme() {
        // The controller is built together with the shared instance, so setCustomNotification
        // needs no separate init call.
        controller =  new MCUrbanAirshipThemeController();
    }

    public void setCustomNotification(Context context,MCPushTheme pushTheme) {
        controller.setCustomNotification(context,pushTheme);
    }


}
