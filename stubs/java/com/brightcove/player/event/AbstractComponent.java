// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): base of the plug-in components that
// listen and emit on a video view's event emitter.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractComponent {
    protected final EventEmitter eventEmitter;
    private final List<Object[]> tokens = new ArrayList<>();

    protected AbstractComponent(EventEmitter eventEmitter, Class<?> componentClass) {
        this.eventEmitter = eventEmitter;
    }

    public EventEmitter getEventEmitter() { return eventEmitter; }

    protected int addListener(String type, EventListener listener) {
        int token = eventEmitter.on(type, listener);
        tokens.add(new Object[] { type, token });
        return token;
    }

    protected int addOnceListener(String type, EventListener listener) { return eventEmitter.once(type, listener); }

    public void removeListeners() {
        for (Object[] entry : tokens) eventEmitter.off((String) entry[0], (Integer) entry[1]);
        tokens.clear();
    }
}
