/*
 * Companion-style holder whose serializer method returns the SessionPositionSerializer singleton;
 * its int constructor only delegates.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    private SerializerCompanion() {
    }

    public final KSerializer serializer() {
        return (KSerializer) SessionPositionSerializer.INSTANCE;
    }

    public SerializerCompanion(int marker) {
        this();
    }
}
