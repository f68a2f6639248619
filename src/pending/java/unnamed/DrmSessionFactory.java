/*
 * Holds a shared lock object and a static helper that requires a non-null data source factory
 * argument.
 */
package unnamed;

import java.util.HashMap;

public final class DrmSessionFactory {
    public final Object lock = new Object();

    public static tv.melsadex.android.exoplayer2.drm.a createDrmSession(BackPressRegistrar fileDataSourceFactory) {
        new HttpSource.Factory().listener = null;

        fileDataSourceFactory.getClass();

        new HashMap<>();
        throw null;
    }
}
