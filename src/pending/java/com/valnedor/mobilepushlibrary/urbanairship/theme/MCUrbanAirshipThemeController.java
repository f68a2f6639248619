/*
 * Copies the icon, sound and accent-colour values of an MCPushTheme onto the notification factory
 * of the shared Urban Airship push manager. setCustomNotification stores the Context first because
 * setAccentColor needs it to resolve the colour resource. Each setter fetches the factory itself
 * and applies its value only when one is present.
 */
package com.valnedor.mobilepushlibrary.urbanairship.theme;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.valnedor.mobilepushlibrary.data.MCPushTheme;
import com.urbanairship.UAirship;
import com.urbanairship.push.notifications.NotificationFactory;

public class MCUrbanAirshipThemeController {

    private Context context;

    public void setCustomNotification(Context context, MCPushTheme pushTheme) {
        this.context = context;
        setLargeIcon(pushTheme.iconLarge);
        setSmallIcon(pushTheme.iconSmall);
        setSound(pushTheme.sound);
        setAccentColor(pushTheme.accentColor);
    }

    private void setLargeIcon(int id) {
        NotificationFactory notificationFactory = UAirship.shared().getPushManager().getNotificationFactory();
        // A zero or negative ID leaves the factory's current large icon unchanged; the small icon
        // and accent colour follow the same rule.
        if (id > 0) {
            notificationFactory.setLargeIcon(id);
        }
    }

    private void setSmallIcon(int id) {
        NotificationFactory notificationFactory = UAirship.shared().getPushManager().getNotificationFactory();
        if (id > 0) {
            notificationFactory.setSmallIconId(id);
        }
    }

    private void setSound(Uri uri) {
        NotificationFactory notificationFactory = UAirship.shared().getPushManager().getNotificationFactory();
        if (uri != null) {
            notificationFactory.setSound(uri);
        }
    }

    private void setAccentColor(int id) {
        NotificationFactory notificationFactory = UAirship.shared().getPushManager().getNotificationFactory();
        if (id > 0) {
            // accentColor is treated as a colour resource ID, not an ARGB value, and is resolved
            // through ContextCompat.getColor with the stored Context.
            notificationFactory.setColor(ContextCompat.getColor(context, id));
        }
    }
}
