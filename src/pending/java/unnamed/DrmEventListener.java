/*
 * Callbacks for DRM key and session events, each tagged with a window index and a media period id.
 * Session acquisition also carries an int, and manager errors carry the exception.
 */
package unnamed;

public interface DrmEventListener {
    void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId);

    void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId);

    void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId);

    void onDrmSessionAcquired(int i, MediaPeriodId mediaPeriodId, int i3);

    void onDrmSessionManagerError(int i, MediaPeriodId mediaPeriodId, Exception exc);

    void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId);
}
