/*
 * Stateless singleton normalizer that appends one fixed element, built from 1f and true, to the
 * pipeline it receives and returns the result.
 */
package unnamed;

public final class LoudnessNormalizer implements Normalizer {
    public static final LoudnessNormalizer INSTANCE;

    static {
        INSTANCE = new LoudnessNormalizer();
    }

    private LoudnessNormalizer() {
        super();
    }

    @Override // unnamed.Normalizer
    public final Pipeline apply(Pipeline rx) {
        return rx.then(new FloatBooleanElement(1f, true));
    }
}
