package unnamed

import com.urbanairship.push.NotificationListener

/** The app's Airship notification listener, set by World8AirshipAutopilot; it keeps Airship's default handling. */
class CustomUAirshipPushListener : NotificationListener
