/*
 * Pairs a processor with a boolean; both are final fields set once by the constructor.
 */
package unnamed;

public final class ProcessorFlagPair {

    public final io.reactivex.processors.a processor;

    public final boolean enabled;

    public ProcessorFlagPair(io.reactivex.processors.a processor, boolean z) {
        this.processor = processor;
        this.enabled = z;
    }
}
