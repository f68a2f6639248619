/*
 * Runnable that calls one of two static FirebaseInstallations methods on the stored instance,
 * passing the forceRefresh flag.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsTask implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;
    public final boolean val$forceRefresh;

    public InstallationsTask(final FirebaseInstallations installations, final boolean forceRefresh, final int kind) {
        this.kind = kind;
        this.installations = installations;
        this.val$forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final boolean val$forceRefresh = this.val$forceRefresh;
        final FirebaseInstallations installations = this.installations;
        // Only kind 0 reaches c; every other value, not just 1, reaches b.
        switch (kind) {
            case 0: {
                FirebaseInstallations.c(installations, val$forceRefresh);
                break;
            }
            default: {
                FirebaseInstallations.b(installations, val$forceRefresh);
                break;
            }
        }
    }
}
