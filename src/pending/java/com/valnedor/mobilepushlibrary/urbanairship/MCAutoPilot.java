package com.valnedor.mobilepushlibrary.urbanairship;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valnedor.mobilepushlibrary.R;
import com.valnedor.mobilepushlibrary.settings.MCSettings;
import com.valnedor.mobilepushlibrary.utils.MCLogger;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;

/**
 * This class is used to override UA's autopilot.
 * It configures the UA library.
 */

public class MCAutoPilot extends Autopilot {


    /**
     * This method is called when UrbanAirship is ready.
     * On first run, user notifications are enabled.
     */
    @Override
    public void onAirshipReady(@NonNull UAirship airship) {
        // The settings flag makes this block run once per install. Later launches never re-enable
        // notifications after the user turns them off.
        MCLogger.d("MCAutoPilot", "constructor");


        //push notification must be enabled at first run
        MCSettings settings = new MCSettings(UAirship.getApplicationContext());
        boolean isFirstRun = settings.isFirstRun();
        if(isFirstRun) {
            // Always writes false here, because isFirstRun is true inside this branch.
            settings.setFirstRun(!isFirstRun);
            airship.getPushManager().setUserNotificationsEnabled(true);
        }
    }


    /**
     * Manually create the Urban Airship config object using the app keys and secrets
     *
     * @param context A application context
     * @return An AirshipConfig
     *
     * Note to developers: keys and secrets are stored in the strings.xml file in resources.
     */
    @Override
    @Nullable
    public AirshipConfigOptions createAirshipConfigOptions(@NonNull Context context) {

        // setInProduction picks which key/secret pair UA uses. Both pairs and the GCM sender id
        // come from library resources. An app overrides them by redefining those resource names.
        AirshipConfigOptions options = new AirshipConfigOptions.Builder()
                .setInProduction(context.getResources().getBoolean(R.bool.mc_push_production))
                .setDevelopmentAppKey(context.getString(R.string.mc_push_development_app_key))
                .setDevelopmentAppSecret(context.getString(R.string.mc_push_development_app_secret))
                .setProductionAppKey(context.getString(R.string.mc_push_production_app_key))
                .setProductionAppSecret(context.getString(R.string.mc_push_production_app_secret))
                .setGcmSender(context.getString(R.string.mc_push_gcm_sender_id))
                .build();

        return options;
    }

}
