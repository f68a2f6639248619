package com.valnedor.mobilepushlibrary.urbanairship.data;

import android.os.Bundle;

import com.valnedor.mobilepushlibrary.data.MCPushMessage;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.actions.ActionValue;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Share link message carries the shared text as URL when it is one.
 */
public class MCShareLinkMessage extends MCBaseMessage {

    public static final String ACTION = "^s";

    public MCShareLinkMessage() {
        super(new Bundle());
    }


    // A custom action looks like this: ^s:http://www.example-site.example/
    // ^s is the UA action, its value is the shared text
    @Override
    protected Bundle getBundle(AirshipReceiver.NotificationInfo notifInfo) {

        //get actions from notification info obj
        Map<String, ActionValue> actions = notifInfo.getMessage().getActions();
        // The share action's value is a plain string, not a URI with query parameters.
        Bundle bundle = new Bundle();

        String shareStr = actions.get(ACTION).getString();
        // Non-URL text is not stored, so url stays "" on a fresh instance. ID is never set for
        // share messages.
        if(isURL(shareStr)) {
            bundle.putString(MCPushMessage.URL, shareStr);
        }


        // Bundle by MCPushMessage.init()
        bundle.putString(MCPushMessage.MSG, notifInfo.getMessage().getAlert());
        bundle.putString(MCPushMessage.TITLE, notifInfo.getMessage().getTitle());

        return bundle;
    }




    private boolean isURL(String url) {
        Pattern p = Pattern.compile("^((http|https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$");
        Matcher m = p.matcher(url);
        return m.find();
    }

}
