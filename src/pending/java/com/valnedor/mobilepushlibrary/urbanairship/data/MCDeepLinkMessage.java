package com.valnedor.mobilepushlibrary.urbanairship.data;

import android.net.Uri;
import android.os.Bundle;

import com.valnedor.mobilepushlibrary.data.MCPushMessage;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.actions.ActionValue;

import java.util.Map;

/**
 * Deeplink message has 2 parameters. URL and ID.
 */
public class MCDeepLinkMessage extends MCBaseMessage {

    private static final String QUERY_URL = "url";
    private static final String QUERY_ID = "id";

    public static final String ACTION = "^d";


    public MCDeepLinkMessage() {
        super(new Bundle());
    }


    // A custom action looks like this: ^d://payload?url=yyy&id=xxx
    // ^d is the UA action, "://payload?" is the data check (can be ignored), url=yyy, id=xxx
    @Override
    protected Bundle getBundle(AirshipReceiver.NotificationInfo notifInfo) {

        //get actions from notification info obj
        Map<String, ActionValue> actions = notifInfo.getMessage().getActions();
        Bundle bundle = new Bundle();

        //Deeplink notification has action defined here
        bundle.putString(MCPushMessage.URL, getURL(actions.get(ACTION).getString()));
        bundle.putString(MCPushMessage.ID, getId(actions.get(ACTION).getString()));

        // Bundle by MCPushMessage.init()
        bundle.putString(MCPushMessage.MSG, notifInfo.getMessage().getAlert());
        bundle.putString(MCPushMessage.TITLE, notifInfo.getMessage().getTitle());

        return bundle;
    }


    /**
     * Get the URL from a URI, or an empty string if there is none
     */
    private String getURL(String uriStr) {
        // The "//" after the scheme makes the string hierarchical, which getQueryParameter needs.
        String ret = Uri.parse(uriStr).getQueryParameter(QUERY_URL);
        if(ret == null) ret = "";
        return ret;
    }

    /**
     * Get the ID from a URI
     */
    private String getId(String uriStr) {
        // Returns null when there is no id parameter.
        return Uri.parse(uriStr).getQueryParameter(QUERY_ID);
    }
}
