/*
 * Passes all seven constructor arguments unchanged to BaseBundleRequest and adds only a static
 * Companion.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class BundleArgs extends BaseBundleRequest {
    public static final BundleArgsCompanion Companion = new BundleArgsCompanion(0);

    public BundleArgs(int i, Bundle bundle, Bundle bundle2, String str, Set set, boolean z, boolean z2) {
        super(i, bundle, bundle2, str, set, z, z2);
    }
}
