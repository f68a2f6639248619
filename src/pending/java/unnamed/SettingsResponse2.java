/*
 * Deserialized settings response holding recording settings and an optional SDK config. The
 * constructor reads a bitmask of fields seen in the input: bit 1 must be set for recording, bit 2
 * marks sdkConfig as present. equals, hashCode and toString cover both fields.
 */
package unnamed;

@SerializableMarker
public final class SettingsResponse2 {
    public static final SettingsResponseCompanion Companion;
    public final RecordingSettings recording;
    public final SdkConfig sdkConfig;

    static {
        Companion = new SettingsResponseCompanion(0);
    }

    public SettingsResponse2(int seenFields, RecordingSettings recording, SdkConfig sdkConfig) {
        // Without bit 1 the missing field is reported against the serializer's descriptor and
        // construction is aborted with a throw.
        if (1 != (seenFields & 1)) {
            BoundsCalculator.reportMissingFields(seenFields, 1, SettingsResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.recording = recording;
        // E.g. seenFields 1 leaves sdkConfig null even if an argument was passed; seenFields 3
        // keeps both values.
        if ((seenFields & 2) == 0) {
            this.sdkConfig = null;
        } else {
            this.sdkConfig = sdkConfig;
        }
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SettingsResponse2)) {
            return false;
        }
        SettingsResponse2 other = (SettingsResponse2)object;
        if (!EqualityUtils.areEqual(this.recording, other.recording)) {
            return false;
        }
        return EqualityUtils.areEqual(this.sdkConfig, other.sdkConfig);
    }

    public int hashCode() {
        // recording is dereferenced here, so it must be non-null; a null sdkConfig adds 0 to the
        // recording hash times 31.
        int result = this.recording.hashCode() * 31;
        SdkConfig config = this.sdkConfig;
        int configHash = config == null ? 0 : config.hashCode();
        return result + configHash;
    }

    public String toString() {
        return "SettingsResponse(recording=" + this.recording + ", sdkConfig=" + this.sdkConfig + ")";
    }
}
