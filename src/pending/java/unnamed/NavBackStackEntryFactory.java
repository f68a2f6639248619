/*
 * Static factory for navigation back stack entries that gives each new entry a freshly generated
 * random UUID string as its identifier.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.UUID;

public final class NavBackStackEntryFactory {
    public NavBackStackEntryFactory(int i) {
        this();
    }

    private NavBackStackEntryFactory() {
    }

    public static NavBackStackEntry create(NavBackStackEntryFactory factory, HostContext owner, NavDestination destination, Bundle arguments, Lifecycle.State hostLifecycleState, ViewModelStoreSource viewModStoreProvider) {
        // The factory, destination and host lifecycle state are null-checked; the owner, arguments
        // and view model store source are passed through unchecked.
        factory.getClass();
        // A new random UUID is generated on every call, so two entries for the same destination
        // still get distinct ids.
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        factory.getClass();
        destination.getClass();
        hostLifecycleState.getClass();
        return new NavBackStackEntry(owner, destination, arguments, hostLifecycleState, viewModStoreProvider, uuid, null);
    }
}
