package com.valnedor.mobilepushlibrary;

import android.content.Context;
import androidx.annotation.NonNull;

import com.valnedor.mobilepushlibrary.data.MCPushMessage;

/**
 * Implemented by the client app and passed to MCMobilePush.init. MCMobilePush.getListener returns
 * it through the controller.
 */
public interface MCMobilePushListener {

    void onNotificationOpenError();
    /**
     * this can be used by the client app to handle the push messages
     * once the user taps a notification at the targeted device
     *
     * @param contex Activity context that invokes this
     * @param message MCPushMessage data set
     */
    void onNotificationOpen(@NonNull Context contex, MCPushMessage message);

}
