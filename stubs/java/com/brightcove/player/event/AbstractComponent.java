// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): base of the plug-in components that
// listen and emit on a video view's event emitter.
package com.brightcove.player.event;

public abstract class AbstractComponent {
    protected final EventEmitter eventEmitter;

    protected AbstractComponent(EventEmitter eventEmitter, Class<?> componentClass) {
        this.eventEmitter = eventEmitter;
    }

    protected int addListener(String type, EventListener listener) { return eventEmitter.on(type, listener); }
}
