/*
 * Runs the privacy and configuration update for one captured event against the IdentityExtension
 * held by the listener. Under OPT_OUT it first passes configuration shared state lacking
 * "audience.server" to extension.y. If the status differs from extension.p, it stores it and
 * either clears identity fields and drains queued events (opt-out) or may queue a new event and
 * call extension.w(), then calls extension.s(). Finally it may rebuild extension.w from the event
 * data and call extension.w().
 */
package com.adobe.marketing.mobile;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

class IdentityListenerConfigurationResponseContent$1 implements Runnable {
    public final IdentityListenerConfigurationResponseContent b;
    public final Event a;

    public IdentityListenerConfigurationResponseContent$1(final IdentityListenerConfigurationResponseContent content, final Event event) {
        this.b = content;
        this.a = event;
    }

    @Override
    public final void run() {
        final IdentityExtension extension = b.a;
        final Event event = this.a;
        // A null event or null event data ends the run without changing any state.
        if (event == null) {
            return;
        }

        final EventData eventData = event.g;

        if (eventData == null) {
            return;
        }

        // A missing "global.privacy" value falls back to IdentityConstants.Defaults.a.a before
        // MobilePrivacyStatus.a converts it.
        final MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.a(eventData.e("global.privacy", IdentityConstants.Defaults.a.a));

        if (privacyStatus.equals(MobilePrivacyStatus.OPT_OUT)) {
            final EventData configuration =
                    extension.f(event, "com.adobe.module.configuration");

            // This pass runs only when configuration shared state exists and lacks
            // "audience.server"; with that key present it is skipped.
            if (configuration != null && !configuration.a.containsKey("audience.server")) {
                final ConfigurationSharedStateIdentity tempConfig = new ConfigurationSharedStateIdentity();
                tempConfig.a(configuration);

                // extension.y runs only if the status parsed into the temporary config is also
                // OPT_OUT.
                if (tempConfig.b.equals(MobilePrivacyStatus.OPT_OUT)) {
                    extension.y(tempConfig);
                }
            }
        }

        final int requestNumber = event.i;

        final MobilePrivacyStatus newStatus = MobilePrivacyStatus.a(eventData.e("global.privacy", IdentityConstants.Defaults.a.a));

        // The block runs only on an actual change: OPT_OUT arriving while extension.p is already
        // OPT_OUT skips straight to the org check.
        if (extension.p != newStatus) {
            extension.p = newStatus;
            Log.c(
                    "IdentityExtension",
                    "processPrivacyChange : Processed privacy change request: [%d]. New privacy status is: (%s).",
                    requestNumber,
                    extension.p.a
            );

            MobilePrivacyStatus privacyStatus2 = extension.p;
            final ConcurrentLinkedQueue<Event> eventQueue = extension.q;

            if (privacyStatus2 == MobilePrivacyStatus.OPT_OUT) {
                // On opt-out these five fields are nulled before the queue is drained.
                extension.h = null;
                extension.i = null;
                extension.k_2 = null;
                extension.l = null;
                extension.o = null;

                final LocalStorageService.DataStore identityDatastore = extension.q();

                if (identityDatastore != null) {
                    // Removing this key is skipped when no data store is returned.
                    identityDatastore.h("ADOBEMOBILE_AID_SYNCED");
                }

                extension.A(null);
                extension.x();
                extension.b(requestNumber, extension.v());

                // Queued events whose data holds "baseurl" stay queued; all others, including ones
                // with null data, are sent as "IDENTITY_RESPONSE" with their own data and f value,
                // then removed through the iterator.
                final Iterator<Event> iterator = eventQueue.iterator();

                while (iterator.hasNext()) {
                    final Event queuedEvent = iterator.next();
                    EventData data = queuedEvent.g;

                    if (data != null && data.a.containsKey("baseurl")) {
                        continue;
                    }

                    data = queuedEvent.g;
                    final String trigger = queuedEvent.f;
                    extension.r("IDENTITY_RESPONSE", data, trigger);
                    iterator.remove();
                }
            } else if (StringUtils.a(extension.h)) {
                eventQueue.add(IdentityExtension.m(requestNumber));
                extension.w();
            }

            // extension.s() runs on every status change, whichever branch was taken.
            extension.s();
        }

        // This check runs whether or not the status changed; a missing key hands null to
        // StringUtils.a.
        if (StringUtils.a(eventData.e("experienceCloud.org", null))) {
            return;
        }

        // A fresh object replaces the old one before being filled from the event data, so values
        // held only in the previous instance are not carried over.
        extension.w = new ConfigurationSharedStateIdentity();
        final ConfigurationSharedStateIdentity sharedStateIdentity =
                extension.w;
        final EventData data = eventData;
        sharedStateIdentity.a(data);
        extension.w();
    }
}
