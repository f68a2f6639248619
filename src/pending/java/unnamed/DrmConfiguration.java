/*
 * Mutable DRM settings starting from defaults: the default scheme UUID and media DRM provider, no
 * allowed modes, single session, enabled, and a fixed session timeout of 300000.
 */
package unnamed;

import java.util.HashMap;
import java.util.UUID;

public final class DrmConfiguration {
    public final HashMap callbacks = new HashMap();

    public UUID drmUuid = UuidConstants.DEFAULT;

    public MediaDrmProvider mediaDrmProvider = MediaDrmProviders.DEFAULT;

    public int[] allowedModes = new int[0];

    public boolean multiSession;
    public boolean enabled = true;

    public final LoadErrorHandler eventDispatcher = new LoadErrorHandler();
    public final long sessionTimeoutMs;

    public DrmConfiguration() {
        sessionTimeoutMs = 300000;
    }

    public final void setAllowedModes(int... modes) {
        // Each mode must be 1 or 2; for example (1, 2) passes, while (1, 3) fails the check on 3
        // before allowedModes is assigned.
        for (int mode : modes) {
            int flag = 0;
            if (mode == 2 || mode == 1) {
                flag = 1;
            }
            Assertions.checkArgument(flag != 0);
        }
        // Stores a copy, so later writes to the caller's array do not change this configuration.
        allowedModes = modes.clone();
    }
}
