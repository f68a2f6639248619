/*
 * Passes each event it receives to a new MediaListenerRequestReset$1 task, handed to execute on
 * the object returned by MediaExtension.c().
 */
package com.adobe.marketing.mobile;

class MediaListenerRequestReset extends ModuleEventListener<MediaExtension> {
    public MediaListenerRequestReset(MediaExtension extension, EventType eventType, EventSource eventSource) {
        super(extension, eventType, eventSource);
    }

    @Override
    public final void d(final Event event) {
        ((MediaExtension) a).c().execute(new MediaListenerRequestReset$1(this, event));
    }
}
