package com.valnedor.mobilepushlibrary.urbanairship.data;

import android.os.Bundle;

import com.valnedor.mobilepushlibrary.data.MCPushMessage;
import com.urbanairship.AirshipReceiver;

/**
 * Base for UA-backed messages. Subclasses map a UA notification onto the MCPushMessage bundle
 * keys.
 */
public abstract class MCBaseMessage extends MCPushMessage {

    public MCBaseMessage(Bundle bundle) {
        super(bundle);
    }

    // fills the message from the bundle built out of the UA notification
    public void init(AirshipReceiver.NotificationInfo notifInfo) {
        super.init(getBundle(notifInfo));
    }

    protected abstract Bundle getBundle(AirshipReceiver.NotificationInfo notifInfo);


}
