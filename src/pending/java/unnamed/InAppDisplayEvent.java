/*
 * In-app event of type IN_APP_DISPLAY whose getData always returns null.
 */
package unnamed;

import com.urbanairship.analytics.EventType;

public final class InAppDisplayEvent implements InAppEvent {

    public final EventType eventType = EventType.IN_APP_DISPLAY;

    @Override
    public final EventData getData() {
        return null;
    }

    @Override
    public final EventType getEventType() {
        return this.eventType;
    }
}
