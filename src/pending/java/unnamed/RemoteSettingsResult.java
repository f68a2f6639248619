/*
 * Holds one remote settings outcome as three values: whether recording is enabled, the SDK config
 * and whether it came from cache. Equality, hashing and the text form all cover the same three
 * fields. The config may be null and then hashes as 0.
 */
package unnamed;

public final class RemoteSettingsResult {
    public final boolean isRecordingEnabled;
    public final ve9 sdkConfig;
    public final boolean isFromCache;

    public RemoteSettingsResult(boolean isRecordingEnabled, ve9 sdkConfig, boolean isFromCache) {
        this.isRecordingEnabled = isRecordingEnabled;
        this.sdkConfig = sdkConfig;
        this.isFromCache = isFromCache;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RemoteSettingsResult) {
                RemoteSettingsResult remoteSettingsResult = (RemoteSettingsResult) other;
                if (this.isRecordingEnabled == remoteSettingsResult.isRecordingEnabled && i65.a(this.sdkConfig, remoteSettingsResult.sdkConfig) && this.isFromCache == remoteSettingsResult.isFromCache) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields as ((h(rec) * 31 + h(cfg)) * 31) + h(cache). With true, null and false this
        // gives (1231 * 31 + 0) * 31 + 1237 = 1184228.
        int hashCode = Boolean.hashCode(this.isRecordingEnabled) * 31;
        ve9 sdkConfig = this.sdkConfig;
        return Boolean.hashCode(this.isFromCache) + ((hashCode + (sdkConfig == null ? 0 : sdkConfig.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("RemoteSettingsResult(isRecordingEnabled=");
        sb2.append(this.isRecordingEnabled);
        sb2.append(", sdkConfig=");
        sb2.append(this.sdkConfig);
        sb2.append(", isFromCache=");
        return MapFactory.f(")", sb2, this.isFromCache);
    }
}
