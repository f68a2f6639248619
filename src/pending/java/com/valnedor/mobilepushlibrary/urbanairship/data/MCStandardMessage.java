/*
 * Builds a push message from an Urban Airship notification. The alert and title come from the
 * message, and id and url are copied from the raw push bundle under "id" and "url". The result
 * goes through the inherited init.
 */
package com.valnedor.mobilepushlibrary.urbanairship.data;

import android.os.Bundle;

import com.valnedor.mobilepushlibrary.data.MCPushMessage;
import com.urbanairship.AirshipReceiver;

public class MCStandardMessage extends MCBaseMessage {


    private static final String URL = "url";
    private static final String ID = "id";

    public MCStandardMessage() {
        super(new Bundle());
    }


    @Override
    protected Bundle getBundle(AirshipReceiver.NotificationInfo notifInfo) {
        //get the push bundle
        Bundle push = notifInfo.getMessage().getPushBundle();


        Bundle ret = new Bundle();
        ret.putString(MCPushMessage.MSG, notifInfo.getMessage().getAlert());


        // Only keys present in the push are copied, so a missing id or url stays empty on a new
        // object.
        if(push.containsKey(ID))
            ret.putString(MCPushMessage.ID, push.getString(ID));

        if(push.containsKey(URL))
            ret.putString(MCPushMessage.URL, push.getString(URL));

        // Bundle by MCPushMessage.init()
        ret.putString(MCPushMessage.TITLE, notifInfo.getMessage().getTitle());

        return ret;
    }


}
