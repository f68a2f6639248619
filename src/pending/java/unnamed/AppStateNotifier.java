/*
 * Singleton app-state observer that walks the ad sessions held in AdSessionRegistry.
 * hasAnyFocusedWindow asks whether any active session's ad view still exists and has window focus.
 * onAppStateChanged pushes a foregrounded or backgrounded state to each session's web view through
 * a setState JavaScript call.
 */
package unnamed;

import android.view.View;

import com.iab.omid.library.prebidorg.publisher.AdSessionStatePublisher;

import java.util.Collections;
import java.util.Iterator;

public class AppStateNotifier extends AppStateObserver {
    public static final AppStateNotifier INSTANCE = new AppStateNotifier();

    private AppStateNotifier() {
    }

    @Override
    public final boolean hasAnyFocusedWindow() {
        // Walks a read-only view of activeSessions; the view reference can return null, and such
        // sessions are skipped.
        for (Iterator iterator = Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.activeSessions).iterator(); iterator.hasNext(); ) {
            TrackedAdSession session = (TrackedAdSession) iterator.next();
            View view = (View) session.adViewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onAppStateChanged(boolean z) {
        for (Iterator iterator = Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.sessions).iterator(); iterator.hasNext(); ) {
            TrackedAdSession session = (TrackedAdSession) iterator.next();
            AdSessionStatePublisher adSessionStatePublisher = session.statePublisher;
            // Sessions whose publisher a_3 reference yields null get no call; this loop covers
            // sessions rather than activeSessions.
            if (adSessionStatePublisher.a_3.get() != null) {
                String str = z ? "foregrounded" : "backgrounded";
                WebViewJsCaller.callMethod(adSessionStatePublisher.i(), "setState", new Object[]{str});
            }
        }
    }
}
