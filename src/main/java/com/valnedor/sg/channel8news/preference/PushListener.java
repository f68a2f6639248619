/*
 * Receives MCMobilePushListener callbacks. Opening a notification does nothing here, and an open
 * failure only writes a debug log entry under the PushListener tag.
 */
package com.valnedor.sg.channel8news.preference;

import android.content.Context;
import android.util.Log;

import com.valnedor.mobilepushlibrary.MCMobilePushListener;
import com.valnedor.mobilepushlibrary.data.MCPushMessage;

public class PushListener implements MCMobilePushListener {

    @Override
    public void onNotificationOpen(Context context, MCPushMessage pushMessage) {
    }

    @Override
    public void onNotificationOpenError() {
        Log.d("PushListener", "onNotificationOpenError");
    }
}
