/*
 * Supplies a DRM session manager for a media item, reusing one MediaLoader for as long as the
 * item's DRM configuration stays equal to the last one seen. get holds the lock while it compares,
 * swaps and reads the two shared fields, and builds a new manager through createSession only when
 * the configuration changes. createSession copies the license URL and request headers into an HTTP
 * callback, fills a DrmConfiguration builder, builds the manager from it and then attaches a copy
 * of the offline key set id.
 */
package unnamed;

import com.google.common.primitives.Ints;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class DrmSessionProvider
  implements SessionManagerProvider
{

    /**
     * Manager built for currentConfiguration; get reads and writes the pair only inside
     * synchronized(lock).
     */
    public MediaLoader session;
    public final Object lock = new Object();
    public MediaItemDrmConfig currentConfiguration;


    @Override
    public final SessionManager get(MediaEntry mediaItem)
    {
        // getClass() throws NullPointerException when playbackProperties is null, so such an item
        // fails here.
        mediaItem.playbackProperties.getClass();
        MediaItemDrmConfig drmConfiguration = mediaItem.playbackProperties.drmConfiguration;
        if (drmConfiguration == null) {
            return SessionManager.UNSUPPORTED;
        } else {
            synchronized(lock)
            {
                // On the first call currentConfiguration is null, so a manager is built; an equal
                // configuration later reuses the cached one.
                if(!drmConfiguration.equals(currentConfiguration))
                {
                    currentConfiguration = drmConfiguration;
                    session = createSession(currentConfiguration);
                }
                MediaLoader drmSession = session;
                drmSession.getClass();
                return drmSession;
            }
        }
    }

    public static MediaLoader createSession(MediaItemDrmConfig drmConfiguration)
    {

        HttpSourceFactory callbacks = new HttpSourceFactory();
        callbacks.userAgent = null;

        String url = (drmConfiguration.licenseUri == null) ? null : drmConfiguration.licenseUri.toString();
        ButtonAction menuHost = new ButtonAction(url, drmConfiguration.forceDefaultLicenseUri, callbacks);
        for(Map.Entry<String, String> entry: drmConfiguration.licenseRequestHeaders.entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            key.getClass();
            value.getClass();
            // Each header goes into the requestProperties map while that map's own monitor is
            // held.
            synchronized((HashMap) menuHost.requestProperties)
            {
              ((HashMap) menuHost.requestProperties).put(key,value);
            }

        }
        DrmConfiguration builder = new DrmConfiguration();
        UUID uuid = drmConfiguration.uuid;
        TaggedAdapter drmProvider =  MediaDrmDefaults.DEFAULT_PROVIDER;
        uuid.getClass();
        builder.drmUuid = uuid;
        builder.mediaDrmProvider = drmProvider;
        builder.multiSession = drmConfiguration.multiSession;
        builder.enabled = drmConfiguration.playClearContent;
        builder.setAllowedModes(Ints.toArray(drmConfiguration.sessionTrackTypes));
        MediaLoader manager =
                  new MediaLoader(
                          builder.drmUuid, builder.mediaDrmProvider, menuHost, builder.callbacks,
                          builder.multiSession, builder.allowedModes, builder.enabled, builder.eventDispatcher,
                          builder.sessionTimeoutMs
                      );
        byte[] keySetId = drmConfiguration.keySetId;
        // The key set id is copied, so later writes to the configuration's array do not reach the
        // manager.
        byte[] keySetIdCopy = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        // Fails unless the newly built manager has no sessions yet; this is checked before mode
        // and key set id are set.
        Assertions.checkState(manager.sessions.isEmpty());
        manager.mode = 0;
        manager.keySetId = keySetIdCopy;
        return manager;
    }

}
