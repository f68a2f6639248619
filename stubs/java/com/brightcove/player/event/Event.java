// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): an event
// and its properties.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final String type;
    public final Map<String, Object> properties;

    public Event(String type) {
        this(type, new HashMap<>());
    }

    public Event(String type, Map<String, ?> properties) {
        this.type = type;
        this.properties = new HashMap<>(properties);
    }

    private boolean propagationStopped;

    public String getType() { return type; }

    /** Asks the SDK's own handling of this event to be skipped: the stand-in has none to skip. */
    public void preventDefault() { }

    /** Keeps the event from the listeners after this one. */
    public void stopPropagation() { propagationStopped = true; }

    public boolean isPropagationStopped() { return propagationStopped; }

    public Map<String, Object> getProperties() { return properties; }

    public int getIntegerProperty(String key) {
        Object value = properties.get(key);
        return value instanceof Number ? ((Number) value).intValue() : -1;
    }

    public long getLongProperty(String key) {
        Object value = properties.get(key);
        return value instanceof Number ? ((Number) value).longValue() : -1L;
    }

    @Override public String toString() { return "Event(" + type + ", " + properties + ")"; }
}
