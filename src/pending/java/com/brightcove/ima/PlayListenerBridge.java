/*
 * Forwards each event it receives, together with an event captured at construction, to one of two
 * static handlers on GoogleIMAComponent.OnPlayListener, chosen by the fixed selector.
 */
package com.brightcove.ima;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

public final class PlayListenerBridge implements
EventListener {

    public final int selector;

    public final GoogleIMAComponent.OnPlayListener listener;

    public final Event event;

    @Override
    public final void processEvent(Event event) {
        // Only 0 routes to onDeferredPlayEvent; every other value, negative included, goes to the
        // alternate handler.
        switch (selector) {
            case 0:
                // this.event is the stored event, while event is the one just received.
                GoogleIMAComponent.OnPlayListener.onDeferredPlayEvent(listener, this.event, event);
                break;
            default:
                GoogleIMAComponent.OnPlayListener.onDeferredPlayEventAlternate(listener, this.event, event);
                break;
        }
    }

    public PlayListenerBridge(GoogleIMAComponent.OnPlayListener listener, Event event, int selector) {
        super();
        this.selector = selector;
        this.listener = listener;
        this.event = event;
    }
}
