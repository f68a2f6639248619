/*
 * Reacts to shared-state events by reading "stateowner" and pulling that owner's shared state:
 * configuration goes to MobileServicesExtension.g, while identity and analytics values are copied
 * as strings into the MobileServicesState from MobileServicesState.a(). Whatever the owner,
 * including unknown ones, it then schedules a MobileServicesExtension$9 task on extension.b.
 */
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

class MobileServicesHubSharedStateListener
        extends ExtensionListener {
    public MobileServicesHubSharedStateListener(
            final ExtensionApi extension, final String type, final String source) {
        super(extension, type, source);
    }

    @Override
    public final void d(final Event event) {
        final MobileServicesExtension extension = (MobileServicesExtension) e();

        final EventData data = event.g;
        // event.g is dereferenced unchecked, so it must be non-null; a missing "stateowner"
        // defaults to an empty string, which matches no branch, so only the final task is
        // scheduled.
        final String stateOwner = data.e("stateowner", "");

        if (stateOwner.equals("com.adobe.module.configuration")) {
            HashMap<String, Object> configuration = extension.a.k(
                    event,
                    "com.adobe.module.configuration"
            );
            // A null configuration map skips the call to MobileServicesExtension.g.
            if (configuration != null) {
                MobileServicesExtension.g(configuration);
            }
        } else if (stateOwner.equals("com.adobe.module.identity")) {
            Map<String, Object> identityMap = extension.a.k(
                    event,
                    "com.adobe.module.identity"
            );
            MobileServicesState state = MobileServicesState.a();

            if (identityMap != null) {
                // Each value is stored through toString, and a missing key or null value stores
                // null; for example, a numeric mid of 123 becomes "123".
                state.a = identityMap.get("mid") == null ? null : identityMap.get("mid").toString();
                state.b = identityMap.get("pushidentifier") == null ? null : identityMap.get("pushidentifier").toString();
                state.c = identityMap.get("advertisingidentifier") == null ? null : identityMap.get("advertisingidentifier").toString();
            }
        } else if (stateOwner.equals("com.adobe.module.analytics")) {
            Map<String, Object> analyticsMap = extension.a.k(
                    event,
                    "com.adobe.module.analytics"
            );

            MobileServicesState state = MobileServicesState.a();

            // If no analytics state is returned, the state's e and d fields keep their previous
            // values.
            if (analyticsMap != null) {
                state.e = analyticsMap.get("aid") == null ? null : analyticsMap.get("aid").toString();
                state.d = analyticsMap.get("vid") == null ? null : analyticsMap.get("vid").toString();
            }
        }

        extension.b.execute(new MobileServicesExtension$9(extension));
    }
}
