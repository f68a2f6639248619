/*
 * Decoder preset fixed to a config built from 0 and the shared default source.
 */
package unnamed;

public final class DefaultSetup extends JsonDecoder {

    private DefaultSetup() {
        super(new DecoderConfig(0), DefaultSourceHolder.INSTANCE);
    }

    public DefaultSetup(int i) {
        this();
    }
}
