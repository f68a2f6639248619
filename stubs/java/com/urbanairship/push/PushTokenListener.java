// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): told when the push token changes.
// No token comes from a push provider here, so nothing calls it.
package com.urbanairship.push;

public interface PushTokenListener {
    void onPushTokenUpdated(String token);
}
