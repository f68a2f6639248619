/*
 * Reads the JSON settings' class discriminator mode and records whether it is anything other than
 * NONE.
 */
package unnamed;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public final class DiscriminatorConfig {

    public final boolean writeDiscriminator;

    public DiscriminatorConfig(JsonSettings settings) {
        ClassDiscriminatorMode mode = settings.classDiscriminatorMode;
        this.writeDiscriminator = mode != ClassDiscriminatorMode.NONE;
    }
}
